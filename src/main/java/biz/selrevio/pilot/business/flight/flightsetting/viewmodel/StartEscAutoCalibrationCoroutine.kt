/*
 * Switches the ESC calibration mode to automatic through the parameter controller and starts the
 * calibration in the view model if that succeeds.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import messages.CalibrationMode

class StartEscAutoCalibrationCoroutine(private val viewModel: EscCalibrationViewModel) {
    suspend operator fun invoke() {
        viewModel.parameterController?.let {
            val setResult = it.setEscCalibration(CalibrationMode.AUTO_CALIBRATION)
            // A false result or a missing controller leaves the calibration unstarted.
            if (setResult) {
                viewModel.startCalibration()
            }
        }
    }
}
