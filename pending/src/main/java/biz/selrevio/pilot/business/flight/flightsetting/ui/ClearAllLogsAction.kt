/*
 * Works as a no-argument action that closes the clear-all prompt by setting clearAllTipDialog to
 * false, then hands the view model's scope and a new FlightLogRefreshLoop for that model to
 * i0_2.B.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogRefreshLoop
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogViewModel

class ClearAllLogsAction(
    private val viewModel: FlightLogViewModel,
    private val clearAllTipDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // This runs first, so the prompt flag is already false even if the call below throws.
        clearAllTipDialog.value = false
        val model = viewModel
        kotlinx.coroutines.i0_2.B(getViewModelScope(model), null, null, FlightLogRefreshLoop(model, null), 3)
    }
}
