/*
 * Pairs a dial wheel with its auto-centre switch and speed, and writes the three into an Android
 * Parcel. The class has no setters, so what equals and hashCode return stays fixed once an
 * instance is built. Equality and hashing both cover all three fields.
 */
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
    /**
     * autoCenter and speed are independent: speed is kept and written to the parcel even when
     * autoCenter is false.
     */
    private boolean autoCenter;
    private int speed;

    public RCDialWheelAutoCenterInfo(RCDialWheelType dialWheelType, boolean autoCenter, int speed) {
        this.dialWheelType = dialWheelType;
        this.autoCenter = autoCenter;
        this.speed = speed;
    }

    public final RCDialWheelType getDialWheelType() {
        return dialWheelType;
    }

    public final boolean getAutoCenter() {
        return autoCenter;
    }

    public final int getSpeed() {
        return speed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RCDialWheelAutoCenterInfo)) return false;
        RCDialWheelAutoCenterInfo other = (RCDialWheelAutoCenterInfo) o;
        // The wheel type is compared with Objects.equals, so two null types match.
        return Objects.equals(dialWheelType, other.dialWheelType) && autoCenter == other.autoCenter && speed == other.speed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(dialWheelType, autoCenter, speed);
    }

    @Override
    public String toString() {
        return "RCDialWheelAutoCenterInfo(" + "dialWheelType=" + dialWheelType + ", " + "autoCenter=" + autoCenter + ", " + "speed=" + speed + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is the wheel name, then autoCenter as 1 or 0, then speed. For RD1 with auto
        // centre on and speed 5, the parcel gets the string RD1 and then the ints 1 and 5.
        dialWheelType.writeToParcel(out, flags);
        out.writeInt(autoCenter ? 1 : 0);
        out.writeInt(speed);
    }

    /**
     * Reading back has to take the name, the flag int and the speed int in that order.
     */
    @SuppressWarnings("unchecked")
    public static final Creator<RCDialWheelAutoCenterInfo> CREATOR = (Creator) new RcuParcelCreator(26);
}
