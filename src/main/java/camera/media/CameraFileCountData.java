package camera.media;

@kotlinx.serialization.Serializable
public final class CameraFileCountData {

    public static final CameraFileCountDataCompanion Companion = new CameraFileCountDataCompanion();

    public int count;

    public int mediaType;

    public String path;

    /** path starts as "", the default the serializer leaves out and restores. */
    public CameraFileCountData() {
        this.path = "";
    }
}
