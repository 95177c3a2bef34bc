/*
 * Immutable pairing of a camera frame type with a photo resolution. Both are required to be
 * non-null and are compared by identity.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

/**
 * The data class for photo resolution.
 */
public final class PhotoResolutionData {
    public final CameraFrameType cameraFrameType;
    public final PhotoResolution photoResolution;

    public PhotoResolutionData(CameraFrameType cameraFrameType, PhotoResolution photoResolution) {
        Intrinsics.checkNotNullParameter(cameraFrameType, "cameraFrameType");
        // Both checks run before any field is assigned, so a partially filled object is never
        // produced.
        Intrinsics.checkNotNullParameter(photoResolution, "photoResolution");
        this.cameraFrameType = cameraFrameType;
        this.photoResolution = photoResolution;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoResolutionData)) {
            return false;
        }
        PhotoResolutionData other = (PhotoResolutionData) obj;
        return this.cameraFrameType == other.cameraFrameType && this.photoResolution == other.photoResolution;
    }

    @Override
    public final int hashCode() {
        // Neither field can be null after construction, so both hashes are taken without guards.
        // The frame type is weighted by 31.
        return (this.cameraFrameType.hashCode() * 31) + this.photoResolution.hashCode();
    }

    @Override
    public final String toString() {
        return "PhotoResolutionData(cameraFrameType=" + this.cameraFrameType + ", photoResolution=" + this.photoResolution + ")";
    }
}
