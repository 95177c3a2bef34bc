/*
 * Immutable value pairing an optional display name with a ConnectType, with equality, hashing and
 * a string form built from both fields.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import biz.selrevio.protocol.bu.rcu.ConnectType;
import kotlin.jvm.internal.Intrinsics;

public final class DataTransfer {
    public final String name;

    public final ConnectType type;

    /**
     * Only type is null-checked (Intrinsics.checkNotNullParameter); name is kept as passed.
     */
    public DataTransfer(String name, ConnectType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.type = type;
    }

    @Override
    public final int hashCode() {
        // A null name adds 0, so the hash reduces to type.hashCode(); a name "a" gives 97 * 31 =
        // 3007 plus type's hash.
        int result = name == null ? 0 : name.hashCode();
        return result * 31 + type.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataTransfer)) return false;
        DataTransfer that = (DataTransfer) other;
        // Intrinsics.areEqual treats two null names as equal.
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        // type is compared by reference; name goes through Intrinsics.areEqual.
        if (this.type != that.type) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "DataTransfer(name=" + name + ", type=" + type + ")";
    }

}
