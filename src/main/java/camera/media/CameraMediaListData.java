package camera.media;

import androidx.compose.foundation.text.m1_2;

import java.util.List;

@kotlinx.serialization.Serializable
public final class CameraMediaListData {

    public static final CameraMediaListDataCompanion Companion = new CameraMediaListDataCompanion();

    /**
     * Indexed by element position. Only position 2, the file list, has an entry, and both
     * serializer directions read it from here.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = {null, null, new kotlinx.serialization.internal.ArrayListSerializer(CameraMediaFileSerializer.INSTANCE)};

    public List<CameraMediaFile> list;

    public String path;

    public int mediaType;

    /** list and path start empty, the defaults the serializer leaves out and restores. */
    public CameraMediaListData() {
        this.list = new java.util.ArrayList<>();
        this.path = "";
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraMediaListData{ type: ");
        sb.append(this.mediaType);
        sb.append(", path: ");
        sb.append(this.path);
        sb.append(", fileList: ");
        // The list contents and the closing brace are appended by m1_2.o.
        return m1_2.o(sb, this.list, '}');
    }
}
