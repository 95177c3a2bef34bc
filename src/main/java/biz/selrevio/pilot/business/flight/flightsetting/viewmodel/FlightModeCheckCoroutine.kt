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

/**
 * The launch block FlightModeSelectHandler starts for a chosen channel: writes it and reloads the state. The third
 * argument is the compiled form's continuation slot and is not used.
 */
internal fun FlightModeCheckCoroutine(
    model: FlightModeViewModel,
    flightModelChannel: FlightModeChannel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { model.flightModeCheckCoroutine(flightModelChannel) }
