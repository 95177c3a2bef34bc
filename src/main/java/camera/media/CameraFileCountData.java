package camera.media;

@kotlinx.serialization.Serializable
public final class CameraFileCountData {

    public static final CameraFileCountDataCompanion Companion = new CameraFileCountDataCompanion();

    public int count;

    public int mediaType;

    public String path;
}
