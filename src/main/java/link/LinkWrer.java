/*
 * Supplies the stream-framing hooks of SIYIBaseProtocolWRer for link packets. It locates the
 * 4-byte magic head with findHeadIndex, skips past damaged data, and leaves validation and length
 * reading to the codec shared with LinkProtocolPacket. It also reads the ack flag and builds a
 * plain response packet.
 */
package link;

import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;
import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;
import biz.selrevio.protocol.manufacturer.siyi.SIYIPacket;
import biz.selrevio.protocol.manufacturer.siyi.ProtocolParser;
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer;
import biz.selrevio.protocolwrer.ProtocolWrapper;

import util.ByteArrayUtils;

import kotlin.jvm.internal.Intrinsics;

import app.log.Log2;

public final class LinkWrer extends SIYIBaseProtocolWRer implements ProtocolWrapper {

    public LinkParser parser2;

    public LinkWrer(ProtocolParser protocolParser, PortCommunication portCommunication, long j, int i) {
        super(protocolParser, portCommunication, j, i);
    }

    /**
     * Returns the offset of the first magic head, or -1.
     */
    public static int findHeadIndex(byte[] bytes) {
        int length = bytes.length;
        // Every offset with 4 bytes remaining is checked, including the final 4 bytes. For
        // example, 12 bytes check offsets 0 to 8, and fewer than 4 bytes always give -1.
        for (int i = 0; i <= length - 4; i++) {
            char[] hexChars = ByteArrayUtils.hexChars;
            // A window matches when it reads as the value LinkProtocolPacket.toBytes writes as its
            // head. The first match wins, so later heads are found only by later calls.
            if (Intrinsics.areEqual(ByteArrayUtils.readInt(ByteArrayUtils.slice(i, 4, bytes), 0, 0, 14), Long.valueOf(LinkProtocolPacket.COMMAND_ID))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void release() {
        super.release();
    }

    @Override
    public final byte[] discardInvalid(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (data.length == 0) {
            // Both empty input and input with no later head give null.
            return null;
        }
        int length = data.length;
        char[] hexChars = ByteArrayUtils.hexChars;
        // Dropping the first byte forces the search past the current head. Every later
        // original offset is then tried.
        byte[] rest = ByteArrayUtils.slice(1, length - 1, data);
        int headIndex = findHeadIndex(rest);
        Log2.debug("invalid protocol from full data, throw head and find index: " + headIndex, "SIYILinkWRer", 4);
        if (headIndex == -1) {
            return null;
        }
        // The result starts at the next head. For example, 20 bytes with a head at original offset
        // 8 find it at 7 in rest, and the 12 bytes from offset 8 are returned.
        return ByteArrayUtils.slice(headIndex, rest.length - headIndex, rest);
    }

    @Override
    public final boolean isValidPacket(byte[] protocolData) {
        Intrinsics.checkNotNullParameter(protocolData, "protocolData");
        SiyiPacketCodec codec = LinkProtocolPacket.crcCodec;
        // Relying on the shared codec keeps this check in line with how LinkParser reads frames.
        return codec.validate(protocolData);
    }

    @Override
    public final byte[] findNextHeader(byte[] buff) {
        Intrinsics.checkNotNullParameter(buff, "buff");
        int headIndex = findHeadIndex(buff);
        // Unlike discardInvalid, a head at offset 0 is kept, so the buffer comes back whole.
        if (headIndex != -1) {
            char[] hexChars = ByteArrayUtils.hexChars;
            return ByteArrayUtils.slice(headIndex, buff.length - headIndex, buff);
        }
        return null;
    }

    @Override
    public final CameraCommandResult createPacket() {
        SiyiPacketCodec codec = LinkProtocolPacket.crcCodec;
        SIYIPacket packet = new LinkProtocolPacket();
        // This makes a response without an ack request, so toBytes writes flags 1, with command id
        // 47 and no data.
        packet.isResponse = true;
        packet.needAck = false;
        packet.commandId = 47;
        packet.setData(null);
        return packet;
    }

    @Override
    public final int getDataLength(int i, byte[] headData) {
        Intrinsics.checkNotNullParameter(headData, "headData");
        return LinkProtocolPacket.crcCodec.getDeclaredLength(headData);
    }

    @Override
    public final int getPacketLength(int i, int j) {
        // j is not used, so the length comes from i alone.
        return LinkProtocolPacket.crcCodec.getPacketLength(i);
    }

    @Override
    public final long getExpectedHeader() {
        return LinkProtocolPacket.COMMAND_ID;
    }

    @Override
    public final long readHeader(byte[] headData) {
        Intrinsics.checkNotNullParameter(headData, "headData");
        SiyiPacketCodec codec = LinkProtocolPacket.crcCodec;
        return codec.readHeader(headData);
    }

    @Override
    public final int getMinLength() {
        // Matches LinkProtocolPacket.getTotalLength with empty data: 14 header bytes plus 4 data
        // CRC bytes.
        return 18;
    }

    @Override
    public final boolean needAck(byte[] head) {
        Intrinsics.checkNotNullParameter(head, "head");
        SiyiPacketCodec codec = LinkProtocolPacket.crcCodec;
        // Byte 4 is the flags byte after the head. Bit 1 set means ack, so 3 gives true and 1
        // gives false. head must hold at least 5 bytes.
        return ((head[4] >> 1) & 1) == 1;
    }
}
