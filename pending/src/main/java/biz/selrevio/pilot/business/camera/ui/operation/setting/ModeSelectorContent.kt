package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composable
import app.camera.CaptureMode
import app.settings.AppSettingScreens

/**
 * Renders the capture mode selector.
 *
 * @param activeMode Currently active capture mode
 * @param onModeChange Callback when mode changes
 */
class ModeSelectorContent(
    private val activeMode: CaptureMode,
    private val onModeChange: (CaptureMode) -> Unit
) {
    /**
     * activeMode is fixed at construction, so a new instance is needed to show a changed mode.
     */
    @Composable
    operator fun invoke() {
        AppSettingScreens.CaptureModeSelector(
            activeMode,
            onModeChange
        )
    }
}
