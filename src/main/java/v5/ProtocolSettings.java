/*
 * Frame description for the transfer link, a one-byte head of 170 plus 14 bytes of overhead around
 * the payload, with the codec shared by the parser and wrapper.
 */
package v5;

import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;
import biz.selrevio.protocol.manufacturer.siyi.SIYIPacket;

public final class ProtocolSettings extends SIYIPacket {
    public static final SiyiPacketCodec codec = new SiyiPacketCodec(16, 0);

    @Override
    public final int getHeadLength() {
        return 1;
    }

    @Override
    public final long getHead() {
        return 170L;
    }

    @Override
    public final int getTotalLength() {
        // For example, a dataLength of 10 gives a total of 24 bytes.
        return this.dataLength + 14;
    }
}
