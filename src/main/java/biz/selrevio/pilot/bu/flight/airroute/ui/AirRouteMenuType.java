/*
 * Names the eight air-route menu choices and keeps them in declaration order as a Kotlin
 * EnumEntries list.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AirRouteMenuType {
    MISSION, LINE, SURVEY, TILT, LIB, CORRIDOR, FENCE, FENCE_LIB;

    /**
     * Built once when the enum class loads, so getEntries returns the same list every time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
