package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;

/**
 * Which RC channel drives a PWM output of the receiver.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class PWMMapInfo implements Parcelable {
    private PWMChannel pwmChannel;
    private RCChannel rcChannel;

    public PWMMapInfo(PWMChannel pwmChannel, RCChannel rcChannel) {
        this.pwmChannel = pwmChannel;
        this.rcChannel = rcChannel;
    }

    public final PWMChannel getPwmChannel() {
        return pwmChannel;
    }

    public final RCChannel getRcChannel() {
        return rcChannel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PWMMapInfo)) return false;
        PWMMapInfo other = (PWMMapInfo) o;
        return Objects.equals(pwmChannel, other.pwmChannel) && Objects.equals(rcChannel, other.rcChannel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pwmChannel, rcChannel);
    }

    @Override
    public String toString() {
        return "PWMMapInfo(" + "pwmChannel=" + pwmChannel + ", " + "rcChannel=" + rcChannel + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        pwmChannel.writeToParcel(out, flags);
        rcChannel.writeToParcel(out, flags);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<PWMMapInfo> CREATOR = (Creator) new RcuParcelCreator(18);
}
