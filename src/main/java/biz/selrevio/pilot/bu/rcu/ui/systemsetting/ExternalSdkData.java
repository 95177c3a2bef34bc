/*
 * Immutable value pairing an external SDK connect type with a device name. Both are required to be
 * non-null at construction. Equality and hashing use both fields, so two instances with the same
 * type and name are interchangeable as map keys or list items.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting;

import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalSdkData {
    public final ExternalSdkConnectType connectType;
    public final String deviceName;

    /**
     * Each checkNotNullParameter throws if its argument is null, before either field is set, so
     * both fields are never null afterwards.
     */
    public ExternalSdkData(ExternalSdkConnectType type, String name) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        this.connectType = type;
        this.deviceName = name;
    }

    /**
     * The labels are type and name, not the field names; for example, it yields
     * ExternalSdkData(type=X, name=Y).
     */
    @Override
    public final String toString() {
        return "ExternalSdkData(type=" + this.connectType + ", name=" + this.deviceName + ')';
    }

    /**
     * The enum is compared by reference and the name with a null-safe equals, so the same type
     * plus an equal name string gives true.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalSdkData)) {
            return false;
        }
        ExternalSdkData ob = (ExternalSdkData) obj;
        if (this.connectType != ob.connectType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceName, ob.deviceName)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the two fields as 31 * type hash + name hash, so equal instances always hash alike;
     * the enum hash is identity-based and can differ between runs.
     */
    @Override
    public final int hashCode() {
        int result = this.connectType.hashCode();
        return (result * 31) + this.deviceName.hashCode();
    }
}
