/*
 * Holds one GGA position report as immutable public fields. Coordinates and time are kept as raw
 * strings with separate direction strings, and the quality and height values are nullable boxed
 * numbers. The constructor refuses null for the five string fields and accepts null for every
 * numeric one. equals, hashCode and toString each walk all twelve fields in declaration order, so
 * instances act as value objects keyed on their full content.
 */
package app.nmea;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.m1_2;

public final class GgaData {
    /**
     * 时间
     */
    public final String time;
    /**
     * 纬度
     */
    public final String latitude;
    /**
     * Kept as the string passed in; only null is rejected, and its content is not checked.
     */
    public final String latitudeDirection;
    /**
     * 经度
     */
    public final String longitude;
    public final String longitudeDirection;
    /**
     * GPS状态
     */
    public final Integer gpsState;
    /**
     * 正在使用的卫星数量
     */
    public final Integer satellites;
    /**
     * 水平精确度
     */
    public final Float horizontalDilution;
    /**
     * 天线离海平面的高度
     */
    public final Float altitude;
    /**
     * 大地水准面高度
     */
    public final Float heightOfGeoid;
    /**
     * 差分时间
     */
    public final Float timeSinceLastDgpsUpdate;
    /**
     * 差分站 ID 号
     */
    public final Integer dgpsStationId;

    /**
     * Each Intrinsics.checkNotNullParameter call throws, naming the argument, when that string is
     * null. The numeric arguments skip the check, so null is a legal value for them, and the other
     * methods handle it as one.
     */
    public GgaData(String time, String latitude, String latitudeDirection, String longitude, String longitudeDirection, Integer gpsState, Integer satellites, Float horizontalDilution, Float altitude, Float heightOfGeoid, Float timeSinceLastDgpsUpdate, Integer dgpsStationId) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(latitudeDirection, "latitudeDirection");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(longitudeDirection, "longitudeDirection");
        this.time = time;
        this.latitude = latitude;
        this.latitudeDirection = latitudeDirection;
        this.longitude = longitude;
        this.longitudeDirection = longitudeDirection;
        this.gpsState = gpsState;
        this.satellites = satellites;
        this.horizontalDilution = horizontalDilution;
        this.altitude = altitude;
        this.heightOfGeoid = heightOfGeoid;
        this.timeSinceLastDgpsUpdate = timeSinceLastDgpsUpdate;
        this.dgpsStationId = dgpsStationId;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null numeric field as null, so an absent value stays
        // visible in the output.
        return "GGAData(time=" + this.time + ", latitude=" + this.latitude + ", latitudeDirection=" + this.latitudeDirection + ", longitude=" + this.longitude + ", longitudeDirection=" + this.longitudeDirection + ", gpsState=" + this.gpsState + ", satellites=" + this.satellites + ", horizontalDilution=" + this.horizontalDilution + ", altitude=" + this.altitude + ", heightOfGeoid=" + this.heightOfGeoid + ", timeSinceLastDgpsUpdate=" + this.timeSinceLastDgpsUpdate + ", dgpsStationId=" + this.dgpsStationId + ")";
    }

    @Override
    public final int hashCode() {
        // Accumulates the hash field by field with multiplier 31, in the same order equals
        // compares them, so equal objects always hash alike.
        int hashCode = this.time.hashCode() * 31;
        int e = m1_2.e(this.latitude, hashCode, 31);
        int e2 = m1_2.e(this.latitudeDirection, e, 31);
        int e3 = m1_2.e(this.longitude, e2, 31);
        int e4 = m1_2.e(this.longitudeDirection, e3, 31);
        Integer num = this.gpsState;
        // A null field adds 0, the same as Integer 0 does, so gpsState null and gpsState 0 collide
        // in the hash; equals still tells them apart.
        int hashCode2 = (((e4 + (num == null ? 0 : num.hashCode())) * 31) + (this.satellites == null ? 0 : this.satellites.hashCode())) * 31;
        Float f = this.horizontalDilution;
        // Float.hashCode uses the float's bit pattern, matching Float.equals: 0.0f and -0.0f hash
        // differently, and all NaN values hash alike.
        int hashCode3 = (hashCode2 + (f == null ? 0 : f.hashCode())) * 31;
        Float f2 = this.altitude;
        int hashCode4 = (hashCode3 + (f2 == null ? 0 : f2.hashCode())) * 31;
        Float f3 = this.heightOfGeoid;
        int hashCode5 = (hashCode4 + (f3 == null ? 0 : f3.hashCode())) * 31;
        Float f4 = this.timeSinceLastDgpsUpdate;
        int hashCode6 = (hashCode5 + (f4 == null ? 0 : f4.hashCode())) * 31;
        Integer num2 = this.dgpsStationId;
        return hashCode6 + (num2 != null ? num2.hashCode() :  0);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without checking any fields.
        if (this == obj) {
            return true;
        }
        // Also returns false for null, since instanceof is false for null.
        if (!(obj instanceof GgaData)) {
            return false;
        }
        GgaData ggaData = (GgaData) obj;
        if (!Intrinsics.areEqual(this.time, ggaData.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, ggaData.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitudeDirection, ggaData.latitudeDirection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, ggaData.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitudeDirection, ggaData.longitudeDirection)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and a null against a value as unequal;
        // otherwise it defers to equals.
        if (!Intrinsics.areEqual(this.gpsState, ggaData.gpsState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.satellites, ggaData.satellites)) {
            return false;
        }
        // Float.equals compares bit patterns, so NaN equals NaN here while 0.0f and -0.0f are
        // unequal, which keeps equals consistent with hashCode.
        if (!Intrinsics.areEqual(this.horizontalDilution, ggaData.horizontalDilution)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.altitude, ggaData.altitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heightOfGeoid, ggaData.heightOfGeoid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeSinceLastDgpsUpdate, ggaData.timeSinceLastDgpsUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dgpsStationId, ggaData.dgpsStationId)) {
            return false;
        }
        return true;
    }
}
