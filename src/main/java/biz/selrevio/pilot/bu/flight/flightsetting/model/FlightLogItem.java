/*
 * Immutable description of one flight log entry: id, time text, size, downloadSize,
 * lastReceiveTime and status, with equals, hashCode and toString over all six fields.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import androidx.activity.b_2;
import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;

public final class FlightLogItem {
    public final int downloadSize;
    public final int id;
    public final long lastReceiveTime;
    public final int size;
    public final String status;
    public final String time;

    /**
     * Only time and status are checked for null; the ints and the long are taken as given, so
     * nothing ties downloadSize to size or keeps either one non-negative.
     */
    public FlightLogItem(int id, String time, int size, int downloadSize, long lastReceiveTime, String status) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.time = time;
        this.size = size;
        this.downloadSize = downloadSize;
        this.lastReceiveTime = lastReceiveTime;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlightLogItem)) {
            return false;
        }
        FlightLogItem flightLogItem = (FlightLogItem) other;
        // Fields are compared in constructor order and the first mismatch returns false; both
        // strings go through null-safe Intrinsics.areEqual.
        if (this.id != flightLogItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, flightLogItem.time)) {
            return false;
        }
        if (this.size != flightLogItem.size) {
            return false;
        }
        if (this.downloadSize != flightLogItem.downloadSize) {
            return false;
        }
        if (this.lastReceiveTime != flightLogItem.lastReceiveTime) {
            return false;
        }
        return Intrinsics.areEqual(this.status, flightLogItem.status);
    }

    @Override
    public final int hashCode() {
        // Seeded with Integer.hashCode(id) * 31 and ending with status.hashCode(), it mixes the
        // same six fields that equals checks, so items equal by equals get equal hashes.
        return this.status.hashCode() + b_2.e(this.lastReceiveTime, b_2.d(this.downloadSize, b_2.d(this.size, m1_2.e(this.time, Integer.hashCode(this.id) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Output follows constructor order, starting with "FlightLogItem(id=" and listing each
        // field as name=value.
        StringBuilder sb = new StringBuilder("FlightLogItem(id=");
        sb.append(this.id);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", downloadSize=");
        sb.append(this.downloadSize);
        sb.append(", lastReceiveTime=");
        sb.append(this.lastReceiveTime);
        sb.append(", status=");
        return m1_2.p(sb, this.status, ')');
    }
}
