/*
 * Copies the ESC calibration mode into calibrationStepSevenFlow. A null controller or null result
 * leaves the flow unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update
import messages.CalibrationMode

internal suspend fun EscCalibrationViewModel.loadEscCalibrationState() {
    parameterController?.getEscCalibration()?.let { mode: CalibrationMode ->
        calibrationStepSevenFlow.update { mode }
    }
}
