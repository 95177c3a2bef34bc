/*
 * A two-state open or close marker, with its entries cached once for getEntries.
 */
package biz.selrevio.pilot.bu.common.intent.http.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AppActiveType {
    OPEN,
    CLOSE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
