package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;

/**
 * Out-of-control protection of one channel: protect type and the custom value.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class OOCProtectInfo implements Parcelable {
    private RCChannel channel;
    private ProtectType protectType;
    private int customValue;

    public OOCProtectInfo(RCChannel channel, ProtectType protectType, int customValue) {
        this.channel = channel;
        this.protectType = protectType;
        this.customValue = customValue;
    }

    public final RCChannel getChannel() {
        return channel;
    }

    public final ProtectType getProtectType() {
        return protectType;
    }

    public final int getCustomValue() {
        return customValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OOCProtectInfo)) return false;
        OOCProtectInfo other = (OOCProtectInfo) o;
        return Objects.equals(channel, other.channel) && Objects.equals(protectType, other.protectType) && customValue == other.customValue;
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, protectType, customValue);
    }

    @Override
    public String toString() {
        return "OOCProtectInfo(" + "channel=" + channel + ", " + "protectType=" + protectType + ", " + "customValue=" + customValue + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        channel.writeToParcel(out, flags);
        protectType.writeToParcel(out, flags);
        out.writeInt(customValue);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<OOCProtectInfo> CREATOR = (Creator) new RcuParcelCreator(16);
}
