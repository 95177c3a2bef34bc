/*
 * Records which physical control feeds one RC channel, as a pair whose equality, hash and text all
 * use the channel and the entity. It goes through a Parcel as the channel's data followed by the
 * entity's, each written by its own type and read back by RCChannel.CREATOR and then
 * RCPhysicsEntity.CREATOR. These write and read orders form the wire layout and must change
 * together.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Physical control mapped to one RC channel.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class ChannelPhysicsEntityMap implements Parcelable {
    private RCChannel channel;
    private RCPhysicsEntity entity;

    public ChannelPhysicsEntityMap(RCChannel channel, RCPhysicsEntity entity) {
        this.channel = channel;
        this.entity = entity;
    }

    public final RCChannel getChannel() {
        return channel;
    }

    public final RCPhysicsEntity getEntity() {
        return entity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelPhysicsEntityMap)) return false;
        ChannelPhysicsEntityMap other = (ChannelPhysicsEntityMap) o;
        // Two maps are equal only when both the channel and the entity match; Objects.equals also
        // treats two nulls as equal.
        return Objects.equals(channel, other.channel) && Objects.equals(entity, other.entity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, entity);
    }

    @Override
    public String toString() {
        return "ChannelPhysicsEntityMap(" + "channel=" + channel + ", " + "entity=" + entity + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The constructor and equals accept a null channel or entity, but here the method call on
        // a null field throws NullPointerException.
        channel.writeToParcel(out, flags);
        entity.writeToParcel(out, flags);
    }

    public static final Creator<ChannelPhysicsEntityMap> CREATOR = new Creator<ChannelPhysicsEntityMap>() {
            @Override
            public ChannelPhysicsEntityMap createFromParcel(Parcel in) {
                RCChannel channel = RCChannel.CREATOR.createFromParcel(in);
                RCPhysicsEntity entity = RCPhysicsEntity.CREATOR.createFromParcel(in);
                return new ChannelPhysicsEntityMap(channel, entity);
            }

            @Override
            public ChannelPhysicsEntityMap[] newArray(int size) {
                return new ChannelPhysicsEntityMap[size];
            }
        };
}
