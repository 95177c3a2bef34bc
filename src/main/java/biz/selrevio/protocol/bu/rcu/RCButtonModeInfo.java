package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;

/**
 * Function set on one controller button.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class RCButtonModeInfo implements Parcelable {
    private RCButtonType buttonType;
    private RCButtonMode mode;

    public RCButtonModeInfo(RCButtonType buttonType, RCButtonMode mode) {
        this.buttonType = buttonType;
        this.mode = mode;
    }

    public final RCButtonType getButtonType() {
        return buttonType;
    }

    public final RCButtonMode getMode() {
        return mode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RCButtonModeInfo)) return false;
        RCButtonModeInfo other = (RCButtonModeInfo) o;
        return Objects.equals(buttonType, other.buttonType) && Objects.equals(mode, other.mode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buttonType, mode);
    }

    @Override
    public String toString() {
        return "RCButtonModeInfo(" + "buttonType=" + buttonType + ", " + "mode=" + mode + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        buttonType.writeToParcel(out, flags);
        mode.writeToParcel(out, flags);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<RCButtonModeInfo> CREATOR = (Creator) new RcuParcelCreator(22);
}
