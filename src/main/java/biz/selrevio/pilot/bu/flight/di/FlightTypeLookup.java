/*
 * Scans AircraftInfo.getEntries() in order and returns the first entry whose getPmc() equals pmc
 * under Intrinsics.areEqual, which is null-safe, so a null pmc matches an entry whose PMC is null.
 */
package biz.selrevio.pilot.bu.flight.di;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * 根据PMC查找枚举值，找不到时返回null
 */
public final class FlightTypeLookup {
    public static AircraftInfo findByPmc(String pmc) {
        Iterator value$iterator = AircraftInfo.getEntries().iterator();
        Object value;
        do {
            if (!value$iterator.hasNext()) {
                return null;
            }
            value = value$iterator.next();
        } while (!Intrinsics.areEqual(((AircraftInfo) value).getPmc(), pmc));
        return (AircraftInfo) value;
    }
}
