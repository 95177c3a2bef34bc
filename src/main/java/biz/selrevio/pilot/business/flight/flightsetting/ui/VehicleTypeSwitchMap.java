/*
 * Builds once, at class load, an array indexed by VehicleType ordinal in which RoverBoat,
 * MultiRotor, FixedWing and VTOL map to 1 through 4 and any other constant maps to 0. Each store
 * has its own try block, so a constant absent at run time only leaves its slot at 0.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import messages.VehicleType;

// Ordinal lookup table for switching over VehicleType.
public abstract class VehicleTypeSwitchMap {
    public static final int[] $SwitchMap$vehicle$VehicleType;

    static {
        int[] ordinals = new int[VehicleType.values().length];
        try {
            ordinals[VehicleType.RoverBoat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VehicleType.MultiRotor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VehicleType.FixedWing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VehicleType.VTOL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$vehicle$VehicleType = ordinals;
    }
}
