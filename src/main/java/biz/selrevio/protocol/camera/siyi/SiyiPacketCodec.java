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

    /**
     * For RtspResponse's companion (id 29): the shortest chunk worth parsing as an RTSP response,
     * a status line "RTSP/1.0 200" without its reason.
     */
    public int minSize() {
        return "RTSP/1.0 200".length();
    }

    /**
     * Length of a whole gimbal frame (SiyiCameraCommand) carrying dataLength bytes of data: the
     * frame's header and checksum plus its data. headLength is not needed for it.
     */
    public static int getPacketLength(int dataLength, int headLength, SiyiProtocolVersion version) {
        return headerLength(version) + dataLength;
    }

    /**
     * The data length a gimbal frame's header declares: after head, flags and type, two bytes
     * (low first) in V3, one byte before; 0 while fewer than headLength bytes are at hand.
     */
    public static int getDataLength(byte[] headData, int headLength, SiyiProtocolVersion version) {
        if (headData.length < headLength || headData.length < 5) {
            return 0;
        }
        if (version == SiyiProtocolVersion.V3) {
            return (headData[3] & 0xFF) | (headData[4] & 0xFF) << 8;
        }
        return headData[3] & 0xFF;
    }

    /**
     * Whether a gimbal frame asks for an answer: bit 0 of its flags byte, read only once the whole
     * header of the version is at hand.
     */
    public static boolean needAck(byte[] head, SiyiProtocolVersion version) {
        return head.length >= headerLength(version) && (head[1] & 1) == 1;
    }

    /**
     * The head a frame starts with, little-endian: one byte (0xAA) for the gimbal frames of
     * SiyiCameraCommand (id 25), four bytes for the inner frames of SiyiCameraRequest (id 27); 0
     * when too few bytes are at hand.
     */
    public long parseHeader(byte[] headData) {
        int headLength = id == 27 ? 4 : 1;
        if (headData.length < headLength) {
            return 0L;
        }
        long head = 0L;
        for (int i = 0; i < headLength; i++) {
            head |= (headData[i] & 0xFFL) << (i * 8);
        }
        return head;
    }

    /**
     * The bytes from the next frame head after the first byte on, or null when no further head is
     * in data.
     */
    public byte[] findNextHeader(byte[] data) {
        long head = id == 27 ? 3148506709L : 170L;
        int headLength = id == 27 ? 4 : 1;
        for (int i = 1; i + headLength <= data.length; i++) {
            long value = 0L;
            for (int k = 0; k < headLength; k++) {
                value |= (data[i + k] & 0xFFL) << (k * 8);
            }
            if (value == head) {
                return java.util.Arrays.copyOfRange(data, i, data.length);
            }
        }
        return null;
    }

    /** Drops the invalid frame at the start of data: what follows from the next head on, or null. */
    public byte[] discardInvalid(byte[] data) {
        return findNextHeader(data);
    }

    /**
     * Whether data is one whole frame with matching checks. Inner frames (id 27): the four-byte
     * head, a declared length of data.length - 20, the CRC-32 of the 12 header bytes after them and
     * the CRC-32 of all but the last four bytes at the end. Gimbal frames (id 25): the 0xAA head and
     * the checksum their crc type (flags bits 2-3) puts at the end, CRC-16 for type 2 and CRC-32
     * for type 3; types 0 and 1 carry a fixed byte that is not checked.
     */
    public boolean isValidPacket(byte[] data) {
        if (id == 27) {
            if (data.length < 20 || parseHeader(data) != 3148506709L) {
                return false;
            }
            long declared = (data[5] & 0xFFL) | (data[6] & 0xFFL) << 8 | (data[7] & 0xFFL) << 16 | (data[8] & 0xFFL) << 24;
            int end = data.length - 4;
            int headerCrc = (data[12] & 0xFF) | (data[13] & 0xFF) << 8 | (data[14] & 0xFF) << 16 | (data[15] & 0xFF) << 24;
            int frameCrc = (data[end] & 0xFF) | (data[end + 1] & 0xFF) << 8 | (data[end + 2] & 0xFF) << 16 | (data[end + 3] & 0xFF) << 24;
            return declared == data.length - 20 && headerCrc == CrcUtils.crc32(12, data) && frameCrc == CrcUtils.crc32(end, data);
        }
        if (data.length < 3 || (data[0] & 0xFF) != 170) {
            return false;
        }
        int crcType = (data[1] >> 2) & 3;
        if (crcType == 2) {
            int end = data.length - 2;
            return ((data[end] & 0xFF) | (data[end + 1] & 0xFF) << 8) == CrcUtils.crc16(end, data);
        }
        if (crcType == 3) {
            int end = data.length - 4;
            int frameCrc = end > 0 ? (data[end] & 0xFF) | (data[end + 1] & 0xFF) << 8 | (data[end + 2] & 0xFF) << 16 | (data[end + 3] & 0xFF) << 24 : 0;
            return end > 0 && frameCrc == CrcUtils.crc32(end, data);
        }
        return true;
    }
    // The firmware-transfer frames of v5.ProtocolSettings (id 16, read by WrappedProtocol and
    // TransParser): V3 frames with the one-byte 0xAA head and a CRC-16, 12 header bytes (the
    // message type and command at 10 and 11), the data, then the two checksum bytes.

    /** The bytes from the next frame head on, or null (discardInvalid of a transfer frame). */
    public byte[] encode(byte[] data) {
        return discardInvalid(data);
    }

    /** Whether data is one whole transfer frame with a matching checksum. */
    public boolean isValid(byte[] data) {
        return isValidPacket(data);
    }

    /** The bytes from the next frame head after the first byte on, or null. */
    public byte[] findHeader(byte[] data) {
        return findNextHeader(data);
    }

    /** The data length a transfer frame declares (two bytes, low first, from byte 3). */
    public int readLength(byte[] headData) {
        return parseDataLength(headData, 0, SiyiProtocolVersion.V3);
    }

    /** Length of a whole transfer frame carrying dataLength bytes: 14 bytes of framing plus the data. */
    public int packetLength(int dataLength) {
        return headerLength(SiyiProtocolVersion.V3) + dataLength;
    }

    /** Whether a transfer frame asks for an answer (bit 0 of its flags byte). */
    public boolean checkAck(byte[] head) {
        return needAck(head, SiyiProtocolVersion.V3);
    }

    /** The head a transfer frame starts with (0xAA), 0 when no byte is at hand. */
    public long timestamp(byte[] headData) {
        return parseHeader(headData);
    }

    /** The length data bytes of a transfer frame, after its 12 header bytes; empty for length 0 or less. */
    public byte[] extract(int length, byte[] protocol) {
        return length > 0 ? java.util.Arrays.copyOfRange(protocol, 12, 12 + length) : new byte[0];
    }
    // The data-link frames of link.LinkProtocolPacket (id 7, read by LinkWrer and LinkParser): the
    // four-byte magic head 0xBBAA5555 (low byte first), flags at 4, the data length at 5..6, the
    // sequence at 7..8, the command at 9, the CRC-32 of bytes 0..9 at 10..13, the data from 14, then
    // the CRC-32 of everything before it; 18 bytes of framing.

    /** The four-byte magic head a link frame starts with, low byte first; 0 while fewer bytes are at hand. */
    public long readHeader(byte[] headData) {
        if (headData.length < 4) {
            return 0L;
        }
        return (headData[0] & 0xFFL) | (headData[1] & 0xFFL) << 8 | (headData[2] & 0xFFL) << 16 | (headData[3] & 0xFFL) << 24;
    }

    /** The data length a link frame declares (bytes 5..6, low first); 0 while fewer bytes are at hand. */
    public int getDeclaredLength(byte[] headData) {
        return headData.length > 6 ? (headData[5] & 0xFF) | (headData[6] & 0xFF) << 8 : 0;
    }

    /** Length of a whole link frame carrying dataLength bytes: 18 bytes of framing plus the data. */
    public int getPacketLength(int dataLength) {
        return dataLength + 18;
    }

    /** The command byte of a link frame (byte 9); 0 while fewer bytes are at hand. */
    public int extractHeader(byte[] protocol) {
        return protocol.length > 9 ? protocol[9] & 0xFF : 0;
    }

    /** The length data bytes of a link frame, from byte 14; empty for length 0 or less. */
    public byte[] extractData(int length, byte[] protocol) {
        return length > 0 ? java.util.Arrays.copyOfRange(protocol, 14, 14 + length) : new byte[0];
    }

    /**
     * Whether data is one whole link frame: the magic head, a declared length of data.length - 18,
     * and both CRC-32s (bytes 0..9 at 10..13, everything before the last four bytes at the end).
     */
    public boolean validate(byte[] data) {
        if (data.length < 18 || readHeader(data) != 3148506709L || getDeclaredLength(data) != data.length - 18) {
            return false;
        }
        int end = data.length - 4;
        int headCrc = (data[10] & 0xFF) | (data[11] & 0xFF) << 8 | (data[12] & 0xFF) << 16 | (data[13] & 0xFF) << 24;
        int dataCrc = (data[end] & 0xFF) | (data[end + 1] & 0xFF) << 8 | (data[end + 2] & 0xFF) << 16 | (data[end + 3] & 0xFF) << 24;
        return headCrc == computeCrc(10, data) && dataCrc == computeCrc(end, data);
    }

    /**
     * The frame type (the id), under the name the camera upgrade protocol reads it.
     */
    public int getType() {
        return id;
    }
}
