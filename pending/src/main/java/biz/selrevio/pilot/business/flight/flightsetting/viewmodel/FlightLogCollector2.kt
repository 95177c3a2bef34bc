package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * Suspends while collecting, and the cast throws for any other repository type.
 */
private suspend fun FlightLogViewModel.FlightLogCollector2() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect(
        FlightLogCollector()
    )
}
