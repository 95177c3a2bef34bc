/*
 * Action that closes the no-calibration-needed dialog by writing false to its shared Boolean
 * state.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

/**
 * 标定常用动作
 * */
class HideNotNeedCalibrationAction(
    private val showNotNeedCalibrationDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // 只需关闭弹窗
        showNotNeedCalibrationDialog.value = false
    }
}
