/*
 * Describes a stream for VideoHwDecoder: codec name, frame size, async mode and mutable parameter
 * sets. Equality and hashing use only mimeType, width, height and isAsync, and h0 relies on this
 * to skip rebuilding the decoder for an unchanged stream.
 */
package app.video.decoder;

import java.util.Objects;

public final class VideoConfig {
    public final boolean isAsync;
    /**
     * Not part of equals or hashCode; initDecoder reads it to build the csd buffers.
     */
    public SequenceParams sequenceParams;
    public final boolean isValid = true;
    /**
     * VideoHwDecoder matches this case-insensitively against h265/hevc and h264/avc, and decodes
     * any other name as video/avc.
     */
    public final String mimeType;
    public final int width;
    public final int height;

    public VideoConfig(String mimeType, int width, int height) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        // This constructor always selects asynchronous mode, so VideoHwDecoder builds its queues
        // and callback.
        this.isAsync = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoConfig)) {
            return false;
        }
        VideoConfig o = (VideoConfig) other;
        if (!Objects.equals(this.mimeType, o.mimeType)) {
            return false;
        }
        if (this.width != o.width) {
            return false;
        }
        if (this.height != o.height) {
            return false;
        }
        return this.isAsync == o.isAsync;
    }

    @Override
    public final int hashCode() {
        int result = ((((this.mimeType.hashCode() * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.height)) * 31;
        return result + Boolean.hashCode(this.isAsync);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VideoConfig(mimeType=").append(this.mimeType).append(", width=").append(this.width).append(", height=").append(this.height).append(", isAsync=").append(this.isAsync).append(')');
        return sb.toString();
    }
}
