package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SetAdvancedTuningValue

/**
 * Slider change listener: launches the update of the tuning value in the view model's scope.
 */
class AdvancedTuningSliderListener(
    private val viewModel: AdvancedTuningViewModel
) : Function1<Float, Unit> {
    /**
     * Each change starts a separate SetAdvancedTuningValue task in the view-model scope, and
     * nothing here cancels earlier ones.
     */
    override fun invoke(value: Float) {
        val viewModelScope = viewModel.getViewModelScope()
        kotlinx.coroutines.i0_2.B(viewModelScope, null, null, SetAdvancedTuningValue(viewModel, value, null), 3)
    }
}
