/*
 * Immutable value made of a connect type code, a nullable baud rate code and a drone type code.
 * copy builds a new instance and uses a bit mask to choose each field from the old instance or
 * from the arguments. equals, hashCode and toString all cover the same three fields. A null baud
 * rate is equal only to null and adds 0 to the hash.
 */
package rcu.control;

import java.util.Objects;

public final class DataTransferInfo {
    public final int connectType;
    public final Integer baudRate;
    public final int droneType;

    public DataTransferInfo(int connectType, Integer baudRate, int droneType) {
        this.connectType = connectType;
        this.baudRate = baudRate;
        this.droneType = droneType;
    }

    // Copies the given info; each bit of mask set keeps the original value instead of the passed one.
    public static DataTransferInfo copy(DataTransferInfo info, int connectType, Integer baudRate, int droneType, int mask) {
        // Example: mask 5 (bits 0 and 2) keeps connectType and droneType from info and takes
        // baudRate from the argument; mask 0 takes all three arguments, and mask 7 returns an
        // equal copy of info.
        int newConnectType = (mask & 1) != 0 ? info.connectType : connectType;
        Integer newBaudRate = (mask & 2) != 0 ? info.baudRate : baudRate;
        int newDroneType = (mask & 4) != 0 ? info.droneType : droneType;
        return new DataTransferInfo(newConnectType, newBaudRate, newDroneType);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataTransferInfo)) {
            return false;
        }
        DataTransferInfo dataTransferInfo = (DataTransferInfo) obj;
        if (this.connectType != dataTransferInfo.connectType) {
            return false;
        }
        // Objects.equals treats two null baud rates as equal and never throws on null.
        if (!Objects.equals(this.baudRate, dataTransferInfo.baudRate)) {
            return false;
        }
        return this.droneType == dataTransferInfo.droneType;
    }

    public final int hashCode() {
        // Computed as (connectType*31 + baudRate hash)*31 + droneType. Example: connectType 1,
        // null baud rate and droneType 2 give (31 + 0)*31 + 2 = 963.
        int hashCode = Integer.hashCode(this.connectType) * 31;
        Integer num = this.baudRate;
        return Integer.hashCode(this.droneType) + ((hashCode + (num == null ? 0 : num.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DataTransferInfo(connectType=");
        sb.append(this.connectType);
        sb.append(", baudRate=");
        sb.append(this.baudRate);
        sb.append(", droneType=");
        sb.append(this.droneType);
        sb.append(')');
        return sb.toString();
    }
}
