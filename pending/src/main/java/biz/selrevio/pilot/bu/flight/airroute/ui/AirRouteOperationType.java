package biz.selrevio.pilot.bu.flight.airroute.ui;

import androidx.work.impl.model.f_2;

import z8.a_2;

public enum AirRouteOperationType {
    UNKNOWN, LIB, ROUTE;

    /**
     * Built once from values() when the enum loads. Every getEntries call returns this same
     * object.
     */
    private static final a_2 $ENTRIES = f_2.A(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
