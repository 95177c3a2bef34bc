package app.mavlink.cubepilot;

import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.serialization.DeserializationUtilKt;
import com.divpundir.mavlink.serialization.MavDataDecoder;
import com.divpundir.mavlink.serialization.MavDataDecoderKt;
import com.divpundir.mavlink.serialization.MavDataEncoder;
import com.divpundir.mavlink.serialization.MavDataEncoderKt;
import com.divpundir.mavlink.serialization.SerializationUtilKt;

/**
 * Written for the rebuild (missing from the first commit): message 50003 of the CubePilot dialect,
 * under the name CubepilotDialect gives it (messages.UavCanNodeTypeLookup uses the same name for an
 * unrelated enum of its own package). The first commit shows no field of it; its layout and CRC
 * extra are those of 50003 in the MAVLink CubePilot dialect (io.dronefleet's cubepilot
 * definitions), HERELINK_TELEM: the radio link's RSSI, SNR, frequency, bandwidth and rate, and the
 * CPU and board temperatures. Wire order: the 4-byte fields, the 2-byte fields, the byte.
 */
public final class CalibrationStateCollector implements MavMessage {

    public static final Companion companion = new Companion();

    public final byte rssi;
    public final short snr;
    /** uint32 fields, held in Java ints. */
    public final int rfFreq;
    public final int linkBw;
    public final int linkRate;
    public final short cpuTemp;
    public final short boardTemp;

    public CalibrationStateCollector(byte rssi, short snr, int rfFreq, int linkBw, int linkRate, short cpuTemp,
                                     short boardTemp) {
        this.rssi = rssi;
        this.snr = snr;
        this.rfFreq = rfFreq;
        this.linkBw = linkBw;
        this.linkRate = linkRate;
        this.cpuTemp = cpuTemp;
        this.boardTemp = boardTemp;
    }

    @Override
    public MavMessage.MavCompanion getInstanceCompanion() {
        return companion;
    }

    @Override
    public byte[] serializeV1() {
        MavDataEncoder encoder = MavDataEncoderKt.MavDataEncoder(19);
        encoder.encodeInt(rfFreq);
        encoder.encodeInt(linkBw);
        encoder.encodeInt(linkRate);
        encoder.encodeShort(snr);
        encoder.encodeShort(cpuTemp);
        encoder.encodeShort(boardTemp);
        encoder.encodeByte(rssi);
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
            int rfFreq = DeserializationUtilKt.safeDecodeUInt32(decoder);
            int linkBw = DeserializationUtilKt.safeDecodeUInt32(decoder);
            int linkRate = DeserializationUtilKt.safeDecodeUInt32(decoder);
            // int16 fields: the unsigned read's bits, taken as signed.
            short snr = DeserializationUtilKt.safeDecodeUInt16(decoder);
            short cpuTemp = DeserializationUtilKt.safeDecodeUInt16(decoder);
            short boardTemp = DeserializationUtilKt.safeDecodeUInt16(decoder);
            byte rssi = DeserializationUtilKt.safeDecodeUInt8(decoder);
            return new CalibrationStateCollector(rssi, snr, rfFreq, linkBw, linkRate, cpuTemp, boardTemp);
        }

        @Override
        public int getId_pVg5ArA() {
            return 50003;
        }

        @Override
        public byte getCrcExtra() {
            return 62;
        }
    }
}
