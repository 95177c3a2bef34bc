/*
 * Returns DirectorySerializer.INSTANCE as the serializer for Directory.
 */
package camera.media;

public final class DirectoryCompanion {
    public DirectoryCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return DirectorySerializer.INSTANCE;
    }
}
