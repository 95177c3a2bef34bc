/*
 * Immutable temperature reading at an integer x, y point. Equality requires the temperature,
 * compared with Float.compare, and both coordinates to match.
 */
package app.camera;

/**
 * The data class for pointer temperature. The coordinate position is specified in the constructor.
 */
public final class PointerTemperature {
    public final float temp;
    public final int x;
    public final int y;

    public PointerTemperature(float temp, int x, int y) {
        this.temp = temp;
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerTemperature)) {
            return false;
        }
        PointerTemperature pointerTemperature = (PointerTemperature) obj;
        return Float.compare(this.temp, pointerTemperature.temp) == 0 && this.x == pointerTemperature.x && this.y == pointerTemperature.y;
    }

    @Override
    public final int hashCode() {
        // For example, a temperature of 0.0f hashes to 0, so the point (2, 3) gives (0*31+2)*31+3
        // = 65.
        return (((Float.hashCode(this.temp) * 31) + Integer.hashCode(this.x)) * 31) + Integer.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return "PointerTemperature(temp=" + this.temp + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
