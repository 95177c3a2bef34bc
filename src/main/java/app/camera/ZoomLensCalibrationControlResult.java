/*
 * Immutable pair of a boolean result and an int targetDistance, with value equality, hashing and
 * printing.
 */
package app.camera;

public final class ZoomLensCalibrationControlResult {

    public final boolean result;

    public final int targetDistance;

    public ZoomLensCalibrationControlResult(boolean result, int targetDistance) {
        this.result = result;
        this.targetDistance = targetDistance;
    }

    @Override
    public final String toString() {
        // Prints both fields, e.g. ZoomLensCalibrationControlResult(result=true,
        // targetDistance=10).
        return "ZoomLensCalibrationControlResult(result=" + this.result + ", targetDistance=" + this.targetDistance + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ZoomLensCalibrationControlResult) {
            ZoomLensCalibrationControlResult other = (ZoomLensCalibrationControlResult) obj;
            return this.result == other.result && this.targetDistance == other.targetDistance;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; example: result = true and
        // targetDistance = 10 give 1231 * 31 + 10 = 38171.
        return Integer.hashCode(this.targetDistance) + (Boolean.hashCode(this.result) * 31);
    }
}
