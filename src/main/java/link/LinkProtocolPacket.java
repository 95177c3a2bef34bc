/*
 * Serialises an outgoing link packet from the fields inherited from SIYIPacket into a frame of
 * dataLength + 18 bytes. The frame holds a 4-byte magic head, a flags byte, a 2-byte data length,
 * a 2-byte sequence number, a 1-byte command id, a 4-byte header CRC, the data and a 4-byte data
 * CRC, with multi-byte fields written lowest byte first. Its static crcCodec is also what
 * LinkParser and LinkWrer use to read and check frames.
 */
package link;

import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;
import biz.selrevio.protocol.manufacturer.siyi.SIYIPacket;

import kotlin.collections.ArraysKt;

public final class LinkProtocolPacket extends SIYIPacket {
    public static final int HEADER_LENGTH = 4;
    public static final long COMMAND_ID = 3148506709L;

    public static final SiyiPacketCodec crcCodec = new SiyiPacketCodec(7, 0);

    @Override
    public final int getHeadLength() {
        return HEADER_LENGTH;
    }

    @Override
    public final long getHead() {
        return COMMAND_ID;
    }

    @Override
    public final int getTotalLength() {
        // That is 14 header bytes plus 4 data CRC bytes; for example, 6 bytes of data make a
        // 24-byte frame.
        return dataLength + 18;
    }

    @Override
    public final byte[] toBytes() {
        byte[] bytes = new byte[getTotalLength()];
        int i = 0;
        int offset = 0;
        // magic head, lowest byte first
        while (i < HEADER_LENGTH) {
            bytes[offset] = (byte) (int) (COMMAND_ID >>> i * 8 & 0xffL);
            i++;
            offset++;
        }
        int responseFlag = this.isResponse ? 1 : 0;
        // Bit 0 marks a response and bit 1 an ack request, so a response that needs an ack writes
        // 3. LinkWrer.needAck reads bit 1 back from this byte.
        int flags = needAck ? responseFlag | 2 : responseFlag;
        bytes[offset] = (byte) flags;
        int dataLength = this.dataLength;
        // Only the low 16 bits are kept; for example, 300 is written as 0x2C and then 0x01.
        bytes[offset + 1] = (byte) (dataLength & 0xff);
        bytes[offset + 2] = (byte) (dataLength >>> 8 & 0xff);
        int sequenceNumber = this.sequenceNumber;
        bytes[offset + 3] = (byte) (sequenceNumber & 0xff);
        bytes[offset + 4] = (byte) (sequenceNumber >>> 8 & 0xff);
        int headCrcOffset = offset + 6;
        bytes[offset + 5] = (byte) (commandId & 0xff);
        // Called once the first ten header bytes are in place, with the offset where its result is
        // written.
        int headCrc = SiyiPacketCodec.computeCrc(headCrcOffset, bytes);
        bytes[headCrcOffset] = (byte) (headCrc & 0xff);
        bytes[offset + 7] = (byte) (headCrc >>> 8 & 0xff);
        bytes[offset + 8] = (byte) (headCrc >>> 16 & 0xff);
        bytes[offset + 9] = (byte) (headCrc >>> 24 & 0xff);
        offset += 10;
        byte[] data = this.data;
        if (data != null) {
            // data must hold at least dataLength bytes, or copyInto throws
            // IndexOutOfBoundsException.
            ArraysKt.copyInto(data, bytes, offset, 0, this.dataLength);
            offset += this.dataLength;
        }
        // The data CRC follows the copied data, for example at byte 20 when there are 6 bytes of
        // data.
        int dataCrc = SiyiPacketCodec.computeCrc(offset, bytes);
        bytes[offset] = (byte) (dataCrc & 0xff);
        bytes[offset + 1] = (byte) (dataCrc >>> 8 & 0xff);
        bytes[offset + 2] = (byte) (dataCrc >>> 16 & 0xff);
        bytes[offset + 3] = (byte) (dataCrc >>> 24 & 0xff);
        return bytes;
    }
}
