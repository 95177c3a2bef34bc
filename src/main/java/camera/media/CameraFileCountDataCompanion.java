/*
 * Returns the single CameraFileCountDataSerializer used to encode and decode CameraFileCountData.
 */
package camera.media;

public final class CameraFileCountDataCompanion {
    public CameraFileCountDataCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return CameraFileCountDataSerializer.INSTANCE;
    }
}
