/*
 * Records per-frame stream statistics as a value: frame size, key-frame size, sequence number and
 * a loss count; the connection starts with all four at zero.
 */
package biz.selrevio.camera;

public final class VideoFrameInfo {
    public final int frameSize;
    /**
     * This is the only mutable field, yet it takes part in equals and hashCode, so changing it on
     * an instance held in a hash set or map changes its hash and the entry can no longer be found.
     */
    public int keyFrameSize;
    public final int seq;
    public final long lossCount;

    public VideoFrameInfo(int frameSize, int keyFrameSize, int seq, long lossCount) {
        this.frameSize = frameSize;
        this.keyFrameSize = keyFrameSize;
        this.seq = seq;
        this.lossCount = lossCount;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(frameSize) * 31;
        int hash1 = androidx.activity.b_2.d(keyFrameSize, hash, 31);
        int hash2 = androidx.activity.b_2.d(seq, hash1, 31);
        return Long.hashCode(lossCount) + hash2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VideoFrameInfo(frameSize=");
        builder.append(frameSize);
        builder.append(", keyFrameSize=");
        builder.append(keyFrameSize);
        builder.append(", seq=");
        androidx.fragment.app.u_2.k(seq, builder, ", lossCount=");
        return androidx.activity.b_2.p(builder, lossCount, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoFrameInfo)) {
            return false;
        }
        VideoFrameInfo other = (VideoFrameInfo) o;
        if (frameSize != other.frameSize) {
            return false;
        }
        if (keyFrameSize != other.keyFrameSize) {
            return false;
        }
        if (seq != other.seq) {
            return false;
        }
        // lossCount is a long and is compared as one; two infos are equal only when all four
        // fields match.
        return lossCount == other.lossCount;
    }
}
