package biz.selrevio.protocol.camera.siyi;

import app.camera.ExtendedFrameCallback;
import app.camera.FrameCallback;
import app.camera.StreamType;
import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType;
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion;

import java.util.Arrays;

import util.ByteArrayUtils;

/**
 * Written for the rebuild (missing from the first commit): the reply parser of the gimbal camera
 * link (SIYICameraControl with isGimbal), for the common protocol's 0xAA frames. It reads the
 * frame's fields as SIYIPacket.toBytes lays them out for the version (command id just before the
 * data, the declared length after head, flags and type, the two-byte checksum last) and hands the
 * command and its data to a CameraControlParser to decode: the builders send the same command ids
 * and payloads over both framings (SiyiCameraCommand and SiyiCameraRequest), so the replies come
 * back the same way. The decoding parser reports to the handler, listener, frame
 * callback and reply listener set here. The answers to the common upgrade's requests (message type 240, which
 * the inner framing does not have) are read here and reported to the listener. streamType is the stream the
 * link was opened for.
 */
public final class SiyiCameraParser extends CameraProtocolBase {
    public final SiyiProtocolVersion version;
    public final StreamType streamType;
    private final CameraControlParser replies = new CameraControlParser();
    /** The message type of the common upgrade's requests and answers (start 32, block 35, end 38). */
    public static final int UPGRADE_MESSAGE_TYPE = 240;

    public SiyiCameraParser(SiyiProtocolVersion version, StreamType streamType) {
        this.version = version;
        this.streamType = streamType;
    }

    /** Where the data starts: the header length of the version less the two checksum bytes. */
    private int dataStart() {
        return SiyiPacketCodec.headerLength(version) - 2;
    }

    /** The command id, then the message type before it (V2 and V3 carry one; 0 otherwise). */
    @Override
    public byte[] extractHeader(byte[] protocol) {
        int index = dataStart() - 1;
        boolean typed = version == SiyiProtocolVersion.V2 || version == SiyiProtocolVersion.V3;
        return new byte[]{protocol.length > index ? protocol[index] : (byte) 0, typed && protocol.length > index ? protocol[index - 1] : (byte) 0};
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
        if (header.length > 1 && (header[1] & 0xFF) == UPGRADE_MESSAGE_TYPE) {
            return readUpgradeAnswer(header[0] & 0xFF, data);
        }
        replies.handler = handler;
        replies.listener = listener;
        return replies.parsePacket(header, data, declaredLength, device);
    }

    /**
     * The answers to the common upgrade's requests (message type 240, SIYICommonCameraUpgrade), reported to the
     * listener it sets (an UpgradeCallbackAdapter): to the start (32) its status (1 go on, -2 ask again, other
     * refused), the block size (four bytes, low first) and the protocol version; to a block (35) the block's index
     * (two bytes, low first, as sent) and its status (1 or 3 taken); to the end (38) its status (1 the size and byte
     * sum match). Shorter answers are dropped.
     */
    private CameraCommandResult readUpgradeAnswer(int command, byte[] data) {
        if (!(listener instanceof UpgradeCallbackAdapter adapter)) {
            return null;
        }
        if (command == 32 && data.length >= 6) {
            adapter.reportTransferStart(new StartUpgradeResult(data[0], data[5], ByteArrayUtils.readInt(data, 1, 4, 8)));
        } else if (command == 35 && data.length >= 3) {
            adapter.reportUpgradeState(ByteArrayUtils.readInt(data, 0, 2, 8).intValue(), data[2]);
        } else if (command == 38 && data.length >= 1) {
            adapter.reportTransferFinish(data[0]);
        }
        return null;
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
