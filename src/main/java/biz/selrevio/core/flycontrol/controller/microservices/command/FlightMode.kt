package biz.selrevio.core.flycontrol.controller.microservices.command

/**
 * Written for the rebuild (missing from the first commit): the app's autopilot-neutral flight mode.
 * CommandController.setFlightMode maps it to the ArduPilot copter, plane or rover mode number, or to a PX4
 * custom mode. Only the constants the code names.
 */
enum class FlightMode {
    STABILIZE, ACRO, ALT_HOLD, AUTO, GUIDED, LOITER, RTL, CIRCLE, LAND, DRIFT, SPORT, FLIP, AUTOTUNE, POSHOLD,
    BRAKE, THROW, AVOID_ADSB, GUIDED_NOGPS, SMART_RTL, FLOWHOLD, FOLLOW, ZIGZAG, SYSTEMID, AUTOROTATE, AUTO_RTL,
    MANUAL, TRAINING, FBWA, FBWB, FLY_BY_WIRE_A, FLY_BY_WIRE_B, CRUISE, TAKEOFF, TAKE_OFF, THERMAL, QSTABILIZE,
    QHOVER, QLOITER, QLAND, QRTL, QAUTOTUNE, QACRO, QCRUISE, LOITER_ALT_QLAND, LOITER_TO_QLAND, AUTOLAND, HOLD, STEERING, SIMPLE,
    DOCK, TURTLE, RATTITUDE, INITIALIZING, UNASSIGNED, UNKNOWN,
}
