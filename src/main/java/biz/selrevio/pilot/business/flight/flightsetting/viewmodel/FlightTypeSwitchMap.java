/*
 * Maps VehicleType ordinals to switch case numbers: MultiRotor to 1, VTOL to 2, every other type
 * to 0.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import messages.VehicleType;

public abstract class FlightTypeSwitchMap {
    public static final int[] $SwitchMap$messages$FlightType;

    static {
        int[] iArr = new int[VehicleType.values().length];
        // NoSuchFieldError is caught so a VehicleType lacking this constant leaves its entry at 0.
        try {
            iArr[VehicleType.MultiRotor.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VehicleType.VTOL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$messages$FlightType = iArr;
    }
}
