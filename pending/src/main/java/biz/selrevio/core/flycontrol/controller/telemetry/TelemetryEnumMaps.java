package biz.selrevio.core.flycontrol.controller.telemetry;

import mavminimal.AutopilotType;
import mavminimal.VehicleType;

/**
 * Maps enum ordinals to the case numbers used when switching on VehicleType and AutopilotType. A
 * slot left at 0 matches no case.
 */
public abstract class TelemetryEnumMaps {
    public static final int[] $SwitchMap$mavminimal$VehicleType;
    public static final int[] $SwitchMap$mavminimal$AutopilotType;

    static {
        // The array is sized by values().length, so every constant has a slot, including ones not
        // listed below; those stay 0.
        int[] vehicleTypes = new int[VehicleType.values().length];
        // Each constant is wrapped in its own NoSuchFieldError catch. A constant missing from the
        // enum at run time then only leaves its slot at 0 and does not abort class initialisation.
        try {
            vehicleTypes[VehicleType.QUADROTOR.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.HELICOPTER.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.TRICOPTER.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.HEXAROTOR.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.OCTOROTOR.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.FIXED_WING.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.VTOL_TAILSITTER_DUOROTOR.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.VTOL_TAILSITTER_QUADROTOR.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.VTOL_TILTROTOR.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.VTOL_FIXEDROTOR.ordinal()] = 10;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.VTOL_TAILSITTER.ordinal()] = 11;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.VTOL_TILTWING.ordinal()] = 12;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.GROUND_ROVER.ordinal()] = 13;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.ANTENNA_TRACKER.ordinal()] = 14;
        } catch (NoSuchFieldError e1) {}
        try {
            vehicleTypes[VehicleType.SUBMARINE.ordinal()] = 15;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$mavminimal$VehicleType = vehicleTypes;
        int[] autopilots = new int[AutopilotType.values().length];
        try {
            autopilots[AutopilotType.ARDUPILOTMEGA.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            autopilots[AutopilotType.PX4.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$mavminimal$AutopilotType = autopilots;
    }
}
