/*
 * Turns a message 50001 payload into a CubepilotFirmwareUpdateData by decoding a 32-element uint8
 * array, and supplies the id and the CRC extra byte that MAVLink mixes into that message's
 * checksum.
 */
package app.mavlink.cubepilot;

import kotlin.jvm.internal.Intrinsics;
import com.divpundir.mavlink.serialization.DeserializationUtilKt;
import com.divpundir.mavlink.serialization.MavDataDecoderKt;

public final class CubepilotFirmwareUpdateDataCompanion implements com.divpundir.mavlink.api.MavMessage.MavCompanion {
    @Override
    public Object deserialize(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        return new CubepilotFirmwareUpdateData(DeserializationUtilKt.safeDecodeUInt8Array(MavDataDecoderKt.MavDataDecoder(bytes), 32));
    }

    @Override
    public int getId_pVg5ArA() {
        return 50001;
    }

    @Override
    public byte getCrcExtra() {
        return (byte) 246;
    }
}
