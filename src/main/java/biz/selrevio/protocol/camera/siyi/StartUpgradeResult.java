/*
 * Immutable value holding a status, a protocol version and a block size; two instances are equal
 * only when all three match.
 */
package biz.selrevio.protocol.camera.siyi;

import androidx.activity.b_2;

public final class StartUpgradeResult {
    public final long blockSize;
    public final int protocolVer;
    public final int status;

    /**
     * Arguments come in the order status, protocolVer, blockSize, which differs from the toString
     * order. Swapping the two ints would still compile, since only blockSize is a long.
     */
    public StartUpgradeResult(int status, int protocolVer, long blockSize) {
        this.status = status;
        this.blockSize = blockSize;
        this.protocolVer = protocolVer;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartUpgradeResult)) {
            return false;
        }
        StartUpgradeResult startUpgradeResult = (StartUpgradeResult) obj;
        return this.status == startUpgradeResult.status && this.blockSize == startUpgradeResult.blockSize && this.protocolVer == startUpgradeResult.protocolVer;
    }

    public final int hashCode() {
        return Integer.hashCode(this.protocolVer) + b_2.e(this.blockSize, Integer.hashCode(this.status) * 31, 31);
    }

    /**
     * Lists status first, then blockSize, then protocolVer.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("StartUpgradeResult(status=");
        sb.append(this.status);
        sb.append(", blockSize=");
        sb.append(this.blockSize);
        sb.append(", protocolVer=");
        return b_2.o(sb, this.protocolVer, ')');
    }
}
