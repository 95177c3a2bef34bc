package biz.selrevio.pilot.bu.flight.airroute.domain;

import androidx.work.impl.model.f_2;

import z8.a_2;

/**
 * Notices about DEM data: none found, or local data lacking so remote is used.
 */
public enum DemMessageType {
    DEM_DATA_NOT_FOUND,
    LOCAL_DEM_LACK_USE_REMOTE;

    private static final a_2 $ENTRIES = f_2.A(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
