/*
 * Fence shape; the shown conversions create and read only polygon fences, not CIRCLE.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FenceShapeType {
    POLYGON,
    CIRCLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
