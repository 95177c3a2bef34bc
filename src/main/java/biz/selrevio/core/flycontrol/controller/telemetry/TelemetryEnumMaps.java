/*
 * Builds two static lookup tables, one indexed by MavType ordinal and one by MavAutopilot ordinal,
 * that give each listed constant a small case number. The vehicle numbering follows the order of
 * the vehicle-type cases in TelemetryController's heartbeat switch. The autopilot numbering
 * follows its ARDUPILOTMEGA and PX4 cases.
 */
package biz.selrevio.core.flycontrol.controller.telemetry;

import com.divpundir.mavlink.definitions.minimal.MavAutopilot;
import com.divpundir.mavlink.definitions.minimal.MavType;

public abstract class TelemetryEnumMaps {
    public static final int[] $SwitchMap$mavminimal$VehicleType;
    public static final int[] $SwitchMap$mavminimal$AutopilotType;

    static {
        // The table is sized to all MavType constants. Any type not assigned below keeps 0, which
        // matches no case number.
        int[] vehicleTypes = new int[MavType.values().length];
        try {
            vehicleTypes[MavType.QUADROTOR.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.HELICOPTER.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.TRICOPTER.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.HEXAROTOR.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.OCTOROTOR.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.FIXED_WING.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.VTOL_TAILSITTER_DUOROTOR.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.VTOL_TAILSITTER_QUADROTOR.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.VTOL_TILTROTOR.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.VTOL_FIXEDROTOR.ordinal()] = 10;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.VTOL_TAILSITTER.ordinal()] = 11;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.VTOL_TILTWING.ordinal()] = 12;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.GROUND_ROVER.ordinal()] = 13;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.ANTENNA_TRACKER.ordinal()] = 14;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[MavType.SUBMARINE.ordinal()] = 15;
        } catch (NoSuchFieldError e1) {}
        // Numbers 1 to 5 are the multirotor family, 6 to 12 fixed-wing and VTOL, and 13 to 15
        // rover, tracker and submarine.
        $SwitchMap$mavminimal$VehicleType = vehicleTypes;
        // Autopilots follow the same scheme: ARDUPILOTMEGA maps to 1, PX4 to 2, and every other
        // autopilot stays 0.
        int[] autopilots = new int[MavAutopilot.values().length];
        try {
            autopilots[MavAutopilot.ARDUPILOTMEGA.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            autopilots[MavAutopilot.PX4.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$mavminimal$AutopilotType = autopilots;
    }
}
