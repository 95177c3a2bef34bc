package biz.selrevio.pilot.bu.flight.airroute.domain;

import kotlin.enums.EnumEntriesKt;

import z8.a_2;

/**
 * Whether coordinates are global or local; getEntries returns one shared instance.
 */
public enum CoordinateMode { GLOBAL,
                      LOCAL;

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
