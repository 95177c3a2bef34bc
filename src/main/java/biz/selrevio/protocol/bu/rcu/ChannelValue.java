/*
 * Carries the current reading of one RC channel as an RCChannel and a plain int. Its Parcel form
 * is the channel's own encoding followed by one int, and CREATOR reads them back in that order.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Current value of one RC channel.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class ChannelValue implements Parcelable {
    private RCChannel channel;
    private int value;

    public ChannelValue(RCChannel channel, int value) {
        this.channel = channel;
        this.value = value;
    }

    public final RCChannel getChannel() {
        return channel;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelValue)) return false;
        ChannelValue other = (ChannelValue) o;
        // The int is compared with == and the channel with Objects.equals. hashCode boxes the int
        // through Objects.hash, so equal values give equal hashes.
        return Objects.equals(channel, other.channel) && value == other.value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, value);
    }

    @Override
    public String toString() {
        return "ChannelValue(" + "channel=" + channel + ", " + "value=" + value + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        channel.writeToParcel(out, flags);
        // For example, a value of 42 follows the channel's data as one 4-byte int. No range is
        // checked, so any int, negative ones included, comes back unchanged.
        out.writeInt(value);
    }

    public static final Creator<ChannelValue> CREATOR = new Creator<ChannelValue>() {
            @Override
            public ChannelValue createFromParcel(Parcel in) {
                RCChannel channel = RCChannel.CREATOR.createFromParcel(in);
                int value = in.readInt();
                return new ChannelValue(channel, value);
            }

            @Override
            public ChannelValue[] newArray(int size) {
                return new ChannelValue[size];
            }
        };
}
