package v5;

import biz.selrevio.protocol.camera.siyi.VerifyCodeResponseType;
import biz.selrevio.protocol.manufacturer.siyi.ProtocolPacket;

public final class ProtocolSettings extends ProtocolPacket {
    public static final VerifyCodeResponseType codec = new VerifyCodeResponseType(16, 0);

    @Override
    public final int getFlags() {
        return 1;
    }

    @Override
    public final long getSignature() {
        return 170L;
    }

    @Override
    public final int getTotalLength() {
        // The packet adds 14 bytes of framing to the payload, the same as
        // WrappedProtocol.getMinLength(). For example, 20 data bytes give 34.
        return this.dataLength + 14;
    }
}
