package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;

/**
 * Reverse setting of one RC channel.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class RCChannelRevers implements Parcelable {
    private RCChannel channel;
    private boolean reverse;

    public RCChannelRevers(RCChannel channel, boolean reverse) {
        this.channel = channel;
        this.reverse = reverse;
    }

    public final RCChannel getChannel() {
        return channel;
    }

    public final boolean getReverse() {
        return reverse;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RCChannelRevers)) return false;
        RCChannelRevers other = (RCChannelRevers) o;
        return Objects.equals(channel, other.channel) && reverse == other.reverse;
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, reverse);
    }

    @Override
    public String toString() {
        return "RCChannelRevers(" + "channel=" + channel + ", " + "reverse=" + reverse + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        channel.writeToParcel(out, flags);
        out.writeInt(reverse ? 1 : 0);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<RCChannelRevers> CREATOR = (Creator) new RcuParcelCreator(25);
}
