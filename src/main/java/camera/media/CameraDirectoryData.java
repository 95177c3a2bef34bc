package camera.media;

import java.util.List;

@kotlinx.serialization.Serializable
public final class CameraDirectoryData {

    public static final CameraDirectoryDataCompanion Companion = new CameraDirectoryDataCompanion();

    /**
     * Indexed by element position. Only position 1, the directories list, has an entry.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = {null, new kotlinx.serialization.internal.ArrayListSerializer(DirectorySerializer.INSTANCE)};

    public List<Directory> directories;
    public int mediaType;

    /** The list starts empty, the default the serializer leaves out and restores. */
    public CameraDirectoryData() {
        this.directories = new java.util.ArrayList<>();
    }
}
