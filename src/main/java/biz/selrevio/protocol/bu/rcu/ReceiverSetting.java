package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.TypeParcelCreator;

/**
 * Receiver setting: its signal mode.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class ReceiverSetting implements Parcelable {
    public ReceiverSignalMode signalMode;

    public ReceiverSetting() {
    }

    public final ReceiverSignalMode getSignalMode() {
        return signalMode;
    }

    public final void setSignalMode(ReceiverSignalMode signalMode) {
        this.signalMode = signalMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReceiverSetting)) return false;
        ReceiverSetting other = (ReceiverSetting) o;
        return Objects.equals(signalMode, other.signalMode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(signalMode);
    }

    @Override
    public String toString() {
        return "ReceiverSetting(" + "signalMode=" + signalMode + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        signalMode.writeToParcel(out, flags);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<ReceiverSetting> CREATOR = (Creator) new TypeParcelCreator(7);
}
