/*
 * On dismiss, collapses the shared expanded state through ButtonComponents.setExpanded first. It
 * then hands a StopFlightLogJob for the view model to i0_2.B with the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.StopFlightLogJob
import widgets.ButtonComponents

class FlightLogDismissClick(val viewModel: FlightLogViewModel, val expanded: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        ButtonComponents.setExpanded(expanded, false)
        kotlinx.coroutines.i0_2.B(viewModel.getViewModelScope(), null, null, StopFlightLogJob(viewModel, null), 3)
    }
}
