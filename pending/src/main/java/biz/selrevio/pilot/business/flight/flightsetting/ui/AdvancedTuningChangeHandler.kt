package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ValueUpdater
import kotlinx.coroutines.launch

/**
 * Each change launches its own coroutine in viewModelScope, so pending updates are cancelled when
 * the view model is cleared.
 */
class AdvancedTuningChangeHandler(
    private val viewModel: AdvancedTuningViewModel
) : (Float) -> Unit {
        override fun invoke(value: Float) {
            // The update itself runs as a coroutine in the view model's scope
            viewModel.viewModelScope.launch(block = ValueUpdater(viewModel, value))
        }
    }
