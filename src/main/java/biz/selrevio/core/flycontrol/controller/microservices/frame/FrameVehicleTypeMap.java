/*
 * Builds a table at class load from VehicleType ordinal to case number: RoverBoat 1, VTOL 2, every
 * other type 0. A constant missing at run time just leaves its slot at 0.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame;

import messages.VehicleType;

public abstract class FrameVehicleTypeMap {
    public static final int[] $SwitchMap$messages$VehicleType;

    static {
        int[] ordinals = new int[VehicleType.values().length];
        try {
            ordinals[VehicleType.RoverBoat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VehicleType.VTOL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$messages$VehicleType = ordinals;
    }
}
