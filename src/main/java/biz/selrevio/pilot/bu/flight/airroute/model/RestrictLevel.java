/*
 * Restriction levels with fixed int values 0, 1 and 2, which here equal the ordinals; getValue
 * returns the number for a level.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RestrictLevel {
    LOW(0),
    MEDIUM(1),
    HIGH(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    RestrictLevel(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
