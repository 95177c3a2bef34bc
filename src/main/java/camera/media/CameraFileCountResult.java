/*
 * Adds a nullable CameraFileCountData payload to CameraResultBase, whose constructor receives the
 * decoder's seen-field mask along with code, success and message.
 */
package camera.media;

@kotlinx.serialization.Serializable
public final class CameraFileCountResult extends CameraResultBase {

    public static final CameraFileCountResultCompanion Companion = new CameraFileCountResultCompanion();

    public CameraFileCountData data;

    public CameraFileCountResult(int seenBits, int code, boolean success, String message) {
        super(seenBits, code, success, message);
    }

    public CameraFileCountResult() {
    }
}
