/*
 * Holds one GLL position report as six immutable, non-null strings: coordinates with their
 * direction strings, time and status. Nothing is parsed into numbers, so every value is kept
 * exactly as given. equals, hashCode and toString all cover the six fields in declaration order.
 */
package app.nmea;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.m1_2;

public final class GllData {
    /**
     * 纬度
     */
    public final String latitude;
    public final String latitudeDirection;
    /**
     * 经度
     */
    public final String longitude;
    public final String longitudeDirection;
    /**
     * 时间
     */
    public final String time;
    /**
     * 状态
     */
    public final String status;

    /**
     * Every argument is checked for null, and the constructor throws, naming the argument, at the
     * first null one; empty strings pass.
     */
    public GllData(String latitude, String latitudeDirection, String longitude, String longitudeDirection, String time, String status) {
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(latitudeDirection, "latitudeDirection");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(longitudeDirection, "longitudeDirection");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(status, "status");
        this.latitude = latitude;
        this.latitudeDirection = latitudeDirection;
        this.longitude = longitude;
        this.longitudeDirection = longitudeDirection;
        this.time = time;
        this.status = status;
    }

    @Override
    public final String toString() {
        // The printed label is GLLData rather than the class name.
        return m1_2.p(new StringBuilder("GLLData(latitude=").append(this.latitude).append(", latitudeDirection=").append(this.latitudeDirection).append(", longitude=").append(this.longitude).append(", longitudeDirection=").append(this.longitudeDirection).append(", time=").append(this.time).append(", status="), this.status, ')');
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on latitude and status with no null branch, relying on the
        // constructor's checks. The hash of latitude, times 31, seeds the nested calls, and the
        // hash of status is added last.
        return m1_2.e(this.time, m1_2.e(this.longitudeDirection, m1_2.e(this.longitude, m1_2.e(this.latitudeDirection, this.latitude.hashCode() * 31, 31), 31), 31), 31) + this.status.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true.
        if (this == obj) {
            return true;
        }
        // Null or any other type is unequal.
        if (!(obj instanceof GllData)) {
            return false;
        }
        GllData gllData = (GllData) obj;
        // Fields compare as strings in the same order hashCode uses; case and spacing count, so N
        // and n differ.
        if (!Intrinsics.areEqual(this.latitude, gllData.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitudeDirection, gllData.latitudeDirection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, gllData.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitudeDirection, gllData.longitudeDirection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, gllData.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, gllData.status)) {
            return false;
        }
        return true;
    }
}
