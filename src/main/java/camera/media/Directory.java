package camera.media;

@kotlinx.serialization.Serializable
public final class Directory {

    public static final DirectoryCompanion Companion = new DirectoryCompanion();

    public String name;

    public String path;

    /** Both fields start as "", the default the serializer leaves out and restores. */
    public Directory() {
        this.name = "";
        this.path = "";
    }
}
