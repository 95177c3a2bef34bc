/*
 * Click handler that clears the confirm-dialog flag, reads the selected flight mode item and
 * launches FlightModeSwitchContinuation with that item on the view model's coroutine scope.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.FlightModeItem
import biz.selrevio.pilot.app.viewmodels.FlightModeSwitchContinuation
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import kotlinx.coroutines.launch

class FlightModeConfirmAction(
    private val viewModel: FpvViewModel,
    private val showFlightModeConfirmDialog: MutableState<Boolean>,
    private val selectedFlightMode: MutableState<FlightModeItem?>
) : () -> Unit {
    override fun invoke() {
        showFlightModeConfirmDialog.value = false
        // A selection is required here; if it is null this throws after the dialog flag has
        // already been set to false.
        val item = selectedFlightMode.value!!
        viewModel.viewModelScope.launch(block = FlightModeSwitchContinuation(item, viewModel, null))
    }
}
