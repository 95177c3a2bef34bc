package camera.media;

public final class CameraDirectoryDataCompanion {
    public CameraDirectoryDataCompanion() {
    }

    /**
     * Returns the shared CameraDirectoryData serializer singleton; no new instance per call.
     */
    public final kotlinx.serialization.b_2 serializer() {
        return CameraDirectoryDataSerializer.INSTANCE;
    }
}
