package messages

/**
 * Written for the rebuild (missing from the first commit): a PX4 RC function and the RC_MAP_* parameter ([functionName]) that
 * ParameterController.writeRcFunction writes the channel number to. The code shows no constants; these are PX4's.
 */
enum class RcFunction(val functionName: String) {
    ROLL("RC_MAP_ROLL"), PITCH("RC_MAP_PITCH"), YAW("RC_MAP_YAW"), THROTTLE("RC_MAP_THROTTLE"),
    FLIGHT_MODE("RC_MAP_FLTMODE"), RETURN("RC_MAP_RETURN_SW"), KILL("RC_MAP_KILL_SW"), ARM("RC_MAP_ARM_SW"),
}
