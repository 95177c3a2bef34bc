/*
 * Float callback that, for each value p1, hands the view model's scope and a new
 * AdvancedParamSaver carrying the model and p1 to i0_2.B, so every change builds its own saver.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedParamSaver
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel

class PitchValueChangeHandler(
    private val viewModel: AdvancedTuningViewModel
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        val model = viewModel
        kotlinx.coroutines.i0_2.B(getViewModelScope(model), null, null, AdvancedParamSaver(model, p1, null), 3)
    }
}
