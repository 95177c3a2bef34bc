/*
 * Builds, once at class load, two lookup tables that turn VehicleType and AutopilotType ordinals
 * into small case numbers for switch statements. VehicleType gets 1 to 4 and AutopilotType 1 to 2;
 * any constant not set here stays 0.
 */
package biz.selrevio.pilot.app.viewmodels;

import autopilot.AutopilotType;
import messages.VehicleType;

public abstract class VehicleTypeSwitchMap {
    public static final int[] $SwitchMap$messages$VehicleType;
    public static final int[] $SwitchMap$autopilot$AutopilotType;

    static {
        int[] iArr = new int[VehicleType.values().length];
        // Each assignment sits in its own try, so a constant missing at run time leaves its slot
        // at 0 instead of stopping the class from loading.
        try {
            iArr[VehicleType.MultiRotor.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VehicleType.FixedWing.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VehicleType.VTOL.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VehicleType.RoverBoat.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$messages$VehicleType = iArr;
        int[] iArr2 = new int[AutopilotType.values().length];
        try {
            iArr2[AutopilotType.PX4.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[AutopilotType.ARDUPILOTMEGA.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$autopilot$AutopilotType = iArr2;
    }
}
