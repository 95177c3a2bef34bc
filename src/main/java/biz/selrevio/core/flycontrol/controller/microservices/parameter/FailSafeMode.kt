package biz.selrevio.core.flycontrol.controller.microservices.parameter

/**
 * Written for the rebuild (missing from the first commit): PX4's low-battery failsafe action COM_LOW_BAT_ACT
 * ([value] is the parameter value). WARNING, RETURN_LAND and LAND are named by the code; values and order are PX4's.
 */
enum class FailSafeMode(val value: UInt) {
    WARNING(0u), RETURN(1u), LAND(2u), RETURN_LAND(3u),
}
