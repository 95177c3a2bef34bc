/*
 * Builds two lookup tables indexed by enum ordinal: one gives codes 1 to 7 to seven MavType
 * constants, the other gives 1 and 2 to PX4 and ARDUPILOTMEGA, and every other constant maps to 0.
 * For example, $EnumSwitchMapping$0[MavType.FIXED_WING.ordinal()] yields 6.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission;

import com.divpundir.mavlink.definitions.minimal.MavAutopilot;
import com.divpundir.mavlink.definitions.minimal.MavType;

public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The arrays are sized from values() when the class is initialized, so every ordinal
        // present at runtime is a valid index and unset slots stay 0.
        int[] vehicleTypes = new int[MavType.values().length];
        // Each NoSuchFieldError catch skips a constant missing from the loaded enum, leaving its
        // slot at 0 instead of failing class initialization.
        try {
            vehicleTypes[MavType.QUADROTOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[MavType.HELICOPTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[MavType.TRICOPTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[MavType.HEXAROTOR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[MavType.OCTOROTOR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[MavType.FIXED_WING.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            vehicleTypes[MavType.GROUND_ROVER.ordinal()] = 7;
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
