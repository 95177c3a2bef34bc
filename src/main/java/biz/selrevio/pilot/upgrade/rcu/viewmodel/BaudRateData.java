/*
 * Immutable value pairing a display name with a BaudRate, with equality, hashing and a readable
 * string built from both fields.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import biz.selrevio.protocol.bu.rcu.BaudRate;
import kotlin.jvm.internal.Intrinsics;

public final class BaudRateData {
    public final String name;

    public final BaudRate baudRate;

    /**
     * Only baudRate is null-checked (Intrinsics.checkNotNullParameter); name is stored as given.
     */
    public BaudRateData(String name, BaudRate baudRate) {
        Intrinsics.checkNotNullParameter(baudRate, "baudRate");
        this.name = name;
        this.baudRate = baudRate;
    }

    @Override
    public final int hashCode() {
        // Unlike DataTransfer, this calls name.hashCode() directly with no null branch; e.g. name
        // "a" gives 97, and then 97 * 31 = 3007 plus the baud rate's hash.
        int result = name.hashCode();
        return result * 31 + baudRate.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BaudRateData)) return false;
        BaudRateData that = (BaudRateData) other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        // baudRate is compared by reference, while name uses Intrinsics.areEqual, so two null
        // names count as equal.
        if (this.baudRate != that.baudRate) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "BaudRateData(name=" + name + ", baudRate=" + baudRate + ")";
    }

}
