/*
 * Immutable record of one frame for the smoothing queue, with its sequence number, timestamp, and
 * config and key flags, compared and hashed by content.
 */
package biz.selrevio.protocol.rtsp;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class SmoothFrame {
    public final byte[] frame;
    public final boolean isConfig;
    public final boolean isKey;
    public final int seq;
    public final long timestamp;

    public SmoothFrame(byte[] frame, int seq, long timestamp, boolean isConfig, boolean isKey) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        // The array is stored as given, not copied, so later writes by the caller show up in the
        // frame.
        this.frame = frame;
        this.seq = seq;
        this.timestamp = timestamp;
        this.isConfig = isConfig;
        this.isKey = isKey;
    }

    public int hashCode() {
        // Hashes the frame bytes, seq and timestamp only. Leaving out the two flags stays
        // consistent with equals, since equal frames share those three values.
        return (((Arrays.hashCode(this.frame) * 31) + this.seq) * 31) + Long.hashCode(this.timestamp);
    }

    public String toString() {
        return "SmoothFrame(frame=" + Arrays.toString(this.frame) + ", seq=" + this.seq + ", timestamp=" + this.timestamp + ", isConfig=" + this.isConfig + ", isKey=" + this.isKey + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmoothFrame)) {
            return false;
        }
        SmoothFrame smoothFrame = (SmoothFrame) obj;
        // Compares the frame bytes by content, then seq, timestamp and both flags, returning false
        // at the first difference.
        if (Arrays.equals(this.frame, smoothFrame.frame)) {

        } else {
            return false;
        }

        if (this.seq == smoothFrame.seq) {

        } else {
            return false;
        }
        if (this.timestamp == smoothFrame.timestamp) {

        } else {
            return false;
        }
        if (this.isConfig == smoothFrame.isConfig) {

        } else {
            return false;
        }
        if ((this.isKey == smoothFrame.isKey)) {

        } else {
            return false;
        }
        return true;
    }
}
