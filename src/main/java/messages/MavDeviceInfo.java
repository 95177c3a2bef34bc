package messages;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable record of a device's official, middleware and board version strings, its vendor and
 * product ids, and a uid. equals and hashCode read all six fields. A record whose fields change
 * after it is put in a HashSet or used as a map key can no longer be found there.
 */
public final class MavDeviceInfo {
    public String officialVersion;
    public String middlewareVersion;
    public String boardVersion;
    public int vendorId;
    public int productId;
    public String uid;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MavDeviceInfo)) {
            return false;
        } else {
            MavDeviceInfo that = (MavDeviceInfo)other;
            // String fields go through Intrinsics.areEqual, which treats two nulls as equal and
            // otherwise uses String.equals; the ints are compared directly.
            if (!Intrinsics.areEqual(this.officialVersion, that.officialVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.middlewareVersion, that.middlewareVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.boardVersion, that.boardVersion)) {
                return false;
            } else if (this.vendorId != that.vendorId) {
                return false;
            } else if (this.productId != that.productId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.uid, that.uid);
            }
        }
    }

    @Override
    public int hashCode() {
        // A null officialVersion or uid hashes as zero.
        int result = (this.officialVersion == null ? 0 : this.officialVersion.hashCode()) * 31;
        // The remaining fields are passed, in declaration order, with the running result and 31 to
        // helper calls, and uid is added last.
        result = androidx.compose.foundation.text.m1_2.e(this.middlewareVersion, result, 31);
        result = androidx.compose.foundation.text.m1_2.e(this.boardVersion, result, 31);
        result = androidx.activity.b_2.d(this.vendorId, result, 31);
        result = androidx.activity.b_2.d(this.productId, result, 31);
        return (this.uid == null ? 0 : this.uid.hashCode()) + result;
    }

    @Override
    public String toString() {
        return androidx.compose.foundation.text.m1_2.p(new StringBuilder("MavDeviceInfo(officialVersion=")
                .append(this.officialVersion).append(", middlewareVersion=").append(this.middlewareVersion)
                .append(", boardVersion=").append(this.boardVersion).append(", vendorId=").append(this.vendorId)
                .append(", productId=").append(this.productId).append(", uid="), this.uid, ')');
    }
}
