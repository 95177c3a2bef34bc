/*
 * Hides the calibration-complete dialog by clearing its visibility state; it writes the same flag
 * as DismissCalibrationCompleteAction.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState

internal class HideCalibrationCompleteAction(private val showCalibrationCompleteDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showCalibrationCompleteDialog.value = false
    }
}
