/*
 * Mutable record of one UAVCAN node's state: node id, uptime, device name, health, mode and a
 * timestamp, plus software and hardware version strings and an optional software CRC. All fields
 * are public and writable. equals, hashCode and toString each use all nine fields, so two
 * instances are equal only when every field matches.
 */
package messages;

import kotlin.jvm.internal.Intrinsics;
import com.divpundir.mavlink.definitions.common.UavcanNodeHealth;
import com.divpundir.mavlink.definitions.common.UavcanNodeMode;

public final class EscNode {
    /**
     * Fields are public and non-final, so changing one after an instance is stored in a hash-based
     * collection changes its hash and its equality.
     */
    public int nodeId;
    public long upTime;
    public String deviceName;
    public UavcanNodeHealth health;
    public UavcanNodeMode mode;
    public long timestamp;
    public String softwareVersion;
    public String hardwareVersion;
    /**
     * Boxed Long so the CRC can be absent as null; equals compares it null-safely.
     */
    public Long softwareCrc;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EscNode)) {
            return false;
        }
        EscNode escNode = (EscNode) obj;
        int i = escNode.nodeId;
        if (this.nodeId != i) {
            return false;
        }
        if (this.upTime != escNode.upTime) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // device name does not throw.
        if (!Intrinsics.areEqual(this.deviceName, escNode.deviceName)) {
            return false;
        }
        // health and mode are enum constants, which are unique, so reference comparison is enough.
        if (this.health != escNode.health) {
            return false;
        }
        if (this.mode != escNode.mode) {
            return false;
        }
        if (this.timestamp != escNode.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.softwareVersion, escNode.softwareVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hardwareVersion, escNode.hardwareVersion)) {
            return false;
        }
        return Intrinsics.areEqual(this.softwareCrc, escNode.softwareCrc);
    }

    @Override
    public final int hashCode() {
        int d = androidx.compose.foundation.text.m1_2.e(this.deviceName, androidx.activity.b_2.e(this.upTime, Integer.hashCode(this.nodeId) * 31, 31), 31);
        // i stays 0 when softwareCrc is null, so a missing CRC adds nothing to the sum; a null
        // health or mode likewise adds 0 above.
        int i = 0;
        UavcanNodeHealth nodeHealth = this.health;
        int hashCode = (d + (nodeHealth == null ? 0 : nodeHealth.hashCode())) * 31;
        UavcanNodeMode nodeMode = this.mode;
        int hashCode2 = (hashCode + (nodeMode == null ? 0 : nodeMode.hashCode())) * 31;
        int e = androidx.compose.foundation.text.m1_2.e(this.hardwareVersion, androidx.compose.foundation.text.m1_2.e(this.softwareVersion, androidx.activity.b_2.e(this.timestamp, hashCode2, 31), 31), 31);
        Long crc = this.softwareCrc;
        if (crc != null) {
            i = crc.hashCode();
        }
        return e + i;
    }

    @Override
    public final String toString() {
        int id = this.nodeId;
        long up = this.upTime;
        String name = this.deviceName;
        UavcanNodeHealth nodeHealth = this.health;
        UavcanNodeMode nodeMode = this.mode;
        long time = this.timestamp;
        String software = this.softwareVersion;
        String hardware = this.hardwareVersion;
        Long crc = this.softwareCrc;
        // The labels nodeID and softwareCRC are spelled differently from the fields nodeId and
        // softwareCrc.
        StringBuilder sb = new StringBuilder("EscNode(nodeID=");
        sb.append(id);
        sb.append(", upTime=");
        sb.append(up);
        sb.append(", deviceName=");
        sb.append(name);
        sb.append(", health=");
        sb.append(nodeHealth);
        sb.append(", mode=");
        sb.append(nodeMode);
        sb.append(", timestamp=");
        sb.append(time);
        sb.append(", softwareVersion=");
        sb.append(software);
        sb.append(", hardwareVersion=");
        sb.append(hardware);
        sb.append(", softwareCRC=");
        sb.append(crc);
        sb.append(")");
        return sb.toString();
    }
}
