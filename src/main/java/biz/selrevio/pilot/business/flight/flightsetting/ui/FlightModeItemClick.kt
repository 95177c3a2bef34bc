/*
 * Builds a click handler that looks up the tapped flight mode and sends it, plus a change notice,
 * to the view model for one mode slot.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.FlightModeItem
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.notifyFlightModeChanged
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.sendFlightMode
import kotlinx.coroutines.launch

/**
 * The lambda's argument picks the list entry, while the captured index picks the slot: index 0
 * with argument 4 sends the fifth entry's mode to slot 1.
 */
fun FlightModeItemClick(
    flightModes: State<List<FlightModeItem>>,
    viewModel: FlightModeViewModel,
    index: Int,
): (index: Int) -> Unit = {
    val newFlightMode = flightModes.value[it].flightMode
    // Mode slots are numbered from 1
    val modeIndex = index + 1
    viewModel.viewModelScope.launch {
        viewModel.sendFlightMode(modeIndex, newFlightMode)
    }

    viewModel.viewModelScope.launch {
        // This is a separate launch, so it does not wait for the send above to finish.
        viewModel.notifyFlightModeChanged(modeIndex, newFlightMode)
    }
}
