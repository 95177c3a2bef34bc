package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * Same label as ConfirmButtonContent, but resolved inside composition. It needs no Context, so one
 * object serves every call. The RowScope receiver is unused.
 */
object ConfirmButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(button: RowScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows it
        if ((changed and 0x51) == 16) {
            val composer0 = composer as ComposerImpl
            if (composer0.skipping) {
                composer0.skipToGroupEnd()
                return
            }
        }
        el.b(
            f_2.v0(R.string.firmware_mismatch_confirm, composer), null, 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            z_2.L(composer).i, composer, 0, 0, 65534
        )
    }
}
