/*
 * Holds one satellite entry from a GSV report together with its message counters, all as nullable
 * boxed numbers. The constructor checks nothing, so any field may be null. equals, hashCode and
 * toString treat null as a normal value and cover all seven fields in declaration order.
 */
package app.nmea;

import kotlin.jvm.internal.Intrinsics;

public final class GsvData {
    /**
     * GSV语句的总数
     */
    public final Integer totalMessageCount;
    /**
     * 当前GSV语句的号码
     */
    public final Integer messageNumber;
    /**
     * 可见卫星的总数
     */
    public final Integer satelliteCount;
    /**
     * 卫星编号
     */
    public final Integer satelliteNumber;
    /**
     * 卫星仰角
     */
    public final Float elevation;
    /**
     * 卫星方位角
     */
    public final Float azimuth;
    /**
     * 信噪比
     */
    public final Float snr;

    /**
     * No null checks are made: every argument is stored as given, so an all-null instance is
     * valid.
     */
    public GsvData(Integer totalMessageCount, Integer messageNumber, Integer satelliteCount, Integer satelliteNumber, Float elevation, Float azimuth, Float snr) {
        this.totalMessageCount = totalMessageCount;
        this.messageNumber = messageNumber;
        this.satelliteCount = satelliteCount;
        this.satelliteNumber = satelliteNumber;
        this.elevation = elevation;
        this.azimuth = azimuth;
        this.snr = snr;
    }

    @Override
    public final int hashCode() {
        Integer num = this.totalMessageCount;
        // Folds the first five fields with multiplier 31, each null adding 0. For example, with
        // all fields null every step yields 0 and the final hash is 0.
        int hashCode = (((((((((num == null ? 0 : num.hashCode()) * 31) + (this.messageNumber == null ? 0 : this.messageNumber.hashCode())) * 31) + (this.satelliteCount == null ? 0 : this.satelliteCount.hashCode())) * 31) + (this.satelliteNumber == null ? 0 : this.satelliteNumber.hashCode())) * 31) + (this.elevation == null ? 0 : this.elevation.hashCode())) * 31;
        Float f = this.azimuth;
        int hashCode2 = (hashCode + (f == null ? 0 : f.hashCode())) * 31;
        Float f2 = this.snr;
        // azimuth and snr finish the chain in the order equals uses, keeping equal objects at
        // equal hashes.
        return hashCode2 + (f2 != null ? f2.hashCode() :  0);
    }

    @Override
    public final String toString() {
        // Null fields print as null, and the label is GSVData.
        return "GSVData(totalMessageCount=" + this.totalMessageCount + ", messageNumber=" + this.messageNumber + ", satelliteCount=" + this.satelliteCount + ", satelliteNumber=" + this.satelliteNumber + ", elevation=" + this.elevation + ", azimuth=" + this.azimuth + ", snr=" + this.snr + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GsvData)) {
            return false;
        }
        GsvData gsvData = (GsvData) obj;
        // Intrinsics.areEqual lets two null counters match, so instances that both lack the same
        // fields are still equal.
        if (!Intrinsics.areEqual(this.totalMessageCount, gsvData.totalMessageCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageNumber, gsvData.messageNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.satelliteCount, gsvData.satelliteCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.satelliteNumber, gsvData.satelliteNumber)) {
            return false;
        }
        // Float fields use Float.equals, under which NaN equals NaN and 0.0f differs from -0.0f.
        if (!Intrinsics.areEqual(this.elevation, gsvData.elevation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.azimuth, gsvData.azimuth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snr, gsvData.snr)) {
            return false;
        }
        return true;
    }
}
