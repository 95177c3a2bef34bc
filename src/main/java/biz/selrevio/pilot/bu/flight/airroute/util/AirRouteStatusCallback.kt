package biz.selrevio.pilot.bu.flight.airroute.util

/**
 * Listener of AirRouteStateMachine's mission events (AirRouteTtsController speaks them). The two
 * reset notices have empty defaults, as the speaking listener does not handle them.
 */
interface AirRouteStatusCallback {
    fun onMissionStarted()

    fun onMissionPaused()

    fun onMissionResumed()

    fun onMissionInterrupted()

    fun onMissionExited()

    fun onMissionCompleted()

    fun onWaypointJumped(waypointIndex: Int)

    fun onWaypointReached()

    fun onHeadingToStartingPoint()

    fun onStartingPointReached()

    fun onJumpToBreakpoint()

    fun onResetState() {}

    fun onResetLastSpokenSeq() {}
}
