package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.i_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

object CancelButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: Composer, flags: Int) {
        // A masked value of 16 means no forced run and unchanged inputs, so the body is skipped
        // when the composer allows it.
        val skipMask = flags and 0x51
        if (skipMask == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        el.b(f_2.v0(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null, z_2.L(composer).i, composer, 0, 0, 65022)
    }
}
