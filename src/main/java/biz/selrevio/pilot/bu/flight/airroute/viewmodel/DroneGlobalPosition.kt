/*
 * Holds a drone's latitude, longitude and integer heading, with the vehicle type defaulting to
 * fixed-wing.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import com.divpundir.mavlink.definitions.minimal.MavType

data class DroneGlobalPosition(
    val lat: Double,
    val lng: Double,
    val headDegree: Int,
    val mavType: MavType = MavType.FIXED_WING,

    )
