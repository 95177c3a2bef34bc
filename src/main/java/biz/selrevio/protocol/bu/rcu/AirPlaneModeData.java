/*
 * Holds an aircraft mode with a list of channel values and moves both through a Parcel. The
 * constructor starts the list as six zeros. createFromParcel builds through that constructor and
 * then swaps in the list it read, so the count in the parcel, not six, sets the final size.
 * Equality, hash and text all use both fields.
 */
package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Aircraft mode with its six channel values (command 97).
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class AirPlaneModeData implements Parcelable {
    private AirPlaneMode mode;
    private java.util.List<Integer> channelValues;

    public AirPlaneModeData(AirPlaneMode mode) {
        this.mode = mode;
        // Six channel values, all 0 until set.
        this.channelValues = new java.util.ArrayList<>(java.util.Arrays.asList(0, 0, 0, 0, 0, 0));
    }

    public final AirPlaneMode getMode() {
        return mode;
    }

    public final java.util.List<Integer> getChannelValues() {
        // Returns the list held by this object, not a copy, so a caller's set() changes this
        // object's equals and hashCode results.
        return channelValues;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AirPlaneModeData)) return false;
        AirPlaneModeData other = (AirPlaneModeData) o;
        return Objects.equals(mode, other.mode) && Objects.equals(channelValues, other.channelValues);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mode, channelValues);
    }

    @Override
    public String toString() {
        return "AirPlaneModeData(" + "mode=" + mode + ", " + "channelValues=" + channelValues + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        mode.writeToParcel(out, flags);
        // After the mode's name come an int count and then one int per value. For example, MODE_1
        // with six zeros writes "MODE_1", then 6, then six zeros. A null element would throw on
        // unboxing.
        out.writeInt(channelValues.size());
        for (Integer v : channelValues) {
            out.writeInt(v);
        }
    }

    public static final Creator<AirPlaneModeData> CREATOR = new Creator<AirPlaneModeData>() {
            @Override
            public AirPlaneModeData createFromParcel(Parcel in) {
                AirPlaneMode mode = AirPlaneMode.CREATOR.createFromParcel(in);
                int count = in.readInt();
                java.util.ArrayList<Integer> channelValues = new java.util.ArrayList<>(count);
                for (int i = 0; i < count; i++) channelValues.add(in.readInt());
                AirPlaneModeData result = new AirPlaneModeData(mode);
                // Replaces the constructor's six zeros with the list read from the parcel; a count
                // of 0 leaves an empty list.
                result.channelValues = channelValues;
                return result;
            }

            @Override
            public AirPlaneModeData[] newArray(int size) {
                return new AirPlaneModeData[size];
            }
        };
}
