/*
 * Decodes message 50004 payloads into CubepilotFirmwareUpdateStart and supplies that message's id
 * and CRC extra byte.
 */
package app.mavlink.cubepilot;

import kotlin.jvm.internal.Intrinsics;

import com.divpundir.mavlink.serialization.DeserializationUtilKt;
import com.divpundir.mavlink.serialization.MavDataDecoder;
import com.divpundir.mavlink.serialization.MavDataDecoderKt;

public final class CubepilotFirmwareUpdateStartCompanion implements com.divpundir.mavlink.api.MavMessage.MavCompanion {
    @Override
    public Object deserialize(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        MavDataDecoder decoder = MavDataDecoderKt.MavDataDecoder(bytes);
        // Wire order puts the 32-bit fields first
        int size = DeserializationUtilKt.safeDecodeUInt32(decoder);
        int crc = DeserializationUtilKt.safeDecodeUInt32(decoder);
        byte targetSystem = DeserializationUtilKt.safeDecodeUInt8(decoder);
        byte targetComponent = DeserializationUtilKt.safeDecodeUInt8(decoder);
        // The constructor takes the targets first, so values are passed in a different order than
        // they were read; swapping the two uint32 reads would mix up size and crc.
        return new CubepilotFirmwareUpdateStart(targetSystem, targetComponent, size, crc);
    }

    @Override
    public int getId_pVg5ArA() {
        // Matches the 50004 key in CubepilotDialect.
        return 50004;
    }

    @Override
    public byte getCrcExtra() {
        return (byte) 240;
    }
}
