/*
 * Sends the value to checkAtcSpeedD on the view model's parameter service, returning if there is
 * none, and launches an AtcSpeedDReader when the check returns true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

data class SetAdvancedTuningValue2(
    val viewModel: AdvancedTuningViewModel,
    val value: Float,
) {
    suspend fun execute() {
        val parameterController = viewModel.parameterService ?: return
        val check = parameterController.checkAtcSpeedD(value)
        if (check) {
            val viewModelScope = viewModel.viewModelScope
            // The reader runs in its own coroutine, so execute returns without waiting for it.
            viewModelScope.launch {
                val atcSpeedDReader = AtcSpeedDReader(viewModel)
                atcSpeedDReader.execute()
            }
        }
    }
}
