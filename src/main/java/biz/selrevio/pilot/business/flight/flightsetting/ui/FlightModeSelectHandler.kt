/*
 * Turns a selected index into a FlightMode and starts two view-model coroutines with that mode:
 * one sends the flight mode channel and one checks the mode.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeCheckCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SendFlightModeChannelCoroutine
import kotlinx.coroutines.launch
import messages.FlightMode

/**
 * Selecting a flight mode launches both view-model jobs for the channel at that index.
 */
class FlightModeSelectHandler(private val viewModel: FlightModeViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val flightMode = FlightMode.getDataByMode(index)
        // The two launches run side by side, and nothing here waits for the send to finish before
        // the check starts.
        viewModel.viewModelScope.launch(block = SendFlightModeChannelCoroutine(viewModel, flightMode, null))
        viewModel.viewModelScope.launch(block = FlightModeCheckCoroutine(viewModel, flightMode, null))
    }
}
