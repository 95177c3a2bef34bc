package app.camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * Capture result for interval shooting that holds the capture state plus the remaining time in
 * seconds and the remaining shot count. All three are part of equality.
 */
public final class IntervalResult extends CaptureResult {
    public final int remainCount;
    public final int remainTimeSec;
    public final CaptureState status;

    /**
     * The argument order is state, time, then count. Swapping the two ints compiles without error
     * but changes their meaning.
     */
    public IntervalResult(CaptureState captureState, int remainTimeSec, int remainCount) {
        super();
        Intrinsics.checkNotNullParameter(captureState, "status");
        this.status = captureState;
        this.remainTimeSec = remainTimeSec;
        this.remainCount = remainCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntervalResult)) {
            return false;
        }
        IntervalResult other = (IntervalResult) obj;
        return this.status == other.status && this.remainTimeSec == other.remainTimeSec && this.remainCount == other.remainCount;
    }

    @Override
    public final int hashCode() {
        // For example, remainTimeSec 10 and remainCount 2 give (h*31+10)*31+2, where h is the
        // state's hash.
        return (((this.status.hashCode() * 31) + Integer.hashCode(this.remainTimeSec)) * 31) + Integer.hashCode(this.remainCount);
    }

    @Override
    public final String toString() {
        return "Interval(status=" + this.status + ", remainTimeSec=" + this.remainTimeSec + ", remainCount=" + this.remainCount + ")";
    }
}
