/*
 * Writes the motor spin-arm value, and only if the controller reports success does ESC calibration
 * start, in a new viewModelScope coroutine.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun EscCalibrationViewModel.escSpinArmContinuation(spinArm: Float) {
    val service = parameterController ?: return
    if (service.setMotorSpinArm(spinArm)) {
        viewModelScope.launch {
            escCalibrationStarter(this@escSpinArmContinuation)
        }
    }
}
