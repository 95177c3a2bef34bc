/*
 * Hands out the shared CameraDirectoryDataSerializer instance as the serializer for
 * CameraDirectoryData.
 */
package camera.media;

public final class CameraDirectoryDataCompanion {
    public CameraDirectoryDataCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return CameraDirectoryDataSerializer.INSTANCE;
    }
}
