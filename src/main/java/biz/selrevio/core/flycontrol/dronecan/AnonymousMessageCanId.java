/*
 * Immutable value holding the fields of an anonymous message CAN identifier: priority, source node
 * id, data type id and a discriminator. S, T and P return priority, source node id and data type
 * id, and Y returns false. Equality and hashing cover all four stored fields.
 */
package biz.selrevio.core.flycontrol.dronecan;

import androidx.work.impl.model.f_2;

public final class AnonymousMessageCanId extends f_2 {
    public final int priority;
    public final int sourceNodeId;
    public final int dataTypeId;
    public final int discriminator;

    public AnonymousMessageCanId(int priority, int sourceNodeId, int dataTypeId, int discriminator) {
        this.priority = priority;
        this.sourceNodeId = sourceNodeId;
        this.dataTypeId = dataTypeId;
        this.discriminator = discriminator;
    }

    @Override
    public int S() {
        return priority;
    }

    @Override
    public int T() {
        return sourceNodeId;
    }

    @Override
    public boolean Y() {
        return false;
    }

    @Override
    public int P() {
        return dataTypeId;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(priority);
        result = 31 * result + Integer.hashCode(sourceNodeId);
        // The constant false sits in the slot where toString prints isService. The hash therefore
        // mixes five slots, although only four fields can vary.
        result = 31 * result + Boolean.hashCode(false);
        result = 31 * result + Integer.hashCode(dataTypeId);
        result = 31 * result + Integer.hashCode(discriminator);
        return result;
    }

    @Override
    public String toString() {
        return "AnonymousMessageCANId(" +
                "priority=" + priority +
                ", sourceNodeId=" + sourceNodeId +
                ", isService=" + false +
                ", dataTypeId=" + dataTypeId +
                ", discriminator=" + discriminator +
                ')';
    }

    @Override
    public boolean equals(Object other) {
        // Compares the four stored fields only; the service flag needs no check because it is
        // false for every instance.
        if (this == other) return true;
        if (!(other instanceof AnonymousMessageCanId)) return false;
        AnonymousMessageCanId that = (AnonymousMessageCanId) other;
        if (priority != that.priority) return false;
        if (sourceNodeId != that.sourceNodeId) return false;
        if (dataTypeId != that.dataTypeId) return false;
        return discriminator == that.discriminator;
    }
}
