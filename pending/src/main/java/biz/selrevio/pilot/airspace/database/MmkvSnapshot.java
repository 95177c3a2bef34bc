package biz.selrevio.pilot.airspace.database;

import java.util.List;
import java.util.Set;

public final class MmkvSnapshot {
    public final List readings;
    public final Set timestamps;

    public MmkvSnapshot(List readings, Set timestamps) {
        r7.b_2.i2(readings, "readings");
        r7.b_2.i2(timestamps, "timestamps");
        // Both collections are stored by reference, so a later change by the caller changes this
        // object's equality and hash.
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
        if (r7.b_2.b2(this.readings, mmkvSnapshot.readings)) {
            return r7.b_2.b2(this.timestamps, mmkvSnapshot.timestamps);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This is readings times 31 plus timestamps, the same field order that equals uses. Both
        // fields are dereferenced here without a null check.
        return this.timestamps.hashCode() + (this.readings.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MmkvSnapshot(readings=" + this.readings + ", timestamps=" + this.timestamps + ")";
    }
}
