/*
 * Outgoing SIYI packet addressed to the RCU. Each instance sets its protocol type from the given
 * version, CRC type 2, ParamAdTool as sender and RCU as receiver. It reports a one-byte head with
 * value 170 (0xAA), and its total length is the version's header length plus dataLength.
 * SiyiRcuController's framing overrides use the same static codec.
 */
package rcu.control;

import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType;
import biz.selrevio.protocol.manufacturer.siyi.SIYIPacket;
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion;

public final class RcuProtocol extends SIYIPacket {
    /**
     * One codec instance is shared by all packets and by SiyiRcuController.
     */
    public static final SiyiPacketCodec codec = new SiyiPacketCodec(13, 0);
    public final SiyiProtocolVersion versionType;

    public RcuProtocol(SiyiProtocolVersion versionType) {
        super();
        this.versionType = versionType;
        this.protocolType = versionType.getValue();
        this.crcType = 2;
        this.setSenderId(CheckVerifyCodeResponseType.ParamAdTool);
        this.setReceiverId(CheckVerifyCodeResponseType.RCU);
    }

    @Override
    public final long getHead() {
        return 170L;
    }

    @Override
    public final int getTotalLength() {
        // Example: if headerLength returns 10 for this version and dataLength is 4, the total is
        // 14.
        int l = this.dataLength;
        SiyiProtocolVersion versionType = this.versionType;
        return SiyiPacketCodec.headerLength(versionType) + l;
    }

    @Override
    public final int getHeadLength() {
        return 1;
    }
}
