/*
 * Mutable record describing one compass: its id, parameter id, type, bus kind, bus number, address
 * and orientation. equals, hashCode and toString all read the same seven fields, so records with
 * equal fields act as one key in hash-based collections. Because the fields are public and
 * writable, changing one after the record is stored in a HashSet or used as a map key changes its
 * hash.
 */
package messages;

import kotlin.jvm.internal.Intrinsics;

public final class CompassDevice {
    public int compassId;
    public String compassParamId;
    public String compassType;
    public String busType;
    public int bus;
    public int address;
    public CompassOrientation orientation;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompassDevice)) {
            return false;
        } else {
            CompassDevice that = (CompassDevice)other;
            // The cheapest int check comes first. The three strings go through
            // Intrinsics.areEqual, which treats two nulls as equal, and orientation is compared by
            // reference.
            if (this.compassId != that.compassId) {
                return false;
            } else if (!Intrinsics.areEqual(this.compassParamId, that.compassParamId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.compassType, that.compassType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.busType, that.busType)) {
                return false;
            } else if (this.bus != that.bus) {
                return false;
            } else if (this.address != that.address) {
                return false;
            } else {
                return this.orientation == that.orientation;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.compassId) * 31;
        result = androidx.compose.foundation.text.m1_2.e(this.compassParamId, result, 31);
        result = androidx.compose.foundation.text.m1_2.e(this.compassType, result, 31);
        result = androidx.compose.foundation.text.m1_2.e(this.busType, result, 31);
        result = androidx.activity.b_2.d(this.bus, result, 31);
        result = androidx.activity.b_2.d(this.address, result, 31);
        CompassOrientation orientation = this.orientation;
        // A null orientation adds 0 instead of throwing, matching equals, where two null
        // orientations compare equal.
        return result + (orientation == null ? 0 : orientation.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CompassDevice(compassId=").append(this.compassId).append(", compassParamId=").append(this.compassParamId).append(", compassType=").append(this.compassType).append(", busType=").append(this.busType).append(", bus=").append(this.bus).append(", address=").append(this.address).append(", orientation=").append(this.orientation).append(")");
        return builder.toString();
    }
}
