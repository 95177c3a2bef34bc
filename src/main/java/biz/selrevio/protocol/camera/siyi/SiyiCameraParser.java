package biz.selrevio.protocol.camera.siyi;

import app.camera.ExtendedFrameCallback;
import app.camera.FrameCallback;
import app.camera.StreamType;
import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType;
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion;

import java.util.Arrays;

/**
 * Written for the rebuild (missing from the first commit): the reply parser of the gimbal camera
 * link (SIYICameraControl with isGimbal), for the common protocol's 0xAA frames. It reads the
 * frame's fields as SIYIPacket.toBytes lays them out for the version (command id just before the
 * data, the declared length after head, flags and type, the two-byte checksum last) and hands the
 * command and its data to a CameraControlParser to decode: the builders send the same command ids
 * and payloads over both framings (SiyiCameraCommand and SiyiCameraRequest), so the replies come
 * back the same way. The decoding parser reports to the handler, listener, frame
 * callback and reply listener set here. streamType is the stream the link was opened for.
 */
public final class SiyiCameraParser extends CameraProtocolBase {
    public final SiyiProtocolVersion version;
    public final StreamType streamType;
    private final CameraControlParser replies = new CameraControlParser();

    public SiyiCameraParser(SiyiProtocolVersion version, StreamType streamType) {
        this.version = version;
        this.streamType = streamType;
    }

    /** Where the data starts: the header length of the version less the two checksum bytes. */
    private int dataStart() {
        return SiyiPacketCodec.headerLength(version) - 2;
    }

    @Override
    public byte[] extractHeader(byte[] protocol) {
        int index = dataStart() - 1;
        return new byte[]{protocol.length > index ? protocol[index] : (byte) 0};
    }

    @Override
    public int getDeclaredLength(byte[] protocol) {
        return SiyiPacketCodec.getDataLength(protocol, SiyiPacketCodec.headerLength(version), version);
    }

    @Override
    public byte[] extractData(int length, byte[] protocol) {
        int start = dataStart();
        return length > 0 && protocol.length >= start + length ? Arrays.copyOfRange(protocol, start, start + length) : new byte[0];
    }

    @Override
    public CameraCommandResult parsePacket(byte[] header, byte[] data, int declaredLength, CheckVerifyCodeResponseType device) {
        replies.handler = handler;
        replies.listener = listener;
        return replies.parsePacket(header, data, declaredLength, device);
    }

    @Override
    public void addCallback(FrameCallback frameCallback) {
        replies.addCallback(frameCallback);
    }

    @Override
    public void setListener(ExtendedFrameCallback extendedFrameCallback) {
        replies.setListener(extendedFrameCallback);
    }
}
