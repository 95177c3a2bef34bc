package app.mavlink.cubepilot;

import app.rcu.decode.UnsignedBox;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.MavDataEncoder;
import com.divpundir.mavlink.serialization.MavDataEncoderKt;
import com.divpundir.mavlink.serialization.SerializationUtilKt;

import java.util.List;

import kotlin.UByte;

/**
 * Written for the rebuild (missing from the first commit): message 50001 of the CubePilot dialect,
 * decoded by the first commit's CubepilotFirmwareUpdateDataCompanion (32 unsigned bytes, CRC extra
 * 246). In the MAVLink CubePilot dialect (io.dronefleet's cubepilot definitions) 50001 with that
 * layout and CRC extra is CUBEPILOT_RAW_RC: the raw bytes of the RC receiver (rc_raw, uint8_t[32]).
 */
public final class CubepilotFirmwareUpdateData implements MavMessage {

    public static final CubepilotFirmwareUpdateDataCompanion companion = new CubepilotFirmwareUpdateDataCompanion();

    /** The 32 raw bytes, as the companion decodes them. */
    public final List<UByte> rcRaw;

    public CubepilotFirmwareUpdateData(List<UByte> rcRaw) {
        this.rcRaw = rcRaw;
    }

    @Override
    public MavMessage.MavCompanion getInstanceCompanion() {
        return companion;
    }

    @Override
    public byte[] serializeV1() {
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(32);
        // Always 32 bytes on the wire: a shorter list is zero-padded, a longer one cut.
        for (int i = 0; i < 32; i++) {
            encoder.encodeByte(i < rcRaw.size() ? UnsignedBox.byteOf(rcRaw.get(i)) : 0);
        }
        return encoder.getBytes();
    }

    @Override
    public byte[] serializeV2() {
        return SerializationUtilKt.truncateZeros(serializeV1());
    }
}
