/*
 * Immutable description of one video stream setting: stream and codec types plus width, height,
 * bit rate and frame rate. The constructor rejects null enum types. Equality and hashing compare
 * all six values, so two parameters built from the same inputs are equal and hash alike.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * The data class for camera parameter.
 */
public final class CameraParameter {
    public final CodecType codecType;
    public final int frameRate;
    public final int bitRate;
    public final int resolutionH;
    public final int resolutionW;
    public final StreamType streamType;

    /**
     * The argument order puts width before height, which is the reverse of the field declaration
     * order. The numeric values are stored unchecked, so zero or negative sizes and rates pass
     * through.
     */
    public CameraParameter(StreamType streamType, CodecType codecType, int resolutionW, int resolutionH, int bitRate, int frameRate) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(codecType, "codecType");
        this.streamType = streamType;
        this.codecType = codecType;
        this.resolutionW = resolutionW;
        this.resolutionH = resolutionH;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraParameter)) {
            return false;
        }
        CameraParameter other = (CameraParameter) obj;
        return this.streamType == other.streamType && this.codecType == other.codecType && this.resolutionW == other.resolutionW && this.resolutionH == other.resolutionH && this.bitRate == other.bitRate && this.frameRate == other.frameRate;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in constructor order with factor 31. Int overflow wraps silently,
        // which only changes the hash value and not equality.
        return (((((((((this.streamType.hashCode() * 31) + this.codecType.hashCode()) * 31) + Integer.hashCode(this.resolutionW)) * 31) + Integer.hashCode(this.resolutionH)) * 31) + Integer.hashCode(this.bitRate)) * 31) + Integer.hashCode(this.frameRate);
    }

    @Override
    public final String toString() {
        return "CameraParameter(streamType=" + this.streamType + ", codecType=" + this.codecType + ", resolutionW=" + this.resolutionW + ", resolutionH=" + this.resolutionH + ", bitRate=" + this.bitRate + ", frameRate=" + this.frameRate + ")";
    }
}
