/*
 * Turns a float callback into a coroutine launch. Each call starts
 * SetFloatParamThenRefreshCoroutine with that value in the view model's scope and returns without
 * waiting for it to finish.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SetFloatParamThenRefreshCoroutine
import kotlinx.coroutines.launch

class AdvancedTuningValueLambda(
    private val viewModel: AdvancedTuningViewModel
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        viewModel.viewModelScope.launch(block = SetFloatParamThenRefreshCoroutine(viewModel, value))
    }
}
