/*
 * Holds message 50004 with a target system, a target component, a size and a crc, and encodes them
 * as MAVLink payload bytes. Both serializers put the two 32-bit fields first, size then crc,
 * followed by the targets, which matches the order CubepilotFirmwareUpdateStartCompanion decodes.
 */
package app.mavlink.cubepilot;

import androidx.activity.b_2;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.MavDataEncoder;
import com.divpundir.mavlink.serialization.MavDataEncoderKt;
import com.divpundir.mavlink.serialization.SerializationUtilKt;

import s4.Outlines;

/**
 * Packet used to start firmware update
 */
public final class CubepilotFirmwareUpdateStart implements MavMessage {

    public static final CubepilotFirmwareUpdateStartCompanion companion = new CubepilotFirmwareUpdateStartCompanion();

    public final byte targetSystem;
    public final byte targetComponent;
    /**
     * size and crc carry unsigned 32-bit wire values in Java ints, so any value of 2^31 or above,
     * such as a crc with its top bit set, shows as negative here.
     */
    public final int size;
    public final int crc;

    public CubepilotFirmwareUpdateStart(byte targetSystem, byte targetComponent, int size, int crc) {
        this.targetSystem = targetSystem;
        this.targetComponent = targetComponent;
        this.size = size;
        this.crc = crc;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CubepilotFirmwareUpdateStart)) {
            return false;
        }
        CubepilotFirmwareUpdateStart cubepilotFirmwareUpdateStart = (CubepilotFirmwareUpdateStart) obj;
        if (this.targetSystem != cubepilotFirmwareUpdateStart.targetSystem || this.targetComponent != cubepilotFirmwareUpdateStart.targetComponent || this.size != cubepilotFirmwareUpdateStart.size || this.crc != cubepilotFirmwareUpdateStart.crc) {
            return false;
        }
        return true;
    }

    public MavMessage.MavCompanion getInstanceCompanion() {
        return companion;
    }

    /**
     * Hashes the same four fields that equals compares.
     */
    public int hashCode() {
        return Integer.hashCode(this.crc) + androidx.activity.b_2.d(this.size, Outlines.hashByte(this.targetComponent, Byte.hashCode(this.targetSystem) * 31, 31), 31);
    }

    public byte[] serializeV1() {
        // Capacity 10 is 4 bytes each for size and crc plus one per target; the write order here
        // has to stay in step with the companion's deserialize for a round trip to work.
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(10);
        SerializationUtilKt.encodeUInt32_Qn1smSk(encoder, this.size);
        SerializationUtilKt.encodeUInt32_Qn1smSk(encoder, this.crc);
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, this.targetSystem);
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, this.targetComponent);
        return encoder.getBytes();
    }

    public byte[] serializeV2() {
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(10);
        SerializationUtilKt.encodeUInt32_Qn1smSk(encoder, this.size);
        SerializationUtilKt.encodeUInt32_Qn1smSk(encoder, this.crc);
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, this.targetSystem);
        // Ends with Outlines.encodeLastUInt8 instead of getBytes, and that helper produces the
        // returned array.
        return Outlines.encodeLastUInt8(encoder, this.targetComponent);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CubepilotFirmwareUpdateStart(targetSystem=");
        Outlines.appendByte(this.targetSystem, sb, ", targetComponent=");
        Outlines.appendByte(this.targetComponent, sb, ", size=");
        androidx.fragment.app.u_2.k(this.size, sb, ", crc=");
        return b_2.o(sb, this.crc, ')');
    }
}
