/*
 * Hands out the single shared serializer instance for CameraMediaListResult.
 */
package camera.media;

import kotlinx.serialization.KSerializer;

public final class CameraMediaListResultCompanion {
    public final KSerializer serializer() {
        return CameraMediaListResultSerializer.INSTANCE;
    }
}
