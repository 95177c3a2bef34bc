/*
 * Returns the shared CameraMediaFileSerializer.INSTANCE as the CameraMediaFile serializer.
 */
package camera.media;

public final class CameraMediaFileCompanion {
    public CameraMediaFileCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return CameraMediaFileSerializer.INSTANCE;
    }
}
