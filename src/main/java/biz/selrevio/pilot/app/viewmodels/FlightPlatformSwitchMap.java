/*
 * Builds, once at class load, a table from AircraftInfo ordinals to the case numbers 1 to 4 used
 * to switch on four AircraftInfo constants.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.pilot.bu.flight.di.AircraftInfo;

/**
 * Maps AircraftInfo (FlightPlatform) ordinals to fixed case numbers. Constants not listed here stay 0.
 */
public abstract class FlightPlatformSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$flight$di$FlightPlatform;

    static {
        int[] iArr = new int[AircraftInfo.values().length];
        // Each try lets the class load even if that constant is absent at run time, leaving its
        // slot at 0, the same as an unlisted constant.
        try {
            iArr[AircraftInfo.UNI_DRONE_E900.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AircraftInfo.UNI_DRONE_E1000.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AircraftInfo.UNI_DRONE_E600.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AircraftInfo.UNI_VTOL_2200.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$biz$siyi$pilot$bu$flight$di$FlightPlatform = iArr;
    }
}
