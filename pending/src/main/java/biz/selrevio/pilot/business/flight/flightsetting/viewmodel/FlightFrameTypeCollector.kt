package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.flow.update

internal suspend fun FlightFrameTypeViewModel.flightFrameTypeCollector() {
    // Any repository other than MavFlyControlRepository throws ClassCastException here.
    val f = (flyControlRepository as MavFlyControlRepository).connectionStatusFlow

    f.collect { status ->
        this.mavConnectStatus.update { status }
    }
}
