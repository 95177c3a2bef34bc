package camera.media;

public final class CameraDirectoriesResultCompanion {
    public CameraDirectoriesResultCompanion() {
    }

    /**
     * Returns the shared CameraDirectoriesResult serializer singleton; no new instance per call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return CameraDirectoriesResultSerializer.INSTANCE;
    }
}
