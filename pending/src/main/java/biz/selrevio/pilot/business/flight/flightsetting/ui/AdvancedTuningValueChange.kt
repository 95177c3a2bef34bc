/*
 * Adapts a Float callback for the advanced tuning screen: each invoke wraps the view model and the
 * value in an ApplyTuningValue and hands it, with the view model's scope, to i0_2.B.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ApplyTuningValue

class AdvancedTuningValueChange(val viewModel: AdvancedTuningViewModel) :
    Function1<Float, Unit> {
    override fun invoke(value: Float) {
        kotlinx.coroutines.i0_2.B(viewModel.getViewModelScope(), null, null, ApplyTuningValue(viewModel, value, null), 3)
    }
}
