/*
 * Click handler that starts a gimbal work-mode change: each call passes the view model's scope and
 * a SetWorkModeJob to i0_2.B.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import biz.selrevio.pilot.business.camera.ui.operation.setting.GimbalWorkModeData
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetWorkModeJob
import coroutine.ViewModelScopes
import kotlinx.coroutines.i0_2

class ChangeModeAction(
    private val controlViewModel: CameraControlViewModel,
    private val workModeData: GimbalWorkModeData
) : () -> Unit {
    /**
     * workModeData.value is read on every call, not captured when the handler is built, so each
     * click sends the value current at that moment.
     */
    override fun invoke() {
        // 在 ViewModel 的作用域中启动模式切换协程
        i0_2.B(
            ViewModelScopes.scopeOf(controlViewModel),
            null,
            null,
            SetWorkModeJob(controlViewModel, workModeData.value, null),
            3
        )
    }
}
