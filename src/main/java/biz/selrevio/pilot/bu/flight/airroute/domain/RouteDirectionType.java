/*
 * Names two route directions, HORIZONTAL and VERTICAL; getEntries returns an EnumEntries list
 * built once from values().
 */
package biz.selrevio.pilot.bu.flight.airroute.domain;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RouteDirectionType {
    HORIZONTAL, VERTICAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
