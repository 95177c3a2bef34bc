/*
 * Action that closes the calibration progress dialog by writing false to its shared state;
 * repeated calls change nothing.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

/**
 * 标定常用动作
 * */

class HideCalibrationProgressAction(
    private val showCalibrationProgressDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showCalibrationProgressDialog.value = false
    }
}
