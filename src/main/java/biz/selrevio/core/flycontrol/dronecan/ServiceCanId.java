/*
 * Immutable value for a service CAN identifier: priority, source node id, data type id, a request
 * flag and a destination node id. S, T and P return priority, source node id and data type id, and
 * Y returns true. buildCanId reads isRequest and destinationNodeId straight from the fields after
 * its instanceof check.
 */
package biz.selrevio.core.flycontrol.dronecan;

import androidx.work.impl.model.f_2;

public final class ServiceCanId extends f_2 {
    public final int priority;
    /**
     * buildCanId throws IllegalArgumentException unless this is in 1..127.
     */
    public final int sourceNodeId;
    public final int dataTypeId;
    public final boolean isRequest;
    /**
     * Must also be in 1..127, or buildCanId throws IllegalArgumentException.
     */
    public final int destinationNodeId;

    /**
     * isRequest comes before dataTypeId in the parameter list. buildFrames calls this as (0, 0x7F,
     * isRequest, typeId, srcNodeId).
     */
    public ServiceCanId(int priority, int sourceNodeId, boolean isRequest, int dataTypeId, int destinationNodeId) {
        this.priority = priority;
        this.sourceNodeId = sourceNodeId;
        this.dataTypeId = dataTypeId;
        this.isRequest = isRequest;
        this.destinationNodeId = destinationNodeId;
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
        return true;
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
        result = 31 * result + Boolean.hashCode(isRequest);
        result = 31 * result + Integer.hashCode(destinationNodeId);
        return result;
    }

    @Override
    public String toString() {
        return "ServiceCANId(" +
                "priority=" + priority +
                ", sourceNodeId=" + sourceNodeId +
                ", dataTypeId=" + dataTypeId +
                ", isRequest=" + isRequest +
                ", destinationNodeId=" + destinationNodeId +
                ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ServiceCanId)) return false;
        ServiceCanId that = (ServiceCanId) other;
        if (priority != that.priority) return false;
        if (sourceNodeId != that.sourceNodeId) return false;
        if (dataTypeId != that.dataTypeId) return false;
        if (isRequest != that.isRequest) return false;
        return destinationNodeId == that.destinationNodeId;
    }
}
