package biz.selrevio.core.flycontrol.controller.microservices.parameter

/**
 * Written for the rebuild (missing from the first commit): PX4 fixed-wing parameter ids that
 * ParameterController.resolveParamName returns as `value`. Each value is the parameter id the constant names
 * (flight-mode slots are completed with their index by the callers, e.g. COM_FLTMODE1). Only the constants the
 * code names.
 */
enum class Px4FixedWingParams(val value: String) {
    BAT_CRIT_THR("BAT_CRIT_THR"),
    BAT_EMERGEN_THR("BAT_EMERGEN_THR"),
    BAT_LOW_THR("BAT_LOW_THR"),
    COM_LOW_BAT_ACT("COM_LOW_BAT_ACT"),
    FENCE_ACTION("FENCE_ACTION"),
    FENCE_ALT_MAX("FENCE_ALT_MAX"),
    FENCE_ENABLE("FENCE_ENABLE"),
    FENCE_TYPE("FENCE_TYPE"),
    FW_AIRSPD_TRIM("FW_AIRSPD_TRIM"),
    FW_T_VERT_ACC("FW_T_VERT_ACC"),
    GPS1_CONFIG("GPS1_CONFIG"),
    GPS2_CONFIG("GPS2_CONFIG"),
    MPC_LAND_SPEED("MPC_LAND_SPEED"),
    NAV_ACC_RAD("NAV_ACC_RAD"),
    NAV_LOITER_RAD("NAV_LOITER_RAD"),
    NAV_RCL_ACT("NAV_RCL_ACT"),
    RTL_RETURN_ALT("RTL_RETURN_ALT"),
}
