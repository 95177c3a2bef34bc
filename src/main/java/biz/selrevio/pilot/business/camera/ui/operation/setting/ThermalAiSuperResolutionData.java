/*
 * Pairs a name string with an AiSuperResolutionMode as an immutable value. Both parts are
 * required, and equals compares both.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting;

import kotlin.jvm.internal.Intrinsics;

import app.camera.AiSuperResolutionMode;

public final class ThermalAiSuperResolutionData {
    public final String name;
    public final AiSuperResolutionMode mode;
    public ThermalAiSuperResolutionData(String name, AiSuperResolutionMode mode) {
        // A null name or mode throws here, which lets equals and hashCode skip null handling.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.name = name;
        this.mode = mode;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThermalAiSuperResolutionData)) {
            return false;
        }
        ThermalAiSuperResolutionData otherData = (ThermalAiSuperResolutionData) other;
        if (!Intrinsics.areEqual(name, otherData.name)) {
            return false;
        }
        // Enum constants are singletons, so comparing the mode by identity is enough.
        return mode == otherData.mode;
    }
    @Override
    public final int hashCode() {
        // Computes name.hashCode() * 31 + mode.hashCode(). The enum part uses identity hashing, so
        // the result can change between runs and should not be stored.
        return mode.hashCode() + (name.hashCode() * 31);
    }
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ThermalAiSuperResolutionData(name=");
        builder.append(name);
        builder.append(", mode=");
        builder.append(mode);
        builder.append(")");
        return builder.toString();
    }
}
