/*
 * Adapts showTfCardFormat to a (Composer, Int) function so it can be run as composable content,
 * passing on the view model and the file callback.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composer
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import screens.showTfCardFormat

class SettingContentWrapper(
    private val controlViewModel: CameraControlViewModel,
    private val onCameraFile: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the stored changed value, with its lowest bit set, is
        // passed through y_2.r instead.
        showTfCardFormat(
            controlViewModel,
            onCameraFile,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1)
        )
    }
}
