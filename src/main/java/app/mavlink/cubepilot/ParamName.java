package app.mavlink.cubepilot;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.DeserializationUtilKt;
import com.divpundir.mavlink.serialization.MavDataDecoder;
import com.divpundir.mavlink.serialization.MavDataDecoderKt;
import com.divpundir.mavlink.serialization.MavDataEncoder;
import com.divpundir.mavlink.serialization.MavDataEncoderKt;
import com.divpundir.mavlink.serialization.SerializationUtilKt;

import java.nio.charset.StandardCharsets;

/**
 * Written for the rebuild (missing from the first commit): message 50002 of the CubePilot dialect,
 * under the name CubepilotDialect gives it. The first commit shows no field of it; its layout and
 * CRC extra are those of 50002 in the MAVLink CubePilot dialect (io.dronefleet's cubepilot
 * definitions), HERELINK_VIDEO_STREAM_INFORMATION: a video stream's frame rate, bit rate,
 * resolution, rotation, camera id, status and URI (char[230]). Wire order: the 4-byte fields, the
 * 2-byte fields, the bytes, the URI.
 */
public final class ParamName implements MavMessage {

    public static final Companion companion = new Companion();

    public final byte cameraId;
    public final byte status;
    public final float framerate;
    public final short resolutionH;
    public final short resolutionV;
    /** uint32, held in a Java int. */
    public final int bitrate;
    public final short rotation;
    public final String uri;

    public ParamName(byte cameraId, byte status, float framerate, short resolutionH, short resolutionV,
                     int bitrate, short rotation, String uri) {
        this.cameraId = cameraId;
        this.status = status;
        this.framerate = framerate;
        this.resolutionH = resolutionH;
        this.resolutionV = resolutionV;
        this.bitrate = bitrate;
        this.rotation = rotation;
        this.uri = uri;
    }

    @Override
    public MavMessage.MavCompanion getInstanceCompanion() {
        return companion;
    }

    @Override
    public byte[] serializeV1() {
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(246);
        encoder.encodeFloat(framerate);
        encoder.encodeInt(bitrate);
        encoder.encodeShort(resolutionH);
        encoder.encodeShort(resolutionV);
        encoder.encodeShort(rotation);
        encoder.encodeByte(cameraId);
        encoder.encodeByte(status);
        SerializationUtilKt.encodeString(encoder, uri, 230);
        return encoder.getBytes();
    }

    @Override
    public byte[] serializeV2() {
        return SerializationUtilKt.truncateZeros(serializeV1());
    }

    public static final class Companion implements MavMessage.MavCompanion {
        @Override
        public Object deserialize(byte[] bytes) {
            MavDataDecoder decoder = MavDataDecoderKt.MavDataDecoder(bytes);
            float framerate = DeserializationUtilKt.safeDecodeFloat(decoder);
            int bitrate = DeserializationUtilKt.safeDecodeUInt32(decoder);
            short resolutionH = DeserializationUtilKt.safeDecodeUInt16(decoder);
            short resolutionV = DeserializationUtilKt.safeDecodeUInt16(decoder);
            short rotation = DeserializationUtilKt.safeDecodeUInt16(decoder);
            byte cameraId = DeserializationUtilKt.safeDecodeUInt8(decoder);
            byte status = DeserializationUtilKt.safeDecodeUInt8(decoder);
            // The URI is NUL-padded to 230 bytes (or cut off by v2 truncation).
            byte[] uri = new byte[230];
            int length = 0;
            for (int i = 0; i < uri.length; i++) {
                uri[i] = DeserializationUtilKt.safeDecodeUInt8(decoder);
                if (uri[i] != 0 && length == i) {
                    length = i + 1;
                }
            }
            return new ParamName(cameraId, status, framerate, resolutionH, resolutionV, bitrate, rotation,
                    new String(uri, 0, length, StandardCharsets.UTF_8));
        }

        @Override
        public int getId_pVg5ArA() {
            return 50002;
        }

        @Override
        public byte getCrcExtra() {
            return (byte) 181;
        }
    }
}
