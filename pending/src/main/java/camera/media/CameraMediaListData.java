package camera.media;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import java.util.List;

@kotlinx.serialization.i_2
public final class CameraMediaListData {

    public static final CameraMediaListDataCompanion Companion = new CameraMediaListDataCompanion();

    /**
     * Indexed by element position. Only position 2, the file list, has an entry, and both
     * serializer directions read it from here.
     */
    public static final kotlinx.serialization.b_2[] childSerializers = {null, null, new kotlinx.serialization.internal.d_2(CameraMediaFileSerializer.INSTANCE, 0)};

    public List<CameraMediaFile> list;

    public String path;

    public int mediaType;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraMediaListData{ type: ");
        sb.append(this.mediaType);
        sb.append(", path: ");
        sb.append(this.path);
        sb.append(", fileList: ");
        // The list contents and the closing brace are appended by appendListWithSeparator.
        return ViewModelUtilsKt.appendListWithSeparator(sb, this.list, '}');
    }
}
