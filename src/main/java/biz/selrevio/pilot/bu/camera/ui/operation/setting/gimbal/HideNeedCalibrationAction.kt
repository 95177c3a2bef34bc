/*
 * Action that closes the need-calibration dialog by writing false to the state it shares with that
 * dialog.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

/**
 * 标定常用动作
 * */
class HideNeedCalibrationAction(
    private val showNeedCalibrationDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // 只需关闭弹窗
        showNeedCalibrationDialog.value = false
    }
}
