/*
 * Holds the raw SPS, PPS and VPS parameter sets from which VideoHwDecoder builds codec-specific
 * data; the VPS is read only for HEVC.
 */
package app.video.decoder;

import java.util.Arrays;

public final class SequenceParams {
    public final byte[] sps;
    public final byte[] pps;
    public final byte[] vps;

    public SequenceParams(byte[] sps, byte[] pps, byte[] vps) {
        this.sps = sps;
        this.pps = pps;
        this.vps = vps;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SequenceParams)) {
            return false;
        }
        SequenceParams o = (SequenceParams) other;
        boolean z = false;
        // Two instances are equal only when all three arrays match by content under Arrays.equals,
        // where two nulls also match: a differing sps returns at once, and when pps is equal, vps
        // decides.
        if (!Arrays.equals(this.sps, o.sps)) {
            return false;
        }
        boolean equals = Arrays.equals(this.pps, o.pps);
        if (equals) {
            z = Arrays.equals(this.vps, o.vps);
            if (!z) {
                return z;
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        byte[] bArr = this.sps;
        int result = 0;
        // Combines the three content hashes with multiplier 31 and treats a null array as 0, which
        // keeps it consistent with equals; all three null gives 0.
        int hashCode = (bArr != null ? Arrays.hashCode(bArr) : 0) * 31;
        byte[] bArr2 = this.pps;
        int hashCode2 = (hashCode + (bArr2 != null ? Arrays.hashCode(bArr2) : 0)) * 31;
        byte[] bArr3 = this.vps;
        if (bArr3 != null) {
            result = Arrays.hashCode(bArr3);
        }
        return hashCode2 + result;
    }

    @Override
    public final String toString() {
        return "SequenceParams(sps=" + Arrays.toString(this.sps) + ", pps=" + Arrays.toString(this.pps) + ", vps=" + Arrays.toString(this.vps) + ')';
    }
}
