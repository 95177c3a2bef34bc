package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import link.LinkType;

/**
 * Ordinal-to-case table for LinkType with values 1–5 and 0 for unlisted constants. A missing
 * constant is skipped instead of failing class setup.
 */
public abstract class LinkTypeSwitchMap {
    public static final int[] $SwitchMap$link$LinkType;

    static {
        int[] linkTypeMap = new int[LinkType.values().length];
        try {
            linkTypeMap[LinkType.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            linkTypeMap[LinkType.UDP_CLIENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            linkTypeMap[LinkType.SERIAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            linkTypeMap[LinkType.TCP_CLIENT.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            linkTypeMap[LinkType.USB.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$link$LinkType = linkTypeMap;
    }
}
