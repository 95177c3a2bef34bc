package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

object CancelTextButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(textButtonScope: RowScope, composer: Composer, flags: Int) {
        // 16 after masking means unchanged inputs and no forced run, so the group may be skipped.
        val skipMask = flags and 0x51
        if (skipMask == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        el.b(f_2.v0(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
