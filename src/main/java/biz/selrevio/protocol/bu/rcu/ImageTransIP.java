package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;

/**
 * IP addresses of the ground and sky ends of the image transmission.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class ImageTransIP implements Parcelable {
    private String groundIp;
    private String skyIp;

    public ImageTransIP(String groundIp, String skyIp) {
        this.groundIp = groundIp;
        this.skyIp = skyIp;
    }

    public final String getGroundIp() {
        return groundIp;
    }

    public final String getSkyIp() {
        return skyIp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageTransIP)) return false;
        ImageTransIP other = (ImageTransIP) o;
        return Objects.equals(groundIp, other.groundIp) && Objects.equals(skyIp, other.skyIp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groundIp, skyIp);
    }

    @Override
    public String toString() {
        return "ImageTransIP(" + "groundIp=" + groundIp + ", " + "skyIp=" + skyIp + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(groundIp);
        out.writeString(skyIp);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<ImageTransIP> CREATOR = (Creator) new RcuParcelCreator(6);
}
