package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import app.ui.screens.h0_2

/**
 * Draws ic_no_sdcard. It is skipped only when the flag test and composer.skipping both hold.
 */
internal object NoSdCardIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip recomposition
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        bb_2.a(h0_2.g4(R.drawable.ic_no_sdcard, composer), null, null, 0L, composer, 56, 12)
    }
}
