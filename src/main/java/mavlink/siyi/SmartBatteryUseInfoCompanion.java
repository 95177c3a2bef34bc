/*
 * Describes and decodes the MAVLink message with id 14601. The id and crc extra feed message
 * framing, and deserialize turns a payload into a SiyiSmartBatteryUseInfo.
 */
package mavlink.siyi;

import kotlin.jvm.internal.Intrinsics;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.DeserializationUtilKt;
import com.divpundir.mavlink.serialization.MavDataDecoder;
import com.divpundir.mavlink.serialization.MavDataDecoderKt;

public final class SmartBatteryUseInfoCompanion implements MavMessage.MavCompanion {
    @Override
    public int getId_pVg5ArA() {
        return 14601;
    }

    @Override
    public byte getCrcExtra() {
        // The crc extra 33 is mixed into the frame checksum, so both ends must use the same value
        // for a frame to validate.
        return 33;
    }

    @Override
    public Object deserialize(byte[] bytes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bytes, "bytes");
        MavDataDecoder decoder = MavDataDecoderKt.MavDataDecoder(bytes);
        // Fields are read in wire order: remainingTime, then recommendReturnPct, then
        // forceReturnPct. They are passed to the constructor with the two percentages first and
        // remainingTime last.
        int safeDecodeUInt32 = DeserializationUtilKt.safeDecodeUInt32(decoder);
        short safeDecodeUInt16 = DeserializationUtilKt.safeDecodeUInt16(decoder);
        short safeDecodeUInt162 = DeserializationUtilKt.safeDecodeUInt16(decoder);
        SiyiSmartBatteryUseInfo ret = new SiyiSmartBatteryUseInfo(safeDecodeUInt16, safeDecodeUInt162, safeDecodeUInt32);
        return ret;
    }
}
