package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import mavlink.VehicleType

/**
 * mavType is FIXED_WING unless a vehicle type is passed.
 */
data class DroneGlobalPosition(
    val lat: Double,
    val lng: Double,
    val headDegree: Int,
    val mavType: VehicleType = VehicleType.FIXED_WING,

    )
