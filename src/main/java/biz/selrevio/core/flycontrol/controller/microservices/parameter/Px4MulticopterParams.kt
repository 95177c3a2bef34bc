package biz.selrevio.core.flycontrol.controller.microservices.parameter

/**
 * Written for the rebuild (missing from the first commit): PX4 multicopter parameter ids that
 * ParameterController.resolveParamName returns as `value`. Each value is the parameter id the constant names
 * (flight-mode slots are completed with their index by the callers, e.g. COM_FLTMODE1). Only the constants the
 * code names.
 */
enum class Px4MulticopterParams(val value: String) {
    BAT1_CAPACITY("BAT1_CAPACITY"),
    BAT_CRIT_THR("BAT_CRIT_THR"),
    BAT_EMERGEN_THR("BAT_EMERGEN_THR"),
    BAT_LOW_THR("BAT_LOW_THR"),
    COM_FLTMODE("COM_FLTMODE"),
    COM_LOW_BAT_ACT("COM_LOW_BAT_ACT"),
    FENCE_ACTION("FENCE_ACTION"),
    FENCE_ALT_MAX("FENCE_ALT_MAX"),
    FENCE_ENABLE("FENCE_ENABLE"),
    FENCE_TYPE("FENCE_TYPE"),
    FW_T_VERT_ACC("FW_T_VERT_ACC"),
    GPS1_CONFIG("GPS1_CONFIG"),
    GPS2_CONFIG("GPS2_CONFIG"),
    MC_PITCHRATE_D("MC_PITCHRATE_D"),
    MC_PITCHRATE_I("MC_PITCHRATE_I"),
    MC_PITCHRATE_K("MC_PITCHRATE_K"),
    MC_PITCH_P("MC_PITCH_P"),
    MC_ROLLRATE_D("MC_ROLLRATE_D"),
    MC_ROLLRATE_I("MC_ROLLRATE_I"),
    MC_ROLLRATE_K("MC_ROLLRATE_K"),
    MC_ROLL_P("MC_ROLL_P"),
    MC_YAWRATE_I("MC_YAWRATE_I"),
    MC_YAWRATE_K("MC_YAWRATE_K"),
    MC_YAW_P("MC_YAW_P"),
    MPC_LAND_SPEED("MPC_LAND_SPEED"),
    MPC_TKO_SPEED("MPC_TKO_SPEED"),
    MPC_VEL_MANUAL("MPC_VEL_MANUAL"),
    MPC_XY_CRUISE("MPC_XY_CRUISE"),
    NAV_ACC_RAD("NAV_ACC_RAD"),
    NAV_RCL_ACT("NAV_RCL_ACT"),
    RC_MAP_FLTMODE("RC_MAP_FLTMODE"),
    RC_MAP_PITCH("RC_MAP_PITCH"),
    RC_MAP_ROLL("RC_MAP_ROLL"),
    RC_MAP_THROTTLE("RC_MAP_THROTTLE"),
    RC_MAP_YAW("RC_MAP_YAW"),
    RTL_RETURN_ALT("RTL_RETURN_ALT"),
}
