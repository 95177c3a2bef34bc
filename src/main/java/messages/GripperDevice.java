package messages;

import s4.Outlines;

/**
 * Immutable pair of a system id and a component id identifying a gripper, with value equality over
 * both bytes.
 */
public final class GripperDevice {
    public final byte systemId;
    public final byte componentId;

    public GripperDevice(byte systemId, byte componentId) {
        this.systemId = systemId;
        this.componentId = componentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GripperDevice)) {
            return false;
        } else {
            GripperDevice that = (GripperDevice)other;
            if (this.systemId != that.systemId) {
                return false;
            } else {
                return this.componentId == that.componentId;
            }
        }
    }

    @Override
    public int hashCode() {
        // Byte.hashCode gives the signed byte value. So systemId 1 with componentId 2 hashes to 1
        // * 31 + 2 = 33, and systemId -1 with componentId 0 hashes to -31.
        int result = Byte.hashCode(this.systemId);
        return result * 31 + Byte.hashCode(this.componentId);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GripperDevice(systemId=");
        Outlines.appendByte(this.systemId, builder, ", componentId=");
        return Outlines.appendByteAndClose(this.componentId, builder, ')');
    }
}
