/*
 * Capture result for continuous shooting that holds the capture state and how many frames were
 * captured. Equality compares both.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class ContinuousResult extends CaptureResult {
    public final int capturedCount;
    public final CaptureState status;

    public ContinuousResult(CaptureState captureState, int capturedCount) {
        super();
        // A null state is rejected here, so hashCode can dereference status without a check.
        Intrinsics.checkNotNullParameter(captureState, "status");
        this.status = captureState;
        this.capturedCount = capturedCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinuousResult)) {
            return false;
        }
        ContinuousResult other = (ContinuousResult) obj;
        return this.status == other.status && this.capturedCount == other.capturedCount;
    }

    @Override
    public final int hashCode() {
        // For example, a capturedCount of 3 adds 3 to the state's hash multiplied by 31.
        return (this.status.hashCode() * 31) + Integer.hashCode(this.capturedCount);
    }

    @Override
    public final String toString() {
        return "Continuous(status=" + this.status + ", capturedCount=" + this.capturedCount + ")";
    }
}
