package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;

/**
 * One air unit of the multi air unit mode: address, code, level and whether it is selected.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class MultiAirUnitStatusParams implements Parcelable {
    private String address;
    private Integer code;
    private Integer level;
    private boolean selected;

    public MultiAirUnitStatusParams(String address, Integer code, Integer level, boolean selected) {
        this.address = address;
        this.code = code;
        this.level = level;
        this.selected = selected;
    }

    public final String getAddress() {
        return address;
    }

    public final Integer getCode() {
        return code;
    }

    public final Integer getLevel() {
        return level;
    }

    public final boolean getSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MultiAirUnitStatusParams)) return false;
        MultiAirUnitStatusParams other = (MultiAirUnitStatusParams) o;
        return Objects.equals(address, other.address) && Objects.equals(code, other.code) && Objects.equals(level, other.level) && selected == other.selected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, code, level, selected);
    }

    @Override
    public String toString() {
        return "MultiAirUnitStatusParams(" + "address=" + address + ", " + "code=" + code + ", " + "level=" + level + ", " + "selected=" + selected + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(address);
        if (code == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(code);
        }
        if (level == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(level);
        }
        out.writeInt(selected ? 1 : 0);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<MultiAirUnitStatusParams> CREATOR = (Creator) new RcuParcelCreator(12);
}
