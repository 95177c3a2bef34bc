/*
 * Immutable pair of a measured environment temperature and an expected temperature, with getters
 * and value equality.
 */
package app.camera;

/**
 * The data class for expected environment temperature.
 */
public final class EnvironmentTemp {
    public final float environmentTemp;
    public final float expectTemp;

    public EnvironmentTemp(float environmentTemp, float expectTemp) {
        this.environmentTemp = environmentTemp;
        this.expectTemp = expectTemp;
    }

    public final float getEnvironmentTemp() {
        return this.environmentTemp;
    }

    public final float getExpectTemp() {
        return this.expectTemp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnvironmentTemp)) {
            return false;
        }
        EnvironmentTemp other = (EnvironmentTemp) obj;
        // Float.compare is used instead of ==, which makes NaN equal to NaN and keeps 0.0 and -0.0
        // apart. This matches Float.hashCode, so equal objects hash alike.
        return Float.compare(this.environmentTemp, other.environmentTemp) == 0 && Float.compare(this.expectTemp, other.expectTemp) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.environmentTemp) * 31) + Float.hashCode(this.expectTemp);
    }

    @Override
    public final String toString() {
        return "EnvironmentTemp(environmentTemp=" + this.environmentTemp + ", expectTemp=" + this.expectTemp + ")";
    }
}
