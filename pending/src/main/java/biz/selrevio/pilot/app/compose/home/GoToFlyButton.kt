package biz.selrevio.pilot.app.compose.home

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2

import com.reebot.unigcs.R

object GoToFlyButton : (o3_2, p, Int) -> Unit {
    override fun invoke(rowScope: o3_2, composer: p, changed: Int) {
        // Masking with 0x51 keeps bits 0, 4 and 6. So 0x12 gives 0x10 and may skip when H() is
        // true, but 0x11 never skips.
        if (changed and 0x51 == 0x10 && (composer as w_2).H()) {
            composer.V()
            return
        }
        el.b(
            androidx.work.impl.model.f_2.v0(R.string.go_to_fly_page, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070
        )
    }
}
