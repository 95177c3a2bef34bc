/*
 * Composable function object that renders CameraSettings for the given view model, so the settings
 * screen can be passed around as content.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

class SettingsContentWrapper(
    private val controlViewModel: CameraControlViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CameraSettings(
            controlViewModel = controlViewModel
        )
    }
}
