package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import messages.FlightModeChannel

internal suspend fun FlightModeViewModel.flightModeCheckCoroutine(flightModelChannel: FlightModeChannel) {
    if (
        parameterController?.writeFlightModeChannel(flightModelChannel) == true
    ) {
        // The reload runs only after a confirmed write, and this does not wait for it.
        viewModelScope.launch { loadFlightModeState() }
    }
}
