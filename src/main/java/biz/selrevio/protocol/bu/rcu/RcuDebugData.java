package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.TypeParcelCreator;

/**
 * Debug data of the controller (command 52): a single value, or a type with its text.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class RcuDebugData implements Parcelable {
    private Integer value;
    private Integer type;
    private String text;

    public RcuDebugData(Integer value, Integer type, String text) {
        this.value = value;
        this.type = type;
        this.text = text;
    }

    public final Integer getValue() {
        return value;
    }

    public final Integer getType() {
        return type;
    }

    public final String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RcuDebugData)) return false;
        RcuDebugData other = (RcuDebugData) o;
        return Objects.equals(value, other.value) && Objects.equals(type, other.type) && Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, type, text);
    }

    @Override
    public String toString() {
        return "RcuDebugData(" + "value=" + value + ", " + "type=" + type + ", " + "text=" + text + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value);
        }
        if (type == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(type);
        }
        out.writeString(text);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<RcuDebugData> CREATOR = (Creator) new TypeParcelCreator(3);
}
