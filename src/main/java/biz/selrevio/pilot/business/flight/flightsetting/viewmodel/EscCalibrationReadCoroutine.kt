/*
 * Stores getMotorSpinMax as a Float in calibrationStepSixFlow; a null controller or result leaves
 * the flow unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal class EscCalibrationReadCoroutine(
    private val viewModel: EscCalibrationViewModel,
) {
    suspend fun run() {
        val number = viewModel.parameterController?.getMotorSpinMax() ?: return
        viewModel.calibrationStepSixFlow.update { number.toFloat() }
    }
}
