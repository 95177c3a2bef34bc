/*
 * Names the three outcomes of a mainland-China location check, including a separate result for no
 * network. A Kotlin EnumEntries list holds them in order.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ChinaMainlandDetectResult {
    IN_CHINA, OUT_OF_CHINA, NO_NETWORK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
