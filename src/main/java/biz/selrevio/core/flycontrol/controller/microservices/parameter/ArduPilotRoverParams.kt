package biz.selrevio.core.flycontrol.controller.microservices.parameter

/**
 * Written for the rebuild (missing from the first commit): ArduPilot rover and boat parameter ids that
 * ParameterController.resolveParamName returns as `value`. Each value is the parameter id the constant names; the
 * per-port and per-channel ones are templates whose "{{CHANNEL}}" the callers replace with the number
 * (SERIAL2_PROTOCOL, SERVO5_FUNCTION, RC7_OPTION); flight-mode slots are completed with their index (FLTMODE1).
 * Only the constants the code names.
 */
enum class ArduPilotRoverParams(val value: String) {
    ATC_SPEED_D("ATC_SPEED_D"),
    ATC_SPEED_I("ATC_SPEED_I"),
    ATC_SPEED_P("ATC_SPEED_P"),
    ATC_STR_RAT_D("ATC_STR_RAT_D"),
    ATC_STR_RAT_I("ATC_STR_RAT_I"),
    ATC_STR_RAT_P("ATC_STR_RAT_P"),
    BATT_ARM_VOLT("BATT_ARM_VOLT"),
    BATT_CRT_VOLT("BATT_CRT_VOLT"),
    BATT_FS_CRT_ACT("BATT_FS_CRT_ACT"),
    BATT_FS_LOW_ACT("BATT_FS_LOW_ACT"),
    BATT_LOW_VOLT("BATT_LOW_VOLT"),
    FENCE_ACTION("FENCE_ACTION"),
    FENCE_ENABLE("FENCE_ENABLE"),
    FENCE_TYPE("FENCE_TYPE"),
    FS_THR_ENABLE("FS_THR_ENABLE"),
    GPS1_TYPE("GPS1_TYPE"),
    GPS2_TYPE("GPS2_TYPE"),
    GPS_TYPE("GPS_TYPE"),
    GPS_TYPE2("GPS_TYPE2"),
    LOG_FILE_MB_FREE("LOG_FILE_MB_FREE"),
    MODE("MODE"),
    MODE_CH("MODE_CH"),
    RC_IN_OPTION("RC{{CHANNEL}}_OPTION"),
    SERVO_FUNCTION("SERVO{{CHANNEL}}_FUNCTION"),
    SERVO_MAX("SERVO{{CHANNEL}}_MAX"),
    SERVO_MIN("SERVO{{CHANNEL}}_MIN"),
    SERVO_REVERSED("SERVO{{CHANNEL}}_REVERSED"),
    SERVO_TRIM("SERVO{{CHANNEL}}_TRIM"),
    WP_SPEED("WP_SPEED"),
}
