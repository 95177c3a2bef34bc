package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * Localized "next" label for zoom lens calibration, taking a RowScope. It is skipped only when the
 * flag test and composer.skipping both hold.
 */
internal object ZoomCalibrationNextButton : (RowScope, Composer, Int) -> Unit {
    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed: skip recomposition
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Rendered with the current composer.
        el.b(
            f_2.v0(R.string.camera_zoom_lens_calibration_next, composer), null, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composer).o, composer, 0, 0, 65534
        )
    }
}
