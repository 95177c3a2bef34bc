/*
 * Forwards each slider value to the view model by launching SetAdvancedTuningValue2 in the view
 * model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SetAdvancedTuningValue2

class AdvancedTuningRateSliderListener(private val viewModel: AdvancedTuningViewModel) : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        // The value goes through unchanged, with no rounding or range check here.
        kotlinx.coroutines.i0_2.B(viewModel.getViewModelScope(), null, null, SetAdvancedTuningValue2(viewModel, p1, null), 3)
        return
    }
}
