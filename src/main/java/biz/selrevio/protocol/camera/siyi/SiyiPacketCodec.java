package biz.selrevio.protocol.camera.siyi;

import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion;

/**
 * Written for the rebuild (missing from the first commit): the shrunk build merged the companion objects of the
 * SIYI frame classes (and of RtspHeaders) into one class, created as {@code new X(id, 0)} and named differently by each caller
 * (SiyiPacketCodec in RcuProtocol, CrcCodec in LinkProtocolPacket, VerifyCodeResponseType in ProtocolSettings and
 * RtspHeaders, ProtocolUtil / CommandInfo / CommandResultFactory in the camera requests and parser, CameraCodec and
 * CommandCodec elsewhere). This is that one class, with only the members that the code
 * in the build calls; the id says which companion an instance stands for.
 */
public final class SiyiPacketCodec {
    public final int id;

    public SiyiPacketCodec(int id, int unused) {
        this.id = id;
    }

    /**
     * Length of a SIYI frame with no data, as SIYIPacket.toBytes writes it with a one-byte head and a two-byte
     * checksum: head, flags, type, length (two bytes in V3), header CRC, sequence (not in V0), sender and
     * receiver, message type (V2 and V3), command, checksum. V0 10, V1 12, V2 13, V3 14.
     */
    public static int headerLength(SiyiProtocolVersion version) {
        int length = 1 + 1 + 1 + 1 + 1 + 2 + 1 + 2;
        if (version == SiyiProtocolVersion.V3) {
            length += 1;
        }
        if (version != SiyiProtocolVersion.V0) {
            length += 2;
        }
        if (version == SiyiProtocolVersion.V2 || version == SiyiProtocolVersion.V3) {
            length += 1;
        }
        return length;
    }

    /**
     * The data length a received SIYI frame declares: the length field after head, flags and type (from byte 3),
     * two bytes little-endian in V3 and one byte otherwise; 0 for a frame too short to hold it. {@code crcBits}
     * (bits 2..4 of the flag byte, as the callers pass them) does not move the field.
     */
    public static int parseDataLength(byte[] frame, int crcBits, SiyiProtocolVersion version) {
        if (version == SiyiProtocolVersion.V3) {
            return frame.length > 4 ? (frame[3] & 0xFF) | (frame[4] & 0xFF) << 8 : 0;
        }
        return frame.length > 3 ? frame[3] & 0xFF : 0;
    }

    /** The four-byte CRC of the link frame (head and data checks) over the first {@code length} bytes. */
    public static int computeCrc(int length, byte[] bytes) {
        return CrcUtils.crc32(length, bytes);
    }
}
