/*
 * Represents message 50005 with a target system, a target component and a 32-bit offset, and
 * encodes it to MAVLink payload bytes. Both serializers write offset before the two one-byte
 * targets, the order its companion reads back. getInstanceCompanion ties each instance to that
 * shared companion.
 */
package app.mavlink.cubepilot;

import androidx.activity.b_2;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.MavDataEncoder;
import com.divpundir.mavlink.serialization.MavDataEncoderKt;
import com.divpundir.mavlink.serialization.SerializationUtilKt;

import s4.Outlines;

public final class CubepilotFirmwareUpdateResp implements MavMessage {

    public static final CubepilotFirmwareUpdateRespCompanion companion = new CubepilotFirmwareUpdateRespCompanion();

    public final byte targetSystem;
    public final byte targetComponent;
    /**
     * Holds the unsigned 32-bit wire value in a Java int, so an offset of 2^31 or more reads as
     * negative here; the targets are unsigned bytes likewise, so a target of 200 reads as -56.
     */
    public final int offset;

    public CubepilotFirmwareUpdateResp(byte targetSystem, byte targetComponent, int offset) {
        this.targetSystem = targetSystem;
        this.targetComponent = targetComponent;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CubepilotFirmwareUpdateResp)) {
            return false;
        }
        CubepilotFirmwareUpdateResp cubepilotFirmwareUpdateResp = (CubepilotFirmwareUpdateResp) obj;
        if (this.targetSystem != cubepilotFirmwareUpdateResp.targetSystem || this.targetComponent != cubepilotFirmwareUpdateResp.targetComponent || this.offset != cubepilotFirmwareUpdateResp.offset) {
            return false;
        }
        return true;
    }

    public MavMessage.MavCompanion getInstanceCompanion() {
        return companion;
    }

    /**
     * Covers the same three fields that equals compares.
     */
    public int hashCode() {
        return Integer.hashCode(this.offset) + Outlines.hashByte(this.targetComponent, Byte.hashCode(this.targetSystem) * 31, 31);
    }

    public byte[] serializeV1() {
        // Capacity 6 is 4 bytes of offset plus one byte per target.
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(6);
        SerializationUtilKt.encodeUInt32_Qn1smSk(encoder, this.offset);
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, this.targetSystem);
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, this.targetComponent);
        return encoder.getBytes();
    }

    public byte[] serializeV2() {
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(6);
        SerializationUtilKt.encodeUInt32_Qn1smSk(encoder, this.offset);
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, this.targetSystem);
        // Same layout as serializeV1, but the last byte and the returned array come from
        // Outlines.encodeLastUInt8 rather than getBytes.
        return Outlines.encodeLastUInt8(encoder, this.targetComponent);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CubepilotFirmwareUpdateResp(targetSystem=");
        Outlines.appendByte(this.targetSystem, sb, ", targetComponent=");
        Outlines.appendByte(this.targetComponent, sb, ", offset=");
        return b_2.o(sb, this.offset, ')');
    }
}
