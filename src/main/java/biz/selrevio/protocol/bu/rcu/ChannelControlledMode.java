/*
 * Binds one RC channel to the plane mode it controls, as a value compared, hashed and printed by
 * both fields. Parceling writes the channel and then the plane mode, each through its own
 * writeToParcel. CREATOR reads them back in that order through RCChannel.CREATOR and
 * PlaneMode.CREATOR, so the two sides must stay in step or the second field would read the first
 * field's data.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Which air unit (main or vice) one channel controls.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class ChannelControlledMode implements Parcelable {
    private RCChannel channel;
    private PlaneMode planeMode;

    public ChannelControlledMode(RCChannel channel, PlaneMode planeMode) {
        this.channel = channel;
        this.planeMode = planeMode;
    }

    public final RCChannel getChannel() {
        return channel;
    }

    public final PlaneMode getPlaneMode() {
        return planeMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelControlledMode)) return false;
        ChannelControlledMode other = (ChannelControlledMode) o;
        // Equal only when both the channel and the plane mode match; Objects.equals also counts
        // two nulls as a match.
        return Objects.equals(channel, other.channel) && Objects.equals(planeMode, other.planeMode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, planeMode);
    }

    @Override
    public String toString() {
        return "ChannelControlledMode(" + "channel=" + channel + ", " + "planeMode=" + planeMode + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Both fields are dereferenced here, so an instance built with a null channel or plane
        // mode throws NullPointerException when parceled, even though the constructor, equals and
        // hashCode accept nulls.
        channel.writeToParcel(out, flags);
        planeMode.writeToParcel(out, flags);
    }

    public static final Creator<ChannelControlledMode> CREATOR = new Creator<ChannelControlledMode>() {
            @Override
            public ChannelControlledMode createFromParcel(Parcel in) {
                RCChannel channel = RCChannel.CREATOR.createFromParcel(in);
                PlaneMode planeMode = PlaneMode.CREATOR.createFromParcel(in);
                return new ChannelControlledMode(channel, planeMode);
            }

            @Override
            public ChannelControlledMode[] newArray(int size) {
                return new ChannelControlledMode[size];
            }
        };
}
