/*
 * Names the home point, route and waypoint menus; the enum is package-private, so only this
 * package can use it.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

//返航点,航线,航点
enum WayPointMenu {
    HOME, LINE, POINT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
