package biz.selrevio.core.flycontrol.controller.microservices.parameter

/**
 * Written for the rebuild (missing from the first commit): the flight-controller settings that a survey-camera
 * route expects ([paramId] set to [value]; [needReboot] when a change takes effect only after a reboot).
 * The constants are named by the code (and set to 100, 0, 0, 0 by the route screen); the parameter ids and the
 * reboot flags are not shown by the code.
 */
enum class FlyControlParam(val paramId: String, val value: Int, val needReboot: Boolean) {
    MAX_THROTTLE("THR_MAX", 100, false),
    MIN_THROTTLE("THR_MIN", 0, false),
    ENGINE_RUN_OFF_THROTTLE("ICE_IDLE_PCT", 0, false),
    ENGINE_KILL_OFF_THROTTLE("ICE_START_PCT", 0, false),
}
