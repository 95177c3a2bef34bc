package camera.media;

public final class CameraMediaFileCompanion {
    public CameraMediaFileCompanion() {
    }

    public final kotlinx.serialization.b_2 serializer() {
        // Returns the shared CameraMediaFile serializer singleton; no new instance per call.
        return CameraMediaFileSerializer.INSTANCE;
    }
}
