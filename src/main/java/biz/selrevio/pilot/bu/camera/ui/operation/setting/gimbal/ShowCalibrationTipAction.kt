/*
 * Action that swaps the need-calibration dialog for the calibration tip dialog by flipping two
 * shared Boolean states in one call.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

/**
 * 关闭需要标定弹窗，显示标定提示弹窗.
 * */
class ShowCalibrationTipAction(
    private val showNeedCalibrationDialog: MutableState<Boolean>,
    private val showCalibrationTipDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // 隐藏需要标定弹窗
        showNeedCalibrationDialog.value = false
        // 显示标定提示弹窗
        showCalibrationTipDialog.value = true
    }
}
