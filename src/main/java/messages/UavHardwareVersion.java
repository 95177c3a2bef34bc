package messages;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.text.m1_2;
import java.util.List;
import java.util.Objects;

/**
 * Mutable record of a hardware version: major and minor numbers plus uniqueId and certificate
 * lists. equals and hashCode read all four fields in the same order and compare the lists by
 * content.
 */
public final class UavHardwareVersion {
    public int major;
    public int minor;
    public List uniqueId;
    public List certificate;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UavHardwareVersion)) {
            return false;
        } else {
            UavHardwareVersion that = (UavHardwareVersion)other;
            if (this.major != that.major) {
                return false;
            } else if (this.minor != that.minor) {
                // Intrinsics.areEqual defers to List.equals. Lists with equal elements in equal
                // order match even when they are different objects, and two nulls match.
                return false;
            } else if (!Intrinsics.areEqual(this.uniqueId, that.uniqueId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.certificate, that.certificate);
            }
        }
    }

    @Override
    public int hashCode() {
        // major times 31 starts the hash; minor and uniqueId are then passed with the running
        // result and 31 to helper calls.
        int result = Integer.hashCode(this.major) * 31;
        result = androidx.activity.b_2.d(this.minor, result, 31);
        result = androidx.compose.foundation.text.m1_2.f(this.uniqueId, result, 31);
        // A null certificate hashes as zero.
        return Objects.hashCode(this.certificate) + result;
    }

    @Override
    public String toString() {
        return m1_2.o(new StringBuilder("UavHardwareVersion(major=").append(this.major)
                .append(", minor=").append(this.minor).append(", uniqueId=").append(this.uniqueId)
                .append(", certificate="), this.certificate, ')');
    }
}
