package app.camera;

/**
 * Capture result for a single shot that holds only a success flag. Equality and hashing depend on
 * that flag alone.
 */
public final class SingleResult extends CaptureResult {
    public final boolean isSuccess;

    public SingleResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleResult)) {
            return false;
        }
        return this.isSuccess == ((SingleResult) obj).isSuccess;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 when successful and 1237 otherwise.
        return Boolean.hashCode(this.isSuccess);
    }

    @Override
    public final String toString() {
        return "Single(isSuccess=" + this.isSuccess + ")";
    }
}
