package biz.selrevio.pilot.bu.flight.airroute.model;

import androidx.work.impl.model.ResultKt;

import enums.ItemList;

public enum RestrictShape {
    CYCLE(0),
    POLYGON(1);

    private static final ItemList $ENTRIES = ResultKt.enumEntries(values());
    /**
     * CYCLE is 0 and POLYGON is 1. Use getValue for codes rather than the ordinal.
     */
    private final int value;

    RestrictShape(int value) {
        this.value = value;
    }

    public static ItemList getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
