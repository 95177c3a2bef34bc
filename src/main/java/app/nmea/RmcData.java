/*
 * Holds one RMC report. Time, status, date, the coordinates with their direction strings and the
 * magnetic variation direction are non-null strings, while speed, course and magnetic variation
 * are nullable floats. The constructor rejects null for the eight string arguments only. equals,
 * hashCode and toString all run through the eleven fields in declaration order, so an instance
 * acts as a value keyed on its full content.
 */
package app.nmea;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.m1_2;

public final class RmcData {
    /**
     * 时间
     */
    public final String time;
    /**
     * 状态
     */
    public final String status;
    /**
     * 纬度
     */
    public final String latitude;
    /**
     * 纬度方向
     */
    public final String latitudeDirection;
    /**
     * 经度
     */
    public final String longitude;
    /**
     * 经度方向
     */
    public final String longitudeDirection;
    /**
     * 速度
     */
    public final Float speed;
    /**
     * 航向
     */
    public final Float course;
    /**
     * 日期
     */
    public final String date;
    /**
     * 磁偏角
     */
    public final Float magneticVariation;
    /**
     * 磁偏角方向
     */
    public final String magneticVariationDirection;

    /**
     * Each checkNotNullParameter call throws, naming the argument, on a null string. Dates and
     * times are stored unparsed, so any non-null text, including an empty string, is accepted.
     */
    public RmcData(String time, String status, String latitude, String latitudeDirection, String longitude, String longitudeDirection, Float speed, Float course, String date, Float magneticVariation, String magneticVariationDirection) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(latitudeDirection, "latitudeDirection");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(longitudeDirection, "longitudeDirection");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(magneticVariationDirection, "magneticVariationDirection");
        this.time = time;
        this.status = status;
        this.latitude = latitude;
        this.latitudeDirection = latitudeDirection;
        this.longitude = longitude;
        this.longitudeDirection = longitudeDirection;
        this.speed = speed;
        this.course = course;
        this.date = date;
        this.magneticVariation = magneticVariation;
        this.magneticVariationDirection = magneticVariationDirection;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once.
        if (this == obj) {
            return true;
        }
        // Null and other types, including the other report classes with similar fields, are
        // unequal.
        if (!(obj instanceof RmcData)) {
            return false;
        }

        RmcData rmcData = (RmcData) obj;
        if (!Intrinsics.areEqual(this.time, rmcData.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, rmcData.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, rmcData.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitudeDirection, rmcData.latitudeDirection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, rmcData.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitudeDirection, rmcData.longitudeDirection)) {
            return false;
        }
        // Float fields go through areEqual, so two nulls match; under Float.equals, NaN matches
        // NaN and 0.0f differs from -0.0f.
        if (!Intrinsics.areEqual(this.speed, rmcData.speed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.course, rmcData.course)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, rmcData.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.magneticVariation, rmcData.magneticVariation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.magneticVariationDirection, rmcData.magneticVariationDirection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash in the order equals compares fields, with multiplier 31, so equal
        // objects hash the same.
        int hashCode = this.time.hashCode() * 31;
        int e = m1_2.e(this.status, hashCode, 31);
        int e2 = m1_2.e(this.latitude, e, 31);
        int e3 = m1_2.e(this.latitudeDirection, e2, 31);
        int e4 = m1_2.e(this.longitude, e3, 31);
        int e5 = m1_2.e(this.longitudeDirection, e4, 31);
        // Reads the same field as this.speed; a null speed adds 0.
        Float f = speed;
        int hashCode2 = (e5 + (f == null ? 0 : f.hashCode())) * 31;
        Float f2 = this.course;
        // The date string joins the fold between course and magneticVariation, matching its place
        // among the fields.
        int e6 = m1_2.e(this.date, (hashCode2 + (f2 == null ? 0 : f2.hashCode())) * 31, 31);
        Float f3 = this.magneticVariation;
        // magneticVariationDirection is hashed directly, relying on the constructor's non-null
        // check. A null magneticVariation adds 0, as does 0.0f, whose bit pattern is zero.
        return ((e6 + (f3 != null ? f3.hashCode() :  0)) * 31) + this.magneticVariationDirection.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the text piece by piece in field order under the label RMCData; null floats print
        // as null.
        StringBuilder sb = new StringBuilder("RMCData(time=");
        sb.append(this.time);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", latitudeDirection=");
        sb.append(this.latitudeDirection);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", longitudeDirection=");
        sb.append(this.longitudeDirection);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", course=");
        sb.append(this.course);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", magneticVariation=");
        sb.append(this.magneticVariation);
        sb.append(", magneticVariationDirection=");
        return m1_2.p(sb, this.magneticVariationDirection, ')');
    }
}
