/*
 * Builds two lookup tables at class load. One maps SerialProtocolKind ordinals to case numbers 1
 * and 2, and the other maps three AircraftInfo ordinals to case numbers 1 to 3.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import biz.selrevio.pilot.bu.flight.di.AircraftInfo;

public abstract class ChannelSwitchMaps {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$flight$flightsetting$viewmodel$SerialProtocolKind;
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$flight$di$AircraftInfo;

    static {
        int[] protocolMap = new int[SerialProtocolKind.values().length];
        // Each assignment has its own try block, so one constant that is missing at run time does
        // not stop the others from being set.
        try {
            protocolMap[SerialProtocolKind.TYPE_C1.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            protocolMap[SerialProtocolKind.TYPE_C2.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$biz$siyi$pilot$bu$flight$flightsetting$viewmodel$SerialProtocolKind = protocolMap;
        // Sized to the full AircraftInfo constant count; constants not listed below keep the value
        // 0.
        int[] aircraftMap = new int[AircraftInfo.values().length];
        try {
            aircraftMap[AircraftInfo.UNI_DRONE_E900.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            aircraftMap[AircraftInfo.UNI_DRONE_E600.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            aircraftMap[AircraftInfo.UNI_DRONE_E1000.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$biz$siyi$pilot$bu$flight$di$AircraftInfo = aircraftMap;
    }
}
