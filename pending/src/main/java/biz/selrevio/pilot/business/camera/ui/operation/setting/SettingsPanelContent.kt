/*
 * Adapts FunctionSettingsPopup to a (Composer, Int) function, capturing every argument at
 * construction so the popup can be rendered later from a stored object.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import screens.FunctionSettingsPopup

class SettingsPanelContent(
    private val width: Dp,
    private val height: Dp,
    private val supportAI: Boolean,
    private val supportPresetPoint: Boolean,
    private val controlViewModel: CameraControlViewModel,
    private val onCameraFile: () -> Unit,
    private val cameraFunctionSettingProps: CameraFunctionSettingProps,
    private val gimbalFunctionSettingProps: GimbalFunctionSettingProps,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    /**
     * The flags argument is ignored; the captured changed value goes through updateChangedFlags
     * with its lowest bit set, and default is passed through unchanged. Since all inputs are fixed
     * fields, a new instance is needed to change any of them.
     */
    override fun invoke(composer: Composer, flags: Int) {
        FunctionSettingsPopup(
            width = width,
            height = height,
            supportAI = supportAI,
            supportPresetPoint = supportPresetPoint,
            controlViewModel = controlViewModel,
            onCameraFile = onCameraFile,
            cameraFunctionSettingProps = cameraFunctionSettingProps,
            gimbalFunctionSettingProps = gimbalFunctionSettingProps,
            composer = composer,
            updateChanged = updateChangedFlags(changed or 0x1),
            default = default,
        )
    }
}
