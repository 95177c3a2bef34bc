/*
 * Builds a table at class load from five ConnectionType ordinals to case numbers 1 to 5; other
 * constants map to 0, and constants missing at run time are skipped.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import connection.ConnectionType;

public abstract class LinkTypeSwitchMap {
    public static final int[] $SwitchMap$link$LinkType;

    static {
        // One slot per ConnectionType constant, so any ordinal can index it without a bounds
        // error.
        int[] linkTypeMap = new int[ConnectionType.values().length];
        try {
            linkTypeMap[ConnectionType.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            linkTypeMap[ConnectionType.UDP_CLIENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            linkTypeMap[ConnectionType.SERIAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            linkTypeMap[ConnectionType.TCP_CLIENT.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            linkTypeMap[ConnectionType.USB.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$link$LinkType = linkTypeMap;
    }
}
