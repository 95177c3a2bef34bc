/*
 * Writes the low-voltage warning threshold divided by 100, so 350 becomes 3.5.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class WarnThresholdUpdater(
    private val viewModel: FlightControlSettingViewModel,
    private val warn: Float,
) {
    suspend operator fun invoke() {
        // Without a parameter service nothing is written.
        val service = viewModel.parameterService ?: return

        val threshold = warn / 100f
        val result = service.setLowVoltageThreshold(threshold)
        if (result == true) {
            // The progress job is launched, not awaited, so this call returns before it finishes.
            viewModel.viewModelScope.launch {
                UpdateProgressFlowJob(viewModel)()
            }
        }
    }
}
