/*
 * Builds four tables once, at class load, and each turns an enum constant's ordinal into a small
 * case number for a switch. They cover MAVLink vehicle types, PX4 flight modes, MAVLink autopilots
 * and this package's FlightMode. Each table is an int array as long as its enum and is filled one
 * constant at a time. Constants that are not listed stay at 0. A lookup indexes a table with
 * constant.ordinal() and reads the number stored there, so 0 means the constant has no case of its
 * own.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

import px4.Px4FlightMode;
import com.divpundir.mavlink.definitions.minimal.MavAutopilot;
import com.divpundir.mavlink.definitions.minimal.MavType;

/**
 * Ordinal-to-case lookup tables for switches over vehicle type, flight mode and autopilot enums.
 */
public abstract class CommandEnumMaps {
    /**
     * Indexed by MavType.ordinal(). It holds 1 to 13 for the thirteen listed vehicle types and 0
     * for every other MavType; for example, HEXAROTOR maps to 4.
     */
    public static final int[] VEHICLE_TYPE_MAP;
    /**
     * Indexed by Px4FlightMode.ordinal(). Fourteen modes map to 1 through 14 in listing order, so
     * MISSION reads 4 and any unlisted mode reads 0.
     */
    public static final int[] PX4_FLIGHT_MODE_MAP;
    /**
     * Indexed by MavAutopilot.ordinal(). Only ARDUPILOTMEGA (1) and PX4 (2) are mapped, so every
     * other autopilot value reads 0.
     */
    public static final int[] AUTOPILOT_TYPE_MAP;
    /**
     * Indexed by the ordinal of this package's FlightMode. Forty-eight modes map to 1 through 48;
     * for example, GUIDED is 5 and RATTITUDE is 48.
     */
    public static final int[] ARDUPILOT_FLIGHT_MODE_MAP;

    static {
        // Sizing the array by values().length makes every ordinal a valid index. Java zero-fills
        // new arrays, which is what leaves unlisted constants at 0.
        int[] vehicleTypes = new int[MavType.values().length];
        // Each assignment sits in its own try. If a constant is missing from the MavType class
        // present at run time, the access throws NoSuchFieldError and only that entry is skipped;
        // the rest are still filled.
        try {
            // The case numbers are literals, not derived from position. Adding a constant needs a
            // fresh unused number, and any switch that reads this table has to be updated to
            // match.
            vehicleTypes[MavType.QUADROTOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.HELICOPTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.TRICOPTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.HEXAROTOR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.OCTOROTOR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.FIXED_WING.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.VTOL_TAILSITTER_DUOROTOR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.VTOL_TAILSITTER_QUADROTOR.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.VTOL_TILTROTOR.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.VTOL_FIXEDROTOR.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.VTOL_TAILSITTER.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.VTOL_TILTWING.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            vehicleTypes[MavType.GROUND_ROVER.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        // The finished array is assigned to the final field once, and class initialization makes
        // it visible to any thread that then uses the class.
        VEHICLE_TYPE_MAP = vehicleTypes;
        // The same pattern is used for PX4 modes. FOLLOW and RATTITUDE also appear in the
        // FlightMode table below with different numbers, because each table has its own numbering.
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
            // UNASSIGNED gets a real case number, 11, rather than the 0 that marks an unlisted
            // mode, so the two cases stay distinct.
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
        // Only two autopilots are listed, in this order. A lookup with ARDUPILOTMEGA's ordinal
        // returns 1, and one with PX4's ordinal returns 2.
        int[] autopilotTypes = new int[MavAutopilot.values().length];
        try {
            autopilotTypes[MavAutopilot.ARDUPILOTMEGA.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            autopilotTypes[MavAutopilot.PX4.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        AUTOPILOT_TYPE_MAP = autopilotTypes;
        // FlightMode is referenced without an import, so it comes from this package. Its table is
        // the largest, with 48 entries numbered in listing order.
        int[] arduModes = new int[FlightMode.values().length];
        try {
            // Numbering starts again at 1. STABILIZE is 1 here but 2 in the PX4 table, so numbers
            // from the two tables cannot be mixed.
            arduModes[FlightMode.STABILIZE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.ACRO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.ALT_HOLD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.AUTO.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.GUIDED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.LOITER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.RTL.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.CIRCLE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.LAND.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.DRIFT.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.SPORT.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.FLIP.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.AUTOTUNE.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.POSHOLD.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.BRAKE.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.THROW.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.AVOID_ADSB.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.GUIDED_NOGPS.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.SMART_RTL.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.FLOWHOLD.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.FOLLOW.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.ZIGZAG.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.SYSTEMID.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.AUTOROTATE.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.AUTO_RTL.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.TURTLE.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.MANUAL.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.QACRO.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.FBWA.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.FBWB.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.TAKE_OFF.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.QSTABILIZE.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.QHOVER.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.QLOITER.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.QLAND.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.QRTL.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.CRUISE.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.TRAINING.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.INITIALIZING.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.QAUTOTUNE.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.THERMAL.ordinal()] = 41;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.LOITER_TO_QLAND.ordinal()] = 42;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.AUTOLAND.ordinal()] = 43;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.HOLD.ordinal()] = 44;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.SIMPLE.ordinal()] = 45;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.DOCK.ordinal()] = 46;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.STEERING.ordinal()] = 47;
        } catch (NoSuchFieldError ignored) {}
        try {
            arduModes[FlightMode.RATTITUDE.ordinal()] = 48;
        } catch (NoSuchFieldError ignored) {}
        // Any FlightMode constant not listed above reads 0 from this table.
        ARDUPILOT_FLIGHT_MODE_MAP = arduModes;
    }
}
