/*
 * Immutable MAVLink message for ESC fault reports, holding an ESC id, fault flags and a timestamp.
 * Both serialize methods write a 7-byte payload in the layout that
 * EscFaultStatusCompanion.deserialize reads back. The single static COMPANION supplies the message
 * id and crc extra for every instance, and equals and hashCode both depend on all three fields.
 */
package mavlink.siyi;

import androidx.fragment.app.u_2;

import androidx.activity.b_2;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.MavDataEncoder;
import com.divpundir.mavlink.serialization.MavDataEncoderKt;
import com.divpundir.mavlink.serialization.SerializationUtilKt;

import s4.Outlines;

public final class SiyiEscFaultStatus implements MavMessage {
    /**
     * Wire fields are unsigned but are held in signed Java types. For example, an escId of 200 on
     * the wire is stored here as -56, and faultFlags above 32767 appear negative.
     */
    public final byte escId;
    public final short faultFlags;
    public final int timestamp;
    public static final EscFaultStatusCompanion COMPANION;

    public SiyiEscFaultStatus(byte escId, short faultFlags, int timestamp) {
        this.escId = escId;
        this.faultFlags = faultFlags;
        this.timestamp = timestamp;
    }

    @Override
    public MavMessage.MavCompanion getInstanceCompanion() {
        return COMPANION;
    }

    @Override
    public byte[] serializeV1() {
        // The payload is 4 + 2 + 1 = 7 bytes. MAVLink orders fields largest first, so timestamp
        // comes first, then faultFlags, then escId. Changing that order breaks decoding by the
        // companion and agreement with the crc extra.
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(7);
        SerializationUtilKt.encodeUInt32_Qn1smSk(encoder, this.timestamp);
        SerializationUtilKt.encodeUInt16_i8woANY(encoder, this.faultFlags);
        SerializationUtilKt.encodeUInt8_EK_6454(encoder, this.escId);
        return encoder.getBytes();
    }

    @Override
    public byte[] serializeV2() {
        // Same 7-byte field order as the v1 payload; the last field is written by
        // Outlines.encodeLastUInt8.
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(7);
        SerializationUtilKt.encodeUInt32_Qn1smSk(encoder, this.timestamp);
        SerializationUtilKt.encodeUInt16_i8woANY(encoder, this.faultFlags);
        return Outlines.encodeLastUInt8(encoder, this.escId);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The output reads SiyiEscFaultStatus(escId=..., faultFlags=..., timestamp=...), closed by
        // a parenthesis.
        builder.append("SiyiEscFaultStatus(escId=");
        Outlines.appendByte(this.escId, builder, ", faultFlags=");
        u_2.x(this.faultFlags, builder, ", timestamp=");
        return b_2.o(builder, this.timestamp, ')');
    }

    @Override
    public int hashCode() {
        // The hash starts from escId's hash times 31 and finishes by adding timestamp's hash. All
        // three fields take part, so messages that are equal under equals hash alike.
        int result = Byte.hashCode(this.escId) * 31;
        result = s4.d_2.d(this.faultFlags, result, 31);
        return Integer.hashCode(this.timestamp) + result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise only another SiyiEscFaultStatus whose
        // escId, faultFlags and timestamp all match is equal, and null fails the instanceof test.
        if (this != other) {
            if (!(other instanceof SiyiEscFaultStatus)) {
                return false;
            }

            SiyiEscFaultStatus status = (SiyiEscFaultStatus)other;
            if (this.escId != status.escId) {
                return false;
            }

            if (this.faultFlags != status.faultFlags) {
                return false;
            }

            if (this.timestamp != status.timestamp) {
                return false;
            }
        }

        return true;
    }

    static {
        // The companion is created once, when the class is loaded, and getInstanceCompanion hands
        // the same object to every instance.
        EscFaultStatusCompanion companion = new EscFaultStatusCompanion();
        COMPANION = companion;
    }
}
