package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import mavlink.listeners.HeartbeatListener
import vehicle.VehicleInfo

/**
 * Heartbeat listener that publishes the drone mode name and the vehicle flight mode
 *
 */
class AirRouteHeartbeatListener(
    private val model: AirRouteViewModel
) : HeartbeatListener {

    /**
     * Every heartbeat overwrites both values, so they always show the latest heartbeat only.
     */
    override fun onHeatBeat(heartbeatInfo: VehicleInfo) {
        model._droneModeInfo.value = heartbeatInfo.modeName
        model._vehicleMode.value = heartbeatInfo.flightMode
    }
}
