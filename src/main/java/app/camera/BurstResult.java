package app.camera;

/**
 * Capture result for a burst that records only success or failure. Two instances are equal when
 * their flags match.
 */
public final class BurstResult extends CaptureResult {
    public final boolean isSuccess;

    public BurstResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BurstResult)) {
            return false;
        }
        return this.isSuccess == ((BurstResult) obj).isSuccess;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for success and 1237 for failure, which are the Boolean.hashCode values.
        return Boolean.hashCode(this.isSuccess);
    }

    @Override
    public final String toString() {
        return "Burst(isSuccess=" + this.isSuccess + ")";
    }
}
