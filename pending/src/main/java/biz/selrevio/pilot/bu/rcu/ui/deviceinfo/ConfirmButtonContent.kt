package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.reebot.unigcs.R

/**
 * Holds no state, so one shared instance serves every confirm button. Its label comes from
 * R.string.rcu_confirm.
 */
object ConfirmButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(thisButton: RowScope, composer: Composer, i: Int) {
        // Skips only when i masked with 0x51 equals 16 and the composer is skipping.
        if (i and 0x51 != 16 || !(composer as ComposerImpl).skipping) {
            el.b(
                androidx.work.impl.model.f_2.v0(R.string.rcu_confirm, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                z_2.L(composer).i,
                composer,
                0,
                0,
                65534
            )
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
