/*
 * Immutable bundle of one set of weather readings: air temperature, humidity, absolute pressure,
 * relative and true wind, compass heading, visibility, barometric altitude, dust and particulate
 * levels, UV, illuminance and radiation. Units are carried in the field names. The two wind
 * directions and the compass heading are shorts, the UV index is a byte, and the rest are floats.
 * equals, hashCode and toString each take all eighteen fields in declaration order, so adding a
 * field means updating all three plus the constructor.
 */
package messages;

public final class MeteorologicalSensorData {
    public final float airTemperatureC;
    public final float relativeHumidityPct;
    public final float pressureAbsHpa;
    /**
     * A short holds whole numbers only, so any fraction of a degree is gone before it is stored
     * here; the range is -32768 to 32767.
     */
    public final short relativeWindDirDeg;
    public final float relativeWindSpeedMS;
    public final short compassHdgDeg;
    public final float visibilityM;
    public final float trueWindSpeedMS;
    public final short trueWindDirDeg;
    public final float baroAltitudeM;
    /**
     * dustConcentrationUgM3, pm1UgM3 and pm10UgM3 are independent floats, and no relation between
     * them is enforced here.
     */
    public final float dustConcentrationUgM3;
    public final float pm1UgM3;
    public final float pm10UgM3;
    public final float uvWM2;
    /**
     * Signed byte, so a uvIndex above 127 would be stored as negative.
     */
    public final byte uvIndex;
    public final float illuminanceLux;
    /**
     * Stored as given; nothing in this class accumulates or resets the daily figure.
     */
    public final float dailyRadiationKj;
    public final float solarRadiationWM2;

    /**
     * Takes all eighteen readings by position, in declaration order. Fourteen of them are floats,
     * so swapping two float arguments still compiles and silently mislabels the readings.
     */
    public MeteorologicalSensorData(float airTemperatureC, float relativeHumidityPct, float pressureAbsHpa, short relativeWindDirDeg, float relativeWindSpeedMS, short compassHdgDeg, float visibilityM, float trueWindSpeedMS, short trueWindDirDeg, float baroAltitudeM, float dustConcentrationUgM3, float pm1UgM3, float pm10UgM3, float uvWM2, byte uvIndex, float illuminanceLux, float dailyRadiationKj, float solarRadiationWM2) {
        this.airTemperatureC = airTemperatureC;
        this.relativeHumidityPct = relativeHumidityPct;
        this.pressureAbsHpa = pressureAbsHpa;
        this.relativeWindDirDeg = relativeWindDirDeg;
        this.relativeWindSpeedMS = relativeWindSpeedMS;
        this.compassHdgDeg = compassHdgDeg;
        this.visibilityM = visibilityM;
        this.trueWindSpeedMS = trueWindSpeedMS;
        this.trueWindDirDeg = trueWindDirDeg;
        this.baroAltitudeM = baroAltitudeM;
        this.dustConcentrationUgM3 = dustConcentrationUgM3;
        this.pm1UgM3 = pm1UgM3;
        this.pm10UgM3 = pm10UgM3;
        this.uvWM2 = uvWM2;
        this.uvIndex = uvIndex;
        this.illuminanceLux = illuminanceLux;
        this.dailyRadiationKj = dailyRadiationKj;
        this.solarRadiationWM2 = solarRadiationWM2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeteorologicalSensorData)) {
            return false;
        }
        MeteorologicalSensorData meteorologicalSensorData = (MeteorologicalSensorData) obj;
        // Float.compare is used rather than == so that NaN equals NaN and 0.0f differs from -0.0f,
        // matching Float.hashCode. With ==, two objects that both hold NaN humidity would be
        // unequal even though their hashes match.
        return Float.compare(this.airTemperatureC, meteorologicalSensorData.airTemperatureC) == 0 && Float.compare(this.relativeHumidityPct, meteorologicalSensorData.relativeHumidityPct) == 0 && Float.compare(this.pressureAbsHpa, meteorologicalSensorData.pressureAbsHpa) == 0 && this.relativeWindDirDeg == meteorologicalSensorData.relativeWindDirDeg && Float.compare(this.relativeWindSpeedMS, meteorologicalSensorData.relativeWindSpeedMS) == 0 && this.compassHdgDeg == meteorologicalSensorData.compassHdgDeg && Float.compare(this.visibilityM, meteorologicalSensorData.visibilityM) == 0 && Float.compare(this.trueWindSpeedMS, meteorologicalSensorData.trueWindSpeedMS) == 0 && this.trueWindDirDeg == meteorologicalSensorData.trueWindDirDeg && Float.compare(this.baroAltitudeM, meteorologicalSensorData.baroAltitudeM) == 0 && Float.compare(this.dustConcentrationUgM3, meteorologicalSensorData.dustConcentrationUgM3) == 0 && Float.compare(this.pm1UgM3, meteorologicalSensorData.pm1UgM3) == 0 && Float.compare(this.pm10UgM3, meteorologicalSensorData.pm10UgM3) == 0 && Float.compare(this.uvWM2, meteorologicalSensorData.uvWM2) == 0 && this.uvIndex == meteorologicalSensorData.uvIndex && Float.compare(this.illuminanceLux, meteorologicalSensorData.illuminanceLux) == 0 && Float.compare(this.dailyRadiationKj, meteorologicalSensorData.dailyRadiationKj) == 0 && Float.compare(this.solarRadiationWM2, meteorologicalSensorData.solarRadiationWM2) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash begins with airTemperatureC times 31 and then folds in each further field in
        // declaration order, passing 31 at every step.
        int hash = Float.hashCode(this.airTemperatureC) * 31;
        hash = androidx.activity.b_2.c(this.relativeHumidityPct, hash, 31);
        hash = androidx.activity.b_2.c(this.pressureAbsHpa, hash, 31);
        // The short and byte fields (the wind directions, the heading and uvIndex) go through
        // different helpers from the floats but keep their place in the chain.
        hash = s4.d_2.d(this.relativeWindDirDeg, hash, 31);
        hash = androidx.activity.b_2.c(this.relativeWindSpeedMS, hash, 31);
        hash = s4.d_2.d(this.compassHdgDeg, hash, 31);
        hash = androidx.activity.b_2.c(this.visibilityM, hash, 31);
        hash = androidx.activity.b_2.c(this.trueWindSpeedMS, hash, 31);
        hash = s4.d_2.d(this.trueWindDirDeg, hash, 31);
        hash = androidx.activity.b_2.c(this.baroAltitudeM, hash, 31);
        hash = androidx.activity.b_2.c(this.dustConcentrationUgM3, hash, 31);
        hash = androidx.activity.b_2.c(this.pm1UgM3, hash, 31);
        hash = androidx.activity.b_2.c(this.pm10UgM3, hash, 31);
        hash = androidx.activity.b_2.c(this.uvWM2, hash, 31);
        hash = s4.d_2.a(this.uvIndex, hash, 31);
        hash = androidx.activity.b_2.c(this.illuminanceLux, hash, 31);
        hash = androidx.activity.b_2.c(this.dailyRadiationKj, hash, 31);
        // solarRadiationWM2 is added last, with no further multiply, ending the chain.
        return Float.hashCode(this.solarRadiationWM2) + hash;
    }

    @Override
    public final String toString() {
        // These labels match the field names exactly, unlike the shortened labels in
        // MeteorologicalGnssData.
        StringBuilder sb = new StringBuilder("MeteorologicalSensorData(airTemperatureC=");
        sb.append(this.airTemperatureC);
        sb.append(", relativeHumidityPct=");
        sb.append(this.relativeHumidityPct);
        sb.append(", pressureAbsHpa=");
        sb.append(this.pressureAbsHpa);
        sb.append(", relativeWindDirDeg=");
        androidx.fragment.app.u_2.x(this.relativeWindDirDeg, sb, ", relativeWindSpeedMS=");
        sb.append(this.relativeWindSpeedMS);
        sb.append(", compassHdgDeg=");
        androidx.fragment.app.u_2.x(this.compassHdgDeg, sb, ", visibilityM=");
        sb.append(this.visibilityM);
        sb.append(", trueWindSpeedMS=");
        sb.append(this.trueWindSpeedMS);
        sb.append(", trueWindDirDeg=");
        androidx.fragment.app.u_2.x(this.trueWindDirDeg, sb, ", baroAltitudeM=");
        sb.append(this.baroAltitudeM);
        sb.append(", dustConcentrationUgM3=");
        sb.append(this.dustConcentrationUgM3);
        sb.append(", pm1UgM3=");
        sb.append(this.pm1UgM3);
        sb.append(", pm10UgM3=");
        sb.append(this.pm10UgM3);
        sb.append(", uvWM2=");
        sb.append(this.uvWM2);
        sb.append(", uvIndex=");
        s4.d_2.k(this.uvIndex, sb, ", illuminanceLux=");
        sb.append(this.illuminanceLux);
        sb.append(", dailyRadiationKj=");
        sb.append(this.dailyRadiationKj);
        sb.append(", solarRadiationWM2=");
        return androidx.activity.b_2.n(sb, this.solarRadiationWM2, ')');
    }
}
