package biz.selrevio.core.flycontrol.controller.microservices.parameter

/**
 * Written for the rebuild (missing from the first commit): the RC-loss action RC_FS_ACT resolves to
 * ([value] is the parameter value). The code shows neither constants nor order; these are PX4's NAV_RCL_ACT values.
 */
enum class RcFailsafeAction(val value: UInt) {
    DISABLED(0u), HOLD(1u), RETURN(2u), LAND(3u), TERMINATE(5u), DISARM(6u),
}
