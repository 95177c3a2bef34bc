/*
 * Takes an Int and pushes a copy of the current picture parameters back to the view model, reading
 * paramState at call time.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.AdvancedTakePictureParam

// 自定义Lambda：更新拍照参数的字段修改回调
class ParamFieldUpdater(
    private val controlViewModel: CameraViewModel,
    private val paramState: State<AdvancedTakePictureParam>
) : Function1<Int, Unit> {
    override operator fun invoke(index: Int) {
        controlViewModel.updateTakePictureParam(paramState.value.copy())
    }
}
