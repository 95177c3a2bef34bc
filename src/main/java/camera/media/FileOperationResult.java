package camera.media;

/**
 * The "data" payload of the camera's delete answers (deletemedialist, deletemediadirectories).
 * Written from its only users, DeleteFileResult and its serializer: nothing reads a member of it,
 * so it carries none, and a payload with keys is rejected like any unknown key.
 */
@kotlinx.serialization.Serializable
public final class FileOperationResult {
}
