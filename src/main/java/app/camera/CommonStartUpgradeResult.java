/*
 * Immutable result carrying an integer status and a long block size, compared and hashed on both.
 */
package app.camera;

public final class CommonStartUpgradeResult {
    public final long blockSize;
    public final int status;

    /**
     * Arguments are status then blockSize, and neither is range-checked.
     */
    public CommonStartUpgradeResult(int status, long blockSize) {
        this.status = status;
        this.blockSize = blockSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonStartUpgradeResult)) {
            return false;
        }
        CommonStartUpgradeResult commonStartUpgradeResult = (CommonStartUpgradeResult) obj;
        return this.status == commonStartUpgradeResult.status && this.blockSize == commonStartUpgradeResult.blockSize;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit size as high word XOR low word, then status hash * 31 is
        // added. For status 1 and blockSize 4096 that is 31 + 4096 = 4127.
        return Long.hashCode(this.blockSize) + (Integer.hashCode(this.status) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CommonStartUpgradeResult(status=");
        sb.append(this.status);
        sb.append(", blockSize=");
        return androidx.activity.b_2.p(sb, this.blockSize, ')');
    }
}
