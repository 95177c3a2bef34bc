package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint;

import androidx.work.impl.model.f_2;

import z8.a_2;

//返航点,航线,航点
enum WayPointMenu {
    /**
     * Package-private, so only the waypoint package can use these menus.
     */
    HOME, LINE, POINT;

    private static final a_2 $ENTRIES = f_2.A(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
