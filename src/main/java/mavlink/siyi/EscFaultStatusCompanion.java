/*
 * Describes and decodes the MAVLink message with id 14611. The id and crc extra feed message
 * framing, and deserialize turns a raw payload into a SiyiEscFaultStatus. This id must equal the
 * key this companion is registered under.
 */
package mavlink.siyi;

import kotlin.jvm.internal.Intrinsics;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.DeserializationUtilKt;
import com.divpundir.mavlink.serialization.MavDataDecoder;
import com.divpundir.mavlink.serialization.MavDataDecoderKt;

public final class EscFaultStatusCompanion implements MavMessage.MavCompanion {
    @Override
    public int getId_pVg5ArA() {
        return 14611;
    }

    @Override
    public byte getCrcExtra() {
        // The value -15 is the signed byte form of 241. MAVLink mixes the crc extra into each
        // frame's checksum, so the sender and receiver must use the same value for frames to
        // validate.
        return -15;
    }

    @Override
    public Object deserialize(byte[] bytes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bytes, "bytes");
        MavDataDecoder decoder = MavDataDecoderKt.MavDataDecoder(bytes);
        // Fields are read in wire order (uint32, uint16, uint8), which matches what serializeV1
        // writes. They are then reordered into the constructor's escId, faultFlags, timestamp
        // order.
        int safeDecodeUInt32 = DeserializationUtilKt.safeDecodeUInt32(decoder);
        short safeDecodeUInt16 = DeserializationUtilKt.safeDecodeUInt16(decoder);
        byte safeDecodeUInt8 = DeserializationUtilKt.safeDecodeUInt8(decoder);
        SiyiEscFaultStatus ret = new SiyiEscFaultStatus(safeDecodeUInt8, safeDecodeUInt16, safeDecodeUInt32);
        return ret;
    }
}
