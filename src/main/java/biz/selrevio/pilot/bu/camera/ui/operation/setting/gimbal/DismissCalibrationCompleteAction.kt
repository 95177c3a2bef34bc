/*
 * Closes the calibration-complete dialog by setting its shared visibility state to false, so
 * composables reading it recompose without the dialog.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

internal class DismissCalibrationCompleteAction(private val showCalibrationCompleteDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showCalibrationCompleteDialog.value = false
    }
}
