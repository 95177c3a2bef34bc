/*
 * Frames and checks packets for the transfer link, with almost every framing step delegated to the
 * shared codec in ProtocolSettings. The fixed head of 170 and the minimum of 14 match
 * ProtocolSettings, which is a frame with an empty payload. getOrCreateProtocol supplies the
 * outgoing packet: it reuses a received ProtocolSettings, or builds a new one, and always
 * addresses it from ParamAdTool to Transmission. The constructor passes its parser, port, period
 * and mode straight to the base class.
 */
package v5;

import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType;
import biz.selrevio.protocol.manufacturer.siyi.ProtocolParser;
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion;
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer;
import biz.selrevio.protocolwrer.ProtocolWrapper;

import protocol.OutgoingPacket;

public final class WrappedProtocol extends SIYIBaseProtocolWRer implements ProtocolWrapper {
    public TransParser parser3;

    @Override
    public final byte[] discardInvalid(byte[] data) {
        return ProtocolSettings.codec.encode(data);
    }

    public final ProtocolSettings getOrCreateProtocol() {
        OutgoingPacket packet = receiveProtocol();
        ProtocolSettings settings = null;
        // A received packet of any other type, or none at all, causes a fresh packet to be built
        // instead of reused.
        if (packet != null && (packet instanceof ProtocolSettings)) {
            settings = (ProtocolSettings) packet;
        } else {
            ProtocolSettings settings2 = new ProtocolSettings();
            // New packets use protocol version V3 and crcType 2.
            settings2.protocolType = SiyiProtocolVersion.V3.getValue();
            settings2.crcType = 2;
            settings2.setSenderId(CheckVerifyCodeResponseType.ParamAdTool);
            settings2.setReceiverId(CheckVerifyCodeResponseType.Transmission);
            settings = settings2;
        }
        // The ids are set again after both branches, so a reused received packet is also
        // readdressed.
        settings.setSenderId(CheckVerifyCodeResponseType.ParamAdTool);
        settings.setReceiverId(CheckVerifyCodeResponseType.Transmission);
        return settings;
    }

    @Override
    public final boolean isValidPacket(byte[] protocolData) {
        return ProtocolSettings.codec.isValid(protocolData);
    }

    @Override
    public final byte[] findNextHeader(byte[] buff) {
        return ProtocolSettings.codec.findHeader(buff);
    }

    @Override
    public final int getDataLength(int i, byte[] headData) {
        // The first argument is ignored, and the length comes only from the header bytes.
        return ProtocolSettings.codec.readLength(headData);
    }

    @Override
    public final long getExpectedHeader() {
        return 170L;
    }

    @Override
    public final int getMinLength() {
        return 14;
    }

    @Override
    public final int getPacketLength(int i, int i2) {
        // The second argument is ignored, and the codec derives the length from i alone.
        return ProtocolSettings.codec.packetLength(i);
    }

    @Override
    public final boolean needAck(byte[] head) {
        return ProtocolSettings.codec.checkAck(head);
    }

    @Override
    public final long readHeader(byte[] headData) {
        // The returned value is the codec's timestamp reading of the header, not the head marker
        // from getExpectedHeader.
        return ProtocolSettings.codec.timestamp(headData);
    }

    public WrappedProtocol(ProtocolParser parser, PortCommunication port, long period, int mode) {
        super(parser, port, period, mode);
    }
}
