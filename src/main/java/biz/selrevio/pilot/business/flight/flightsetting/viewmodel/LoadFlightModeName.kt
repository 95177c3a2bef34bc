/*
 * Publishes the name of the given flight mode to switchFlow, or null if unavailable.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

suspend fun loadFlightModeName(model: FlightModeViewModel, flightMode: Int) {
    val name = model.parameterController?.getFlightMode(flightMode)
    model.switchFlow.update {
        name?.name
    }
}
