package biz.selrevio.pilot.bu.flight.airroute.model;

import androidx.work.impl.model.ResultKt;

import enums.ItemList;

public enum FenceMode {
    INCLUSION,
    EXCLUSION;

    /**
     * The entries list is built once from values() when the class loads.
     */
    private static final ItemList $ENTRIES = ResultKt.enumEntries(values());

    public static ItemList getEntries() {
        return $ENTRIES;
    }
}
