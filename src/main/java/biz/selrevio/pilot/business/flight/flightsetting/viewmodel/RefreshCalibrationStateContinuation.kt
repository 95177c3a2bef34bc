/*
 * Fetches the ESC calibration item from the parameter controller and writes it to
 * calibrationStepOneFlow; a null controller or a null result leaves the flow unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

// 内部类：读取电调校准状态，非空时更新到状态流
internal class RefreshCalibrationStateContinuation(
    private val viewModel: EscCalibrationViewModel
) {
    suspend operator fun invoke() {
        viewModel.parameterController?.let { parameterController ->
            parameterController.getEscCalibration()?.let { escItem ->
                val currentValue = viewModel.calibrationStepOneFlow
                // Retried until compare-and-set succeeds against the latest value.
                while (true) {
                    val oldValue = currentValue.value
                    val newValue = escItem
                    if (currentValue.compareAndSet(oldValue, newValue)) break
                }
                Unit
            }
        }
    }
}
