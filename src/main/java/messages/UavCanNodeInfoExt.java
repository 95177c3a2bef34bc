package messages;

import kotlin.jvm.internal.Intrinsics;
import com.divpundir.mavlink.definitions.common.UavcanNodeInfo;

/**
 * Pairs a MAVLink UavcanNodeInfo message with an optional software CRC, with value equality over
 * both. A null softwareCrc is allowed and equals only another null.
 */
public final class UavCanNodeInfoExt {
    public final UavcanNodeInfo uavcanNodeInfo;
    public final Long softwareCrc;

    public UavCanNodeInfoExt(UavcanNodeInfo uavcanNodeInfo, Long softwareCrc) {
        this.uavcanNodeInfo = uavcanNodeInfo;
        this.softwareCrc = softwareCrc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UavCanNodeInfoExt)) {
            return false;
        } else {
            UavCanNodeInfoExt that = (UavCanNodeInfoExt)other;
            if (!Intrinsics.areEqual(this.uavcanNodeInfo, that.uavcanNodeInfo)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.softwareCrc, that.softwareCrc);
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from the node info's own hash times 31, then adds the CRC's Long hash, or 0 when
        // no CRC is set.
        int result = this.uavcanNodeInfo.hashCode() * 31;
        Long crc = this.softwareCrc;
        int crcHash = 0;
        if (crc == null) {
            crcHash = 0;
        } else {
            crcHash = crc.hashCode();
        }

        return result + crcHash;
    }

    @Override
    public String toString() {
        // The printed label is softwareCRC, not the field name softwareCrc, so anything reading
        // this output must match that label.
        return "UavCanNodeInfoExt(uavcanNodeInfo=" + this.uavcanNodeInfo + ", softwareCRC=" + this.softwareCrc + ")";
    }
}
