/*
 * Returns DeleteFileResultSerializer.INSTANCE as the serializer for DeleteFileResult.
 */
package camera.media;

public final class DeleteFileResultCompanion {
    public DeleteFileResultCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return DeleteFileResultSerializer.INSTANCE;
    }
}
