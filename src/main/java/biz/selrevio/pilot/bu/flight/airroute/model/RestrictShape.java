/*
 * Restricted-area shapes with int codes, CYCLE 0 and POLYGON 1; getValue gives the code, which
 * here matches the ordinal.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RestrictShape {
    CYCLE(0),
    POLYGON(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    RestrictShape(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
