/*
 * Hides the calibration tip dialog by setting the visibility state it was given to false.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

internal class HideCalibrationTipAction2(private val showCalibrationTipDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showCalibrationTipDialog.value = false
    }
}
