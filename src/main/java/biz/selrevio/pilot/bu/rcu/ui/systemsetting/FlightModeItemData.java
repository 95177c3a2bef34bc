/*
 * Immutable value pairing an AirPlaneMode with a display name for a flight mode list entry. Both
 * are checked non-null at construction. Equality and hashing use both fields together.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting;

import biz.selrevio.protocol.bu.rcu.AirPlaneMode;
import kotlin.jvm.internal.Intrinsics;

public final class FlightModeItemData {
    public final AirPlaneMode mode;
    public final String displayName;

    /**
     * Each check throws on a null argument before any field is set.
     */
    public FlightModeItemData(AirPlaneMode mode, String name) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(name, "name");
        this.mode = mode;
        this.displayName = name;
    }

    /**
     * Prints the label name for displayName; for example, it yields FlightModeItemData(mode=M,
     * name=N).
     */
    @Override
    public final String toString() {
        return "FlightModeItemData(mode=" + this.mode + ", name=" + this.displayName + ')';
    }

    /**
     * Items are equal only when the mode is the same enum constant and the names are equal
     * strings; the same mode under a different name counts as a different item.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlightModeItemData)) {
            return false;
        }
        FlightModeItemData ob = (FlightModeItemData) obj;
        if (this.mode != ob.mode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, ob.displayName)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the two fields as 31 * mode hash + name hash, matching equals, and is not stable
     * across runs because enum hashes are identity-based.
     */
    @Override
    public final int hashCode() {
        int result = this.mode.hashCode();
        return (result * 31) + this.displayName.hashCode();
    }
}
