/*
 * Holds one media entry's type number, its name (empty by default) and a nullable url, with a
 * toString that starts with the type and name and passes the builder, the url and a closing brace
 * to m1_2.p.
 */
package camera.media;

import androidx.compose.foundation.text.m1_2;

@kotlinx.serialization.Serializable
public final class CameraMediaFile {

    public static final CameraMediaFileCompanion Companion = new CameraMediaFileCompanion();

    public String name;

    public int mediaType;

    public String url;

    /** name starts as "", the default the serializer leaves out and restores. */
    public CameraMediaFile() {
        this.name = "";
    }

    @Override
    public final String toString() {
        return m1_2.p(new StringBuilder("CameraMediaFile{ type: ").append(this.mediaType).append(", name: ").append(this.name)
                .append(", url: "), this.url, '}');
    }
}
