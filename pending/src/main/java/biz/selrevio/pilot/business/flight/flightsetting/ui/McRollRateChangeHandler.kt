/*
 * Passes each new rate value to the view model by launching McRollRateUpdate on its coroutine
 * scope; the call returns at once without waiting for the update.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.McRollRateUpdate
import helpers.ComposeHelpers
import kotlinx.coroutines.launch

class McRollRateChangeHandler(private val viewModel: AdvancedTuningViewModel) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        val model = viewModel
        ComposeHelpers.viewModelScope(model).launch(block = McRollRateUpdate(model, value, null))
    }
}
