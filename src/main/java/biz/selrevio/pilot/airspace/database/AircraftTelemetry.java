/*
 * An immutable value holder for five optional flight readings: speed, heading, longitude, latitude
 * and altitude. Equality, hashing and the text form are all computed field by field. Any reading
 * may be null, and the no-argument constructor leaves every reading null.
 */
package biz.selrevio.pilot.airspace.database;

public final class AircraftTelemetry {
    public final Float speed;
    public final Float heading;
    public final Double longitude;
    public final Double latitude;
    public final Float altitude;

    /**
     * Creates an instance in which all five readings are null, meaning nothing is known yet.
     */
    public AircraftTelemetry() {
        this(null, null, null, null, null);
    }

    public AircraftTelemetry(Float speed, Float heading, Double longitude, Double latitude, Float altitude) {
        this.speed = speed;
        this.heading = heading;
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AircraftTelemetry)) {
            return false;
        }
        AircraftTelemetry aircraftTelemetry = (AircraftTelemetry) object;
        // areEqual treats two nulls as equal and otherwise uses the boxed equals. Under that rule
        // NaN equals NaN, while 0.0 and -0.0 are different.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.speed, aircraftTelemetry.speed)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.heading, aircraftTelemetry.heading)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.longitude, aircraftTelemetry.longitude)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.latitude, aircraftTelemetry.latitude)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.altitude, aircraftTelemetry.altitude);
    }

    @Override
    public final int hashCode() {
        Float speed = this.speed;
        // Uses a 31-multiplier chain in field order, with a null field counting as 0. With every
        // field null, each step stays 0 and the result is 0. Only the last field is added without
        // a further multiply.
        int hash = (speed == null ? 0 : speed.hashCode()) * 31;
        Float heading = this.heading;
        int hash2 = (hash + (heading == null ? 0 : heading.hashCode())) * 31;
        Double longitude = this.longitude;
        int hash3 = (hash2 + (longitude == null ? 0 : longitude.hashCode())) * 31;
        Double latitude = this.latitude;
        int hash4 = (hash3 + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Float altitude = this.altitude;
        return hash4 + (altitude != null ? altitude.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AircraftTelemetry(speed=" + this.speed + ", heading=" + this.heading + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", altitude=" + this.altitude + ")";
    }
}
