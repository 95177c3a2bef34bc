package biz.selrevio.pilot.bu.flight.flycontrol.model

/**
 * Written for the rebuild (missing from the first commit): what a flight-controller connection
 * config reports to MavFlyControlRepository when its link comes up or goes down (with the
 * reason text of the disconnect).
 */
interface FlyControlConnectionCallback {
    fun onConnected()

    fun onDisConnected(message: String)
}
