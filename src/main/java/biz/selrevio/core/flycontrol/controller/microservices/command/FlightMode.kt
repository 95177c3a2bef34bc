package biz.selrevio.core.flycontrol.controller.microservices.command

import com.divpundir.mavlink.definitions.ardupilotmega.CopterMode
import com.divpundir.mavlink.definitions.ardupilotmega.PlaneMode
import com.divpundir.mavlink.definitions.ardupilotmega.RoverMode
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import px4.Px4FlightMode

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
    DOCK, TURTLE, RATTITUDE, INITIALIZING, UNASSIGNED, UNKNOWN;

    companion object {
        /**
         * The mode that a FLTMODEn value stands for (ParameterController.getFlightMode): the inverse of
         * ParameterController.writeFlightMode's tables, the ArduPilot copter, plane or rover mode by vehicle type
         * and PX4's custom modes; null for a value or vehicle without a mode.
         */
        fun fromValue(value: Int, autopilot: MavAutopilot, type: MavType): FlightMode? {
            val name = when (autopilot) {
                MavAutopilot.ARDUPILOTMEGA -> when (type) {
                    MavType.QUADROTOR, MavType.HELICOPTER, MavType.TRICOPTER, MavType.HEXAROTOR, MavType.OCTOROTOR ->
                        CopterMode.entries.firstOrNull { it.value.toInt() == value }?.name
                    MavType.FIXED_WING, MavType.VTOL_TAILSITTER_DUOROTOR, MavType.VTOL_TAILSITTER_QUADROTOR,
                    MavType.VTOL_TILTROTOR, MavType.VTOL_FIXEDROTOR, MavType.VTOL_TAILSITTER, MavType.VTOL_TILTWING ->
                        PlaneMode.entries.firstOrNull { it.value.toInt() == value }?.name
                    MavType.GROUND_ROVER -> RoverMode.entries.firstOrNull { it.value.toInt() == value }?.name
                    else -> null
                }
                MavAutopilot.PX4 -> when (Px4FlightMode.entries.firstOrNull { it.value == value }) {
                    Px4FlightMode.STABILIZE -> STABILIZE.name
                    Px4FlightMode.ACRO -> ACRO.name
                    Px4FlightMode.ALTITUDE -> ALT_HOLD.name
                    Px4FlightMode.MISSION -> AUTO.name
                    Px4FlightMode.POSITION -> LOITER.name
                    Px4FlightMode.RETURN -> RTL.name
                    Px4FlightMode.LAND -> LAND.name
                    Px4FlightMode.OFFBOARD -> GUIDED.name
                    Px4FlightMode.TAKEOFF -> TAKEOFF.name
                    Px4FlightMode.MANUAL -> MANUAL.name
                    Px4FlightMode.RATTITUDE -> RATTITUDE.name
                    else -> null
                }
                else -> null
            } ?: return null
            return entries.firstOrNull { it.name == name }
        }
    }
}
