package camera.media;

import java.util.List;

@kotlinx.serialization.i_2
public final class CameraDirectoryData {

    public static final CameraDirectoryDataCompanion Companion = new CameraDirectoryDataCompanion();

    /**
     * Indexed by element position. Only position 1, the directories list, has an entry.
     */
    public static final kotlinx.serialization.b_2[] childSerializers = {null, new kotlinx.serialization.internal.d_2(DirectorySerializer.INSTANCE, 0)};

    public List<Directory> directories;
    public int mediaType;
}
