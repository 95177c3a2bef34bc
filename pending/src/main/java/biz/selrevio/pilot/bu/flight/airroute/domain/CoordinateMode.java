package biz.selrevio.pilot.bu.flight.airroute.domain;

import androidx.work.impl.model.f_2;

import z8.a_2;

/**
 * Whether coordinates are global or local; getEntries returns one shared instance.
 */
public enum CoordinateMode { GLOBAL,
                      LOCAL;

    private static final a_2 $ENTRIES = f_2.A(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
