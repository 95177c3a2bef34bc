package biz.selrevio.pilot.bu.common.intent.http.model;

import androidx.work.impl.model.f_2;

import enums.ItemList;

public enum AppActiveType {
    OPEN,
    CLOSE;

    /**
     * Built once when the class loads, from values() in declaration order.
     */
    private static final ItemList $ENTRIES = f_2.A(values());

    public static ItemList getEntries() {
        return $ENTRIES;
    }
}
