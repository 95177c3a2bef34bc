package biz.selrevio.core.flycontrol.controller.microservices.command;

import px4.Px4FlightMode;
import vehicle.AutopilotType;
import vehicle.VehicleType;

/**
 * Ordinal-to-case lookup tables for switches over vehicle type, flight mode and autopilot enums.
 */
public abstract class CommandEnumMaps {
    /**
     * Each table is indexed by an enum constant's ordinal and holds that constant's case number,
     * counted from 1. Zero, the array default, marks a constant with no entry.
     */
    public static final int[] VEHICLE_TYPE_MAP;
    public static final int[] PX4_FLIGHT_MODE_MAP;
    public static final int[] AUTOPILOT_TYPE_MAP;
    public static final int[] ARDUPILOT_FLIGHT_MODE_MAP;

    static {
        // Sizing by values().length keeps every ordinal of the enum present at run time in range,
        // even if it has constants not listed here.
        int[] vehicleTypes = new int[VehicleType.values().length];
        // Each assignment has its own try. A constant missing from the enum at run time throws
        // NoSuchFieldError, which is caught here, so only that slot stays at zero. Class
        // initialization and the other entries still go ahead.
        try {
            // Example: if QUADROTOR has ordinal 4, VEHICLE_TYPE_MAP[4] becomes 1, so a quadrotor
            // looks up case 1.
            vehicleTypes[VehicleType.QUADROTOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.HELICOPTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.TRICOPTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.HEXAROTOR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.OCTOROTOR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.FIXED_WING.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.VTOL_TAILSITTER_DUOROTOR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.VTOL_TAILSITTER_QUADROTOR.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.VTOL_TILTROTOR.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.VTOL_FIXEDROTOR.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.VTOL_TAILSITTER.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.VTOL_TILTWING.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[VehicleType.GROUND_ROVER.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        // The field is assigned only after all entries are written. The JVM runs this block once,
        // during class initialization, before the field can be read.
        VEHICLE_TYPE_MAP = vehicleTypes;
        // PX4 modes are numbered on their own. LAND is 10 here but 9 in the ArduPilot table, so a
        // number from one table means nothing in another.
        int[] px4Modes = new int[Px4FlightMode.values().length];
        try {
            px4Modes[Px4FlightMode.MANUAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.STABILIZE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.ACRO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.MISSION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.RETURN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.TAKEOFF.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.OFFBOARD.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.ALTITUDE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.POSITION.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.LAND.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            // UNASSIGNED gets its own case number, 11. This keeps it apart from a constant with no
            // entry, which reads 0.
            px4Modes[Px4FlightMode.UNASSIGNED.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.HOLD.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.FOLLOW.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            px4Modes[Px4FlightMode.RATTITUDE.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        PX4_FLIGHT_MODE_MAP = px4Modes;
        // Only ARDUPILOTMEGA and PX4 get entries. Every other AutopilotType constant maps to 0.
        int[] autopilotTypes = new int[AutopilotType.values().length];
        try {
            autopilotTypes[AutopilotType.ARDUPILOTMEGA.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            autopilotTypes[AutopilotType.PX4.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        AUTOPILOT_TYPE_MAP = autopilotTypes;
        // Case numbers here run from 1 to 48 with no gaps or repeats. Renumbering an entry changes
        // which case its constant selects.
        int[] arduModes = new int[ArduPilotFlightMode.values().length];
        try {
            arduModes[ArduPilotFlightMode.STABILIZE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.ACRO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.ALT_HOLD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.AUTO.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.GUIDED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.LOITER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.RTL.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.CIRCLE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.LAND.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.DRIFT.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.SPORT.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.FLIP.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.AUTOTUNE.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.POSHOLD.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.BRAKE.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.THROW.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.AVOID_ADSB.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.GUIDED_NOGPS.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.SMART_RTL.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.FLOWHOLD.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.FOLLOW.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.ZIGZAG.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.SYSTEMID.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.AUTOROTATE.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.AUTO_RTL.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.TURTLE.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.MANUAL.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.QACRO.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.FBWA.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.FBWB.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.TAKE_OFF.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.QSTABILIZE.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.QHOVER.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.QLOITER.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.QLAND.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.QRTL.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.CRUISE.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.TRAINING.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.INITIALIZING.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.QAUTOTUNE.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.THERMAL.ordinal()] = 41;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.LOITER_TO_QLAND.ordinal()] = 42;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.AUTOLAND.ordinal()] = 43;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.HOLD.ordinal()] = 44;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.SIMPLE.ordinal()] = 45;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.DOCK.ordinal()] = 46;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.STEERING.ordinal()] = 47;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[ArduPilotFlightMode.RATTITUDE.ordinal()] = 48;
        } catch (NoSuchFieldError ignored) {}
        ARDUPILOT_FLIGHT_MODE_MAP = arduModes;
    }
}
