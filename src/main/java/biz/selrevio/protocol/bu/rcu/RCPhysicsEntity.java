package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;

/**
 * Physical control (device id and type) behind an RC channel.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class RCPhysicsEntity implements Parcelable {
    private int value;
    private RCPhysicsType type;

    public RCPhysicsEntity(int value, RCPhysicsType type) {
        this.value = value;
        this.type = type;
    }

    public final int getValue() {
        return value;
    }

    public final RCPhysicsType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RCPhysicsEntity)) return false;
        RCPhysicsEntity other = (RCPhysicsEntity) o;
        return value == other.value && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, type);
    }

    @Override
    public String toString() {
        return "RCPhysicsEntity(" + "value=" + value + ", " + "type=" + type + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(value);
        type.writeToParcel(out, flags);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<RCPhysicsEntity> CREATOR = (Creator) new RcuParcelCreator(28);
}
