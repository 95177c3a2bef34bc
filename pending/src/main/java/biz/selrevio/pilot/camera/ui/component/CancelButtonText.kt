package biz.selrevio.pilot.camera.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

internal object CancelButtonText : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        thisButton: RowScope,
        composer: Composer,
        composerFlags: Int
    ) {
        // Label for the cancel button, showing cancel_upgrade. It skips only when mask 0x51 reads
        // 0x10 and the composer permits it. Otherwise the text is emitted again.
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
