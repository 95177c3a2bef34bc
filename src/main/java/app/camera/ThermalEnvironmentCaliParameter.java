/*
 * Immutable set of thermal measurement environment values: target distance and emissivity,
 * atmospheric and reflected temperatures, and an integer humidity. The values are stored
 * unchecked, and equality and hashing cover all five.
 */
package app.camera;

/**
 * The data class for thermal environment calibration parameters.
 */
public final class ThermalEnvironmentCaliParameter {
    public final float atmosphericTemp;
    public final int ambientHumidity;
    public final float reflectTemp;
    public final float targetDistance;
    public final float targetEmissivity;

    /**
     * The arguments arrive as distance, emissivity, atmospheric temperature, reflected
     * temperature, then humidity. equals, hashCode and toString use a different order: distance,
     * emissivity, humidity, atmospheric, reflected.
     */
    public ThermalEnvironmentCaliParameter(float targetDistance, float targetEmissivity, float atmosphericTemp, float reflectTemp, int ambientHumidity) {
        this.targetDistance = targetDistance;
        this.targetEmissivity = targetEmissivity;
        this.ambientHumidity = ambientHumidity;
        this.atmosphericTemp = atmosphericTemp;
        this.reflectTemp = reflectTemp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThermalEnvironmentCaliParameter)) {
            return false;
        }
        ThermalEnvironmentCaliParameter thermalEnvironmentCaliParameter = (ThermalEnvironmentCaliParameter) obj;
        // The float fields go through Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with Float.hashCode.
        return Float.compare(this.targetDistance, thermalEnvironmentCaliParameter.targetDistance) == 0 && Float.compare(this.targetEmissivity, thermalEnvironmentCaliParameter.targetEmissivity) == 0 && this.ambientHumidity == thermalEnvironmentCaliParameter.ambientHumidity && Float.compare(this.atmosphericTemp, thermalEnvironmentCaliParameter.atmosphericTemp) == 0 && Float.compare(this.reflectTemp, thermalEnvironmentCaliParameter.reflectTemp) == 0;
    }

    @Override
    public final int hashCode() {
        // The field order here matters only for the hash value. Changing it does not affect
        // equality.
        return (((((((Float.hashCode(this.targetDistance) * 31) + Float.hashCode(this.targetEmissivity)) * 31) + Integer.hashCode(this.ambientHumidity)) * 31) + Float.hashCode(this.atmosphericTemp)) * 31) + Float.hashCode(this.reflectTemp);
    }

    @Override
    public final String toString() {
        return "ThermalEnvironmentCaliParameter(targetDistance=" + this.targetDistance + ", targetEmissivity=" + this.targetEmissivity + ", ambientHumidity=" + this.ambientHumidity + ", atmosphericTemp=" + this.atmosphericTemp + ", reflectTemp=" + this.reflectTemp + ")";
    }
}
