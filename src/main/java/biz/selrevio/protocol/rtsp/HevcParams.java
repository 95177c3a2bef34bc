/*
 * Immutable set of three byte arrays, vps, sps and pps, carried as a CodecParams like AvcParams,
 * with a hash and a string form built from the array contents.
 */
package biz.selrevio.protocol.rtsp;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class HevcParams extends CodecParams {
    public final byte[] pps;
    public final byte[] sps;
    public final byte[] vps;

    public HevcParams(byte[] vps, byte[] sps, byte[] pps) {
        this.vps = vps;
        this.sps = sps;
        this.pps = pps;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HevcParams)) {
            return false;
        }
        HevcParams hevcParams = (HevcParams) obj;
        return Intrinsics.areEqual(this.vps, hevcParams.vps) && Intrinsics.areEqual(this.sps, hevcParams.sps) && Intrinsics.areEqual(this.pps, hevcParams.pps);
    }

    public int hashCode() {
        // Combines the three array hashes in the order vps, sps, pps with factor 31, so swapping
        // two arrays changes the result, and a null array contributes 0.
        return (((Arrays.hashCode(this.vps) * 31) + Arrays.hashCode(this.sps)) * 31) + Arrays.hashCode(this.pps);
    }

    public String toString() {
        return "Hevc(vps=" + Arrays.toString(this.vps) + ", sps=" + Arrays.toString(this.sps) + ", pps=" + Arrays.toString(this.pps) + ')';
    }
}
