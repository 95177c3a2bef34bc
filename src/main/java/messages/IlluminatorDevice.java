package messages;

import kotlin.jvm.internal.Intrinsics;

import s4.Outlines;

/**
 * Immutable snapshot of one illuminator: its system and component ids, the time of the last
 * receive, an optional status and two gimbal-control flags. Updates produce new objects through
 * copy rather than changing fields. equals and hashCode cover all six fields, and status is
 * compared through its own equals.
 */
public final class IlluminatorDevice {
    public final byte systemId;
    public final byte componentId;
    public final long lastReceiveTime;
    public final IlluminatorDeviceStatus status;
    public final boolean isGimbalControlSupported;
    public final boolean gimbalControlEnable;

    public IlluminatorDevice(byte systemId, byte componentId, long lastReceiveTime) {
        // Short form for a newly seen device: no status yet, gimbal control marked as supported
        // and not enabled.
        this(systemId, componentId, lastReceiveTime, (IlluminatorDeviceStatus)null, true, false);
    }

    public IlluminatorDevice(byte systemId, byte componentId, long lastReceiveTime, IlluminatorDeviceStatus status, boolean isGimbalControlSupported, boolean gimbalControlEnable) {
        this.systemId = systemId;
        this.componentId = componentId;
        this.lastReceiveTime = lastReceiveTime;
        this.status = status;
        this.isGimbalControlSupported = isGimbalControlSupported;
        this.gimbalControlEnable = gimbalControlEnable;
    }

    // Each set bit in mask takes that field from device instead of the given value.
    public static IlluminatorDevice copy(IlluminatorDevice device, long lastReceiveTime, IlluminatorDeviceStatus status, boolean gimbalControlEnable, int mask) {
        // Bits 1, 2 and 16 have no matching parameter, so a clear bit there gives 0 or false
        // rather than the device's value. For example, mask 63 returns a field-for-field copy of
        // device. Mask 4 | 8 | 32 = 44 keeps device's time, status and enable flag, but sets both
        // ids to 0 and isGimbalControlSupported to false.
        byte newSystemId = (mask & 1) != 0 ? device.systemId : (byte) 0;
        byte newComponentId = (mask & 2) != 0 ? device.componentId : (byte) 0;
        long newLastReceiveTime = (mask & 4) != 0 ? device.lastReceiveTime : lastReceiveTime;
        IlluminatorDeviceStatus newStatus = (mask & 8) != 0 ? device.status : status;
        boolean newGimbalControlSupported = (mask & 16) != 0 ? device.isGimbalControlSupported : false;
        boolean newGimbalControlEnable = (mask & 32) != 0 ? device.gimbalControlEnable : gimbalControlEnable;
        return new IlluminatorDevice(newSystemId, newComponentId, newLastReceiveTime, newStatus, newGimbalControlSupported, newGimbalControlEnable);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IlluminatorDevice)) {
            return false;
        } else {
            IlluminatorDevice that = (IlluminatorDevice)other;
            if (this.systemId != that.systemId) {
                return false;
            } else if (this.componentId != that.componentId) {
                return false;
            } else if (this.lastReceiveTime != that.lastReceiveTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (this.isGimbalControlSupported != that.isGimbalControlSupported) {
                return false;
            } else {
                return this.gimbalControlEnable == that.gimbalControlEnable;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Byte.hashCode(this.systemId) * 31;
        result = Outlines.hashByte(this.componentId, result, 31);
        result = androidx.activity.b_2.e(this.lastReceiveTime, result, 31);
        IlluminatorDeviceStatus status = this.status;
        // A null status adds 0 before the multiply, so a device without a status still hashes
        // without throwing.
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        result = androidx.activity.b_2.g(this.isGimbalControlSupported, result, 31);
        return Boolean.hashCode(this.gimbalControlEnable) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("IlluminatorDevice(systemId=");
        Outlines.appendByte(this.systemId, builder, ", componentId=");
        Outlines.appendByte(this.componentId, builder, ", lastReceiveTime=");
        return androidx.activity.b_2.r(builder.append(this.lastReceiveTime).append(", status=").append(this.status)
                .append(", isGimbalControlSupported=").append(this.isGimbalControlSupported)
                .append(", gimbalControlEnable="), this.gimbalControlEnable, ')');
    }
}
