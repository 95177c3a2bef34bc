/*
 * Turns each float it receives into an applyValue call on the tuning view model, launched in
 * viewModelScope so the call may suspend.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch

/**
 * AdvancedTuning applyValue 处理器
 */
class AdvancedTuningApplyHandler(
    private val viewModel: AdvancedTuningViewModel
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Each call starts its own coroutine, which stops if the view model's scope is cancelled.
        viewModel.viewModelScope.launch {
            viewModel.applyValue(value)
        }
    }
}
