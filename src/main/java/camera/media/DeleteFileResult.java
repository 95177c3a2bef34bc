/*
 * Adds a nullable FileOperationResult payload to CameraResultBase, whose constructor also takes
 * the decoder's seen-field mask along with code, success and message.
 */
package camera.media;

@kotlinx.serialization.Serializable
public final class DeleteFileResult extends CameraResultBase {

    public static final DeleteFileResultCompanion Companion = new DeleteFileResultCompanion();

    public FileOperationResult data;

    public DeleteFileResult(int seenBits, int code, boolean success, String message) {
        super(seenBits, code, success, message);
    }

    public DeleteFileResult() {
    }
}
