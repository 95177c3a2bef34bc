/*
 * Immutable pair of byte arrays, sps and pps, carried as a CodecParams, with a hash and a string
 * form built from the array contents.
 */
package biz.selrevio.protocol.rtsp;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class AvcParams extends CodecParams {
    public final byte[] pps;
    public final byte[] sps;

    public AvcParams(byte[] sps, byte[] pps) {
        this.sps = sps;
        this.pps = pps;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvcParams)) {
            return false;
        }
        AvcParams avcParams = (AvcParams) obj;
        return Intrinsics.areEqual(this.sps, avcParams.sps) && Intrinsics.areEqual(this.pps, avcParams.pps);
    }

    public int hashCode() {
        // Combines the contents of both arrays, sps first, with factor 31, and a null array hashes
        // to 0.
        return (Arrays.hashCode(this.sps) * 31) + Arrays.hashCode(this.pps);
    }

    public String toString() {
        return "Avc(sps=" + Arrays.toString(this.sps) + ", pps=" + Arrays.toString(this.pps) + ')';
    }
}
