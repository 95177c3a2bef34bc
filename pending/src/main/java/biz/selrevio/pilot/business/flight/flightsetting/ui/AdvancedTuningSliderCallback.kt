/*
 * Receives a Float value and builds an ApplyTuningValueAndRefresh block from the stored view
 * model, that value and null, then passes the block to i0_2.B together with the scope that
 * getViewModelScope returns for the same view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ApplyTuningValueAndRefresh
import kotlin.jvm.internal.Lambda
import shared.getViewModelScope

class AdvancedTuningSliderCallback(
    private val viewModel: AdvancedTuningViewModel
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(value: Float) {
        val model = viewModel
        kotlinx.coroutines.i0_2.B(
            getViewModelScope(model),
            null,
            null,
            ApplyTuningValueAndRefresh(model, value, null),
            3
        )
    }
}
