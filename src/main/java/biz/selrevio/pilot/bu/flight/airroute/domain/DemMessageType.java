/*
 * Names two DEM message kinds; getEntries returns one EnumEntries list built from values(), in
 * declaration order.
 */
package biz.selrevio.pilot.bu.flight.airroute.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DemMessageType {
    DEM_DATA_NOT_FOUND,
    LOCAL_DEM_LACK_USE_REMOTE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
