package biz.selrevio.pilot.bu.flight.airroute.domain;

import androidx.work.impl.model.f_2;

import z8.a_2;

/**
 * Route line direction; getEntries returns one instance built once from values().
 */
public enum RouteDirectionType {
    HORIZONTAL, VERTICAL;

    private static final a_2 $ENTRIES = f_2.A(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
