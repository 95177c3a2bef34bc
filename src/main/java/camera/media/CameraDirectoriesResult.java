package camera.media;

/**
 * The camera's answer to getdirectories: the CameraResultBase head and the directory listing.
 * Written from CameraFileApi.getDirectories, after its siblings CameraFileCountResult and
 * CameraMediaListResult.
 */
@kotlinx.serialization.Serializable
public final class CameraDirectoriesResult extends CameraResultBase {

    public static final CameraDirectoriesResultCompanion Companion = new CameraDirectoriesResultCompanion();

    public CameraDirectoryData data;

    /**
     * Used by the decoder. seenBits marks which elements were read; data is assigned afterwards.
     */
    public CameraDirectoriesResult(int seenBits, int code, boolean success, String message) {
        super(seenBits, code, success, message);
    }

    public CameraDirectoriesResult() {
    }
}
