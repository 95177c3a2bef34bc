/*
 * Shows the cancel button, then launches sendFlightControlCommand in the view model's scope; the
 * flag is set first and synchronously, so the button appears without waiting for the command
 * coroutine to run.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import app.ui.screens.getViewModelScope
import app.ui.screens.setBooleanState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.launch

class StartCancelAction(
    private val viewModel: FlightControlSettingViewModel,
    private val showCancelBtn: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setBooleanState(
            showCancelBtn,
            true
        )
        getViewModelScope(viewModel).launch {
            sendFlightControlCommand(viewModel)
        }
    }
}
