package biz.selrevio.pilot.camera.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

/**
 * Matches CancelButtonText field for field. Any change to the label's string, style or skip rule
 * must be made in both objects to keep the two buttons alike.
 */
internal object CancelButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        thisButton: RowScope,
        composer: Composer,
        composerFlags: Int
    ) {
        val skipGroup = (composerFlags and 0x51) == 0x10
        val isSkipping = skipGroup && composer.skipping
        if (isSkipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                androidx.work.impl.model.f_2.v0(R.string.cancel_upgrade, composer),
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
                androidx.compose.material3.z_2.L(composer).o,
                composer,
                0,
                0,
                0xFFFE
            )
        }
    }
}
