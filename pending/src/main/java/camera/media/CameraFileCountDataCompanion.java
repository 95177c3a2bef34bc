package camera.media;

public final class CameraFileCountDataCompanion {
    public CameraFileCountDataCompanion() {
    }

    /**
     * Returns the shared CameraFileCountData serializer singleton; no new instance per call.
     */
    public final kotlinx.serialization.b_2 serializer() {
        return CameraFileCountDataSerializer.INSTANCE;
    }
}
