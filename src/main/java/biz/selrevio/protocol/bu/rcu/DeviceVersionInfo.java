/*
 * Holds three version texts for one device and moves them across a Parcel. They are set only
 * through the constructor, since the class has no setters, and are read through the getters.
 * Equality and hash compare all three texts, with null equal to null. writeToParcel and CREATOR
 * pass the texts in the same fixed order.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Version report: main and secondary version text and the extra bytes as hex.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class DeviceVersionInfo implements Parcelable {
    private String mainVersion;
    private String secondaryVersion;
    private String extra;

    public DeviceVersionInfo(String mainVersion, String secondaryVersion, String extra) {
        this.mainVersion = mainVersion;
        this.secondaryVersion = secondaryVersion;
        this.extra = extra;
    }

    public final String getMainVersion() {
        return mainVersion;
    }

    public final String getSecondaryVersion() {
        return secondaryVersion;
    }

    public final String getExtra() {
        return extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceVersionInfo)) return false;
        DeviceVersionInfo other = (DeviceVersionInfo) o;
        // Objects.equals lets any of the three texts be null on either side without throwing.
        return Objects.equals(mainVersion, other.mainVersion) && Objects.equals(secondaryVersion, other.secondaryVersion) && Objects.equals(extra, other.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mainVersion, secondaryVersion, extra);
    }

    @Override
    public String toString() {
        return "DeviceVersionInfo(" + "mainVersion=" + mainVersion + ", " + "secondaryVersion=" + secondaryVersion + ", " + "extra=" + extra + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel holds exactly three strings: main, secondary, then extra. Any of them may be
        // null; writeString records that, so the matching readString returns null again.
        out.writeString(mainVersion);
        out.writeString(secondaryVersion);
        out.writeString(extra);
    }

    public static final Creator<DeviceVersionInfo> CREATOR = new Creator<DeviceVersionInfo>() {
            @Override
            public DeviceVersionInfo createFromParcel(Parcel in) {
                // Reads in the same order as writeToParcel. The strings carry no tags, so swapping
                // two reads would silently exchange the texts.
                String mainVersion = in.readString();
                String secondaryVersion = in.readString();
                String extra = in.readString();
                return new DeviceVersionInfo(mainVersion, secondaryVersion, extra);
            }

            @Override
            public DeviceVersionInfo[] newArray(int size) {
                return new DeviceVersionInfo[size];
            }
        };
}
