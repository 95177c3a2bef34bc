package biz.selrevio.core.flycontrol.controller.microservices.parameter

/**
 * Written for the rebuild (missing from the first commit): WP_YAW_BEHAVIOR ([value] is the parameter value).
 * NEVER_CHANGE_YAW is named by the code; the others and their values are ArduPilot's.
 */
enum class YawBehavior(val value: UInt) {
    NEVER_CHANGE_YAW(0u), FACE_NEXT_WAYPOINT(1u), FACE_NEXT_WAYPOINT_EXCEPT_RTL(2u), FACE_ALONG_GPS_COURSE(3u),
}
