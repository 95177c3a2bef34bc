/*
 * Immutable value for a message CAN identifier made of priority, source node id and data type id.
 * S, T and P return those fields and Y returns false. buildCanId packs its priority and data type
 * id and does not read the source node id.
 */
package biz.selrevio.core.flycontrol.dronecan;

import androidx.work.impl.model.f_2;

public final class MessageCanId extends f_2 {
    public final int priority;
    public final int sourceNodeId;
    public final int dataTypeId;

    public MessageCanId(int priority, int sourceNodeId, int dataTypeId) {
        this.priority = priority;
        this.sourceNodeId = sourceNodeId;
        this.dataTypeId = dataTypeId;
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
        result = 31 * result + Integer.hashCode(dataTypeId);
        return result;
    }

    @Override
    public String toString() {
        return "MessageCANId(" +
                "priority=" + priority +
                ", sourceNodeId=" + sourceNodeId +
                ", dataTypeId=" + dataTypeId +
                ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageCanId)) return false;
        MessageCanId that = (MessageCanId) other;
        if (priority != that.priority) return false;
        if (sourceNodeId != that.sourceNodeId) return false;
        return dataTypeId == that.dataTypeId;
    }
}
