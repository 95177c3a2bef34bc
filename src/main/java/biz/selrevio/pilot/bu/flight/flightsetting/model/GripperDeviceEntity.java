/*
 * Immutable record of one gripper device: uid, name, systemId, componentId and hookCount, with
 * equality, hashing and text over all five fields.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import androidx.activity.b_2;
import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;

public final class GripperDeviceEntity {
    public final int componentId;
    public final int hookCount;

    public final int uid;
    public final String name;
    public final int systemId;

    /**
     * Parameter order differs from the field order used elsewhere: systemId comes second and name
     * third, so positional callers must not follow the toString order.
     */
    public GripperDeviceEntity(int uid, int systemId, String name, int componentId, int hookCount) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.uid = uid;
        this.name = name;
        this.systemId = systemId;
        this.componentId = componentId;
        this.hookCount = hookCount;
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(uid) * 31 and adds Integer.hashCode(hookCount) last,
        // covering the same five fields that equals compares.
        return Integer.hashCode(this.hookCount) + b_2.d(this.componentId, b_2.d(this.systemId, m1_2.e(this.name, Integer.hashCode(this.uid) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GripperDeviceEntity(uid=");
        sb.append(this.uid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", systemId=");
        sb.append(this.systemId);
        sb.append(", componentId=");
        sb.append(this.componentId);
        sb.append(", hookCount=");
        return b_2.o(sb, this.hookCount, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GripperDeviceEntity)) {
            return false;
        }
        GripperDeviceEntity gripperDeviceEntity = (GripperDeviceEntity) other;
        // Checks run uid, name, systemId, componentId, hookCount and stop at the first difference;
        // name uses null-safe Intrinsics.areEqual, though the constructor already rejects a null
        // name.
        if (this.uid != gripperDeviceEntity.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, gripperDeviceEntity.name)) {
            return false;
        }
        if (this.systemId != gripperDeviceEntity.systemId) {
            return false;
        }
        if (this.componentId != gripperDeviceEntity.componentId) {
            return false;
        }
        return this.hookCount == gripperDeviceEntity.hookCount;
    }
}
