/*
 * Provides CameraMediaListDataSerializer.INSTANCE as the serializer for CameraMediaListData.
 */
package camera.media;

public final class CameraMediaListDataCompanion {
    public CameraMediaListDataCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return CameraMediaListDataSerializer.INSTANCE;
    }
}
