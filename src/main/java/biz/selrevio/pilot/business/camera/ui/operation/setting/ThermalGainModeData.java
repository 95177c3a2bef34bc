/*
 * Pairs a name string with a ThermalGainMode as an immutable value. Both parts are required, and
 * both count for equality.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import app.camera.ThermalGainMode;

public final class ThermalGainModeData {
    public final String name;
    public final ThermalGainMode mode;
    public ThermalGainModeData(String name, ThermalGainMode mode) {
        // A null name or mode throws here with the parameter name, so the methods below need no
        // null handling.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        this.name = name;
        this.mode = mode;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThermalGainModeData)) {
            return false;
        }
        ThermalGainModeData otherData = (ThermalGainModeData) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, otherData.name)) {
            return false;
        }
        return mode == otherData.mode;
    }
    @Override
    public final int hashCode() {
        // Computes name.hashCode() * 31 + mode.hashCode(). The enum's identity-based hash can
        // change between runs, so the value holds only within one process.
        return mode.hashCode() + (name.hashCode() * 31);
    }
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ThermalGainModeData(name=");
        builder.append(name);
        builder.append(", mode=");
        builder.append(mode);
        builder.append(")");
        return builder.toString();
    }
}
