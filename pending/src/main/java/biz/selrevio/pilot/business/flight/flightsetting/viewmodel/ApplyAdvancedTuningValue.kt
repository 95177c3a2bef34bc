/*
 * Passes the value to checkMcRollRateD on the view model's parameter service and, only when that
 * returns true, launches a RollRateDReader in the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ApplyAdvancedTuningValue(
    private val viewModel: AdvancedTuningViewModel,
    private val value: Float,
) {
    suspend fun execute() {
        // Returns at once, with no check and no reader, when the view model has no parameter
        // service.
        val parameterController = viewModel.parameterService ?: return
        val check = parameterController.checkMcRollRateD(value)
        if (check) {
            val viewModelScope = viewModel.viewModelScope
            viewModelScope.launch {
                val rollRateDReader = RollRateDReader(viewModel)
                rollRateDReader.execute()
            }
        }
    }
}
