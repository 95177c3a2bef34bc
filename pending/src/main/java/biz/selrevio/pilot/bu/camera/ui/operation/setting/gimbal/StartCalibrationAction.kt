/*
 * Click handler that moves from the calibration tip dialog to the progress dialog, then passes a
 * CameraStatusStartCoroutine to i0_2.B in the view model's scope.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.CameraStatusStartCoroutine
import coroutine.ViewModelScopes
import kotlinx.coroutines.i0_2

/**
 * 同时关闭提示弹窗，开启进度弹窗，并且执行标定流程.
 * */
class StartCalibrationAction(
    private val controlViewModel: CameraControlViewModel,
    private val showCalibrationTipDialog: MutableState<Boolean>,
    private val showCalibrationProgressDialog: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Both dialog flags are switched before the job is handed off. Nothing here clears the
     * progress flag; HideCalibrationProgressAction does that.
     */
    override fun invoke() {
        // 隐藏提示弹窗
        showCalibrationTipDialog.value = false
        // 显示标定进度弹窗
        showCalibrationProgressDialog.value = true
        // 启动标定协程
        i0_2.B(
            ViewModelScopes.scopeOf(controlViewModel),
            null,
            null,
            CameraStatusStartCoroutine(controlViewModel, null),
            3
        )
    }
}
