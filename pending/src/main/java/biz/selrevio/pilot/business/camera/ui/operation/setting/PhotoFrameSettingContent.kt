package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.screens.ThermalSettingsPanel
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * Composable wrapper for thermal settings panel.
 *
 * @param controlViewModel Camera view model
 * @param photoFrameSettingProps Photo frame setting properties
 * @param modifier Modifier
 */
class PhotoFrameSettingContent(
    private val controlViewModel: CameraViewModel,
    private val photoFrameSettingProps: PhotoFrameSettingProps,
    private val modifier: Modifier
) {
    /**
     * Arguments are fixed at construction, so changed props or modifier need a new instance;
     * invoking composes the panel in place.
     */
    @Composable
    operator fun invoke() {
        ThermalSettingsPanel(
            controlViewModel,
            photoFrameSettingProps,
            modifier
        )
    }
}
