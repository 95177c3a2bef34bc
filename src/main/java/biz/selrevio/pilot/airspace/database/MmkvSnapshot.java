/*
 * Pairs a list of meteorological readings with a set of timestamps as one immutable value. Both
 * parts must be non-null when it is built. Equality and hashing compare both collections by
 * content.
 */
package biz.selrevio.pilot.airspace.database;

import java.util.List;
import java.util.Set;

public final class MmkvSnapshot {
    public final List<MeteorologicalReading> readings;
    public final Set<Long> timestamps;

    public MmkvSnapshot(List<MeteorologicalReading> readings, Set<Long> timestamps) {
        // Null arguments are rejected here, so equals and hashCode can use the fields without null
        // checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readings, "readings");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestamps, "timestamps");
        this.readings = readings;
        this.timestamps = timestamps;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MmkvSnapshot)) {
            return false;
        }
        MmkvSnapshot mmkvSnapshot = (MmkvSnapshot) object;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.readings, mmkvSnapshot.readings)) {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.timestamps, mmkvSnapshot.timestamps);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Gives the same value as a 31-chain over readings and then timestamps. For example, with
        // hashes 2 and 5 the result is 2*31+5 = 67.
        return this.timestamps.hashCode() + (this.readings.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MmkvSnapshot(readings=" + this.readings + ", timestamps=" + this.timestamps + ")";
    }
}
