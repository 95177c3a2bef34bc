package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;
import app.rcu.decode.UnsignedBox;
import kotlin.UByte;

/**
 * Automatic channel adaption of the image transmission, with the channel index when known.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class ImageTransChannelAdaption implements Parcelable {
    private boolean enabled;
    private UByte channelIndex;

    public ImageTransChannelAdaption(boolean enabled, UByte channelIndex) {
        this.enabled = enabled;
        this.channelIndex = channelIndex;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final UByte getChannelIndex() {
        return channelIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageTransChannelAdaption)) return false;
        ImageTransChannelAdaption other = (ImageTransChannelAdaption) o;
        return enabled == other.enabled && Objects.equals(channelIndex, other.channelIndex);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, channelIndex);
    }

    @Override
    public String toString() {
        return "ImageTransChannelAdaption(" + "enabled=" + enabled + ", " + "channelIndex=" + channelIndex + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(enabled ? 1 : 0);
        if (channelIndex == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeByte(UnsignedBox.byteOf(channelIndex));
        }
    }

    @SuppressWarnings("unchecked")
    public static final Creator<ImageTransChannelAdaption> CREATOR = (Creator) new RcuParcelCreator(4);
}
