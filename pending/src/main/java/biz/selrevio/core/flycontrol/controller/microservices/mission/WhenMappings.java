package biz.selrevio.core.flycontrol.controller.microservices.mission;

import mavdialect.MavAutopilot;
import mavdialect.VehicleType;

/**
 * Maps enum ordinals to case numbers starting at 1. Constants that are not listed keep 0, which
 * matches no case. Each store sits in its own try, so a constant missing from the enum at run time
 * skips only that entry and the class still loads.
 */
public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] vehicleTypes = new int[VehicleType.values().length];
        try {
            vehicleTypes[VehicleType.QUADROTOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[VehicleType.HELICOPTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[VehicleType.TRICOPTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[VehicleType.HEXAROTOR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[VehicleType.OCTOROTOR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[VehicleType.FIXED_WING.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[VehicleType.GROUND_ROVER.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = vehicleTypes;
        int[] autopilots = new int[MavAutopilot.values().length];
        try {
            autopilots[MavAutopilot.PX4.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            autopilots[MavAutopilot.ARDUPILOTMEGA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = autopilots;
    }
}
