/*
 * Checks a rate, sends it through setLandSpeed and, when that succeeds, refreshes rtlRadiusState
 * from getMpcLandSpeed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class UpdateRateFlow(
    private val rate: Float,
    private val viewModel: FlightControlSettingViewModel,
) {
    suspend operator fun invoke() {
        // Rates below 0.6 are rejected and reported on the main thread
        if (rate >= 0.6) {
            // State changes only when the call returns true. A null service or a false result
            // leaves it as it was, and 0.6 itself is accepted.
            if (viewModel.parameterService?.setLandSpeed(rate) == true) {
                viewModel.rtlRadiusState.update {
                    viewModel.parameterService?.getMpcLandSpeed()
                }
            }
        } else withContext(Dispatchers.Main) { ShowInvalidDataToastContinuation(viewModel)() }
    }
}
