/*
 * Applies a chosen capture mode by sending the view model a copy of the current picture parameters
 * with only the mode replaced, so other fields keep their values.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.AdvancedTakePictureParam
import app.camera.CaptureMode

// 自定义Lambda：模式切换回调
class ModeChangeHandler(
    private val controlViewModel: CameraViewModel,
    private val paramState: State<AdvancedTakePictureParam>
) : Function1<CaptureMode, Unit> {
    override operator fun invoke(newMode: CaptureMode) {
        controlViewModel.updateTakePictureParam(paramState.value.copy(mode = newMode))
    }
}
