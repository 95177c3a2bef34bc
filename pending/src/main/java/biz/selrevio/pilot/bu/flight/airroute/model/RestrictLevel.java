package biz.selrevio.pilot.bu.flight.airroute.model;

import androidx.work.impl.model.ResultKt;

import enums.ItemList;

public enum RestrictLevel {
    LOW(0),
    MEDIUM(1),
    HIGH(2);

    private static final ItemList $ENTRIES = ResultKt.enumEntries(values());
    /**
     * Codes 0 to 2 follow declaration order. Read getValue, not ordinal, so reordering cannot
     * change them.
     */
    private final int value;

    RestrictLevel(int value) {
        this.value = value;
    }

    public static ItemList getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
