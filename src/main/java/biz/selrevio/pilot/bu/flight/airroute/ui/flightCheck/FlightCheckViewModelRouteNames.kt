package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FlightCheckViewModel

// Written for the rebuild: names the route flight check pages use for FlightCheckViewModel members.

/** The vehicle type as the drone status check reads it; it is getVehicleType() (null before parameters are read). */
internal val FlightCheckViewModel.vehicleType: messages.VehicleType?
    get() = getVehicleType()
