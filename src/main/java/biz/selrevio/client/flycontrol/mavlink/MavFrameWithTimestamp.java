/*
 * Value holder pairing a decoded MAVLink frame with a long timestamp. Equality needs an identical
 * timestamp and an equal frame, and the hash code and string form combine both. Frames with the
 * same contents but different timestamps are therefore different entries in sets or maps.
 */
package biz.selrevio.client.flycontrol.mavlink;

import com.divpundir.mavlink.api.MavFrame;

public final class MavFrameWithTimestamp {

    /**
     * The constructor stores any long it is given; no unit or range is checked here.
     */
    public final long timestampUTC;
    public final MavFrame frame;

    public MavFrameWithTimestamp(long timestampUTC, MavFrame frame) {
        this.timestampUTC = timestampUTC;
        this.frame = frame;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MavFrameWithTimestamp)) {
            return false;
        }
        MavFrameWithTimestamp mavFrameWithTimestamp = (MavFrameWithTimestamp) obj;
        if (this.timestampUTC != mavFrameWithTimestamp.timestampUTC) {
            return false;
        }
        // areEqual is null-safe, so equals accepts a null frame.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.frame, mavFrameWithTimestamp.frame)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a timestamp of 2 has Long.hashCode 2, times 31 gives 62, and a frame hash of 5
        // makes 67. hashCode needs a non-null frame, otherwise it throws NullPointerException.
        return this.frame.hashCode() + (Long.hashCode(this.timestampUTC) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MavFrameWithTimestamp(timestampUTC=");
        sb.append(this.timestampUTC);
        sb.append(", frame=");
        sb.append(this.frame);
        sb.append(')');
        return sb.toString();
    }
}
