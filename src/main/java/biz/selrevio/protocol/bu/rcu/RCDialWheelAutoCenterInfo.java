package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;

/**
 * Auto centering of one dial wheel, with its value.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class RCDialWheelAutoCenterInfo implements Parcelable {
    private RCDialWheelType dialWheelType;
    private boolean autoCenter;
    private int centerValue;

    public RCDialWheelAutoCenterInfo(RCDialWheelType dialWheelType, boolean autoCenter, int centerValue) {
        this.dialWheelType = dialWheelType;
        this.autoCenter = autoCenter;
        this.centerValue = centerValue;
    }

    public final RCDialWheelType getDialWheelType() {
        return dialWheelType;
    }

    public final boolean getAutoCenter() {
        return autoCenter;
    }

    public final int getCenterValue() {
        return centerValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RCDialWheelAutoCenterInfo)) return false;
        RCDialWheelAutoCenterInfo other = (RCDialWheelAutoCenterInfo) o;
        return Objects.equals(dialWheelType, other.dialWheelType) && autoCenter == other.autoCenter && centerValue == other.centerValue;
    }

    @Override
    public int hashCode() {
        return Objects.hash(dialWheelType, autoCenter, centerValue);
    }

    @Override
    public String toString() {
        return "RCDialWheelAutoCenterInfo(" + "dialWheelType=" + dialWheelType + ", " + "autoCenter=" + autoCenter + ", " + "centerValue=" + centerValue + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        dialWheelType.writeToParcel(out, flags);
        out.writeInt(autoCenter ? 1 : 0);
        out.writeInt(centerValue);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<RCDialWheelAutoCenterInfo> CREATOR = (Creator) new RcuParcelCreator(26);
}
