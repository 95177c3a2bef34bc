/*
 * Supplies CameraFileCountResultSerializer.INSTANCE as the serializer for CameraFileCountResult
 * values.
 */
package camera.media;

public final class CameraFileCountResultCompanion {
    public CameraFileCountResultCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return CameraFileCountResultSerializer.INSTANCE;
    }
}
