package messages;

/**
 * Mutable record of a software version: major, minor, a vcsCommit value and a 64-bit imageCrc,
 * with equals and hashCode over all four fields.
 */
public final class UavSoftwareVersion {
    public int major;
    public int minor;
    public int vcsCommit;
    public long imageCrc;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UavSoftwareVersion)) {
            return false;
        } else {
            UavSoftwareVersion that = (UavSoftwareVersion)other;
            if (this.major != that.major) {
                return false;
            } else if (this.minor != that.minor) {
                return false;
            } else if (this.vcsCommit != that.vcsCommit) {
                return false;
            } else {
                // imageCrc is a long, so all 64 bits must match.
                return this.imageCrc == that.imageCrc;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.major) * 31;
        result = androidx.activity.b_2.d(this.minor, result, 31);
        result = androidx.activity.b_2.d(this.vcsCommit, result, 31);
        // Long.hashCode XORs the high and low 32 bits, so an imageCrc of 0x1_0000_0001 contributes
        // 0 to the sum.
        return Long.hashCode(this.imageCrc) + result;
    }

    @Override
    public String toString() {
        return androidx.activity.b_2.p(new StringBuilder("UavSoftwareVersion(major=").append(this.major)
                .append(", minor=").append(this.minor).append(", vcsCommit=").append(this.vcsCommit)
                .append(", imageCrc="), this.imageCrc, ')');
    }
}
