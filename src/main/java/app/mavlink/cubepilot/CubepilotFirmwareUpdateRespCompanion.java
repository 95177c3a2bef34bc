/*
 * Decodes message 50005 payloads into CubepilotFirmwareUpdateResp and reports that message's id
 * and CRC extra byte.
 */
package app.mavlink.cubepilot;

import kotlin.jvm.internal.Intrinsics;

import com.divpundir.mavlink.serialization.DeserializationUtilKt;
import com.divpundir.mavlink.serialization.MavDataDecoder;
import com.divpundir.mavlink.serialization.MavDataDecoderKt;

public final class CubepilotFirmwareUpdateRespCompanion implements com.divpundir.mavlink.api.MavMessage.MavCompanion {
    @Override
    public Object deserialize(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        MavDataDecoder decoder = MavDataDecoderKt.MavDataDecoder(bytes);
        // Wire order puts the 32-bit field first
        int offset = DeserializationUtilKt.safeDecodeUInt32(decoder);
        byte targetSystem = DeserializationUtilKt.safeDecodeUInt8(decoder);
        byte targetComponent = DeserializationUtilKt.safeDecodeUInt8(decoder);
        // Values are read in wire order, but the constructor takes the targets first, so the
        // arguments are reordered here.
        return new CubepilotFirmwareUpdateResp(targetSystem, targetComponent, offset);
    }

    @Override
    public int getId_pVg5ArA() {
        // Equals the key under which CubepilotDialect registers this companion.
        return 50005;
    }

    @Override
    public byte getCrcExtra() {
        return -104;
    }
}
