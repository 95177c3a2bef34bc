/*
 * Restriction types with int codes POINT 1 and AIRPORT 10; these differ from the ordinals, so any
 * mapping to or from a number must use getValue.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RestrictType {
    POINT(1),
    AIRPORT(10);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    RestrictType(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
