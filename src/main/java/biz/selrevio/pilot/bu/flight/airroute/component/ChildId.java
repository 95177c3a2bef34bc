/*
 * Lists five child identifiers; getEntries returns one EnumEntries list built from values(), in
 * declaration order.
 */
package biz.selrevio.pilot.bu.flight.airroute.component;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ChildId {
    IMU,
    COMPASS,
    SERVO,
    RC_IN,
    ADVANCED_TUNING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
