/*
 * Pairs a hopping state with a frequency point. The constructor sets both fields and only getters
 * read them; equality and hash use both. Writing to a Parcel hands each field to its own
 * writeToParcel in field order, state then point, and CREATOR reads them back in that same order
 * through each type's CREATOR.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Automatic frequency hopping state with the current frequency point.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class AutoFrequencyInfo implements Parcelable {
    private AutoFrequencyState state;
    private FrequencyPoint point;

    public AutoFrequencyInfo(AutoFrequencyState state, FrequencyPoint point) {
        this.state = state;
        this.point = point;
    }

    public final AutoFrequencyState getState() {
        return state;
    }

    public final FrequencyPoint getPoint() {
        return point;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutoFrequencyInfo)) return false;
        AutoFrequencyInfo other = (AutoFrequencyInfo) o;
        // Objects.equals accepts nulls, so two infos with equal states and null points compare
        // equal.
        return Objects.equals(state, other.state) && Objects.equals(point, other.point);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, point);
    }

    @Override
    public String toString() {
        return "AutoFrequencyInfo(" + "state=" + state + ", " + "point=" + point + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order must match createFromParcel, or the point's data would reach the state
        // reader. Both fields are dereferenced here, so a null one throws NullPointerException.
        state.writeToParcel(out, flags);
        point.writeToParcel(out, flags);
    }

    public static final Creator<AutoFrequencyInfo> CREATOR = new Creator<AutoFrequencyInfo>() {
            @Override
            public AutoFrequencyInfo createFromParcel(Parcel in) {
                AutoFrequencyState state = AutoFrequencyState.CREATOR.createFromParcel(in);
                FrequencyPoint point = FrequencyPoint.CREATOR.createFromParcel(in);
                return new AutoFrequencyInfo(state, point);
            }

            @Override
            public AutoFrequencyInfo[] newArray(int size) {
                return new AutoFrequencyInfo[size];
            }
        };
}
