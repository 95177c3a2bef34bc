package biz.selrevio.protocol.bu.rcu;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import app.rcu.decode.RcuParcelCreator;

/**
 * Multi air unit mode: on or off, the number of units and the binding state.
 * Parcel layout, in field order: a nested enum as its name, a boolean as an int, an optional
 * value as an int flag (0 absent) followed by the value.
 */
public final class MultiAirUnitModeStatus implements Parcelable {
    private boolean enabled;
    private int unitCount;
    private BindingState bindingState;

    public MultiAirUnitModeStatus(boolean enabled, int unitCount, BindingState bindingState) {
        this.enabled = enabled;
        this.unitCount = unitCount;
        this.bindingState = bindingState;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final int getUnitCount() {
        return unitCount;
    }

    public final BindingState getBindingState() {
        return bindingState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MultiAirUnitModeStatus)) return false;
        MultiAirUnitModeStatus other = (MultiAirUnitModeStatus) o;
        return enabled == other.enabled && unitCount == other.unitCount && Objects.equals(bindingState, other.bindingState);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, unitCount, bindingState);
    }

    @Override
    public String toString() {
        return "MultiAirUnitModeStatus(" + "enabled=" + enabled + ", " + "unitCount=" + unitCount + ", " + "bindingState=" + bindingState + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(enabled ? 1 : 0);
        out.writeInt(unitCount);
        bindingState.writeToParcel(out, flags);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<MultiAirUnitModeStatus> CREATOR = (Creator) new RcuParcelCreator(11);
}
