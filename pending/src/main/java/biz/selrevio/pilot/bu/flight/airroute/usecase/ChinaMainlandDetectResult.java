package biz.selrevio.pilot.bu.flight.airroute.usecase;

import androidx.work.impl.model.f_2;

import z8.a_2;

public enum ChinaMainlandDetectResult {
    /**
     * NO_NETWORK is a third result, so callers cannot read it as either region.
     */
    IN_CHINA, OUT_OF_CHINA, NO_NETWORK;

    private static final a_2 $ENTRIES = f_2.A(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
