/*
 * Decodes camera upgrade packets, with the command id at byte 11 and the payload from byte 16.
 * parsePacket turns four upgrade replies into calls on handler, which must be an
 * UpgradeCallbackAdapter or the cast throws. It reports only through handler and returns null for
 * every packet.
 */
package biz.selrevio.protocol.camera.siyi;


import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType;
import biz.selrevio.protocol.manufacturer.siyi.ProtocolParser;

import app.log.Log2;
import util.ByteArrayUtils;

public final class CameraUpgradeParser extends ProtocolParser {
    public CameraUpgradeListener handler;

    @Override
    public final byte[] extractHeader(byte[] protocol) {
        SiyiPacketCodec commandInfo = SiyiCameraRequest.COMMAND_INFO;
        // Packets of 11 bytes or fewer yield id 0, which parsePacket ignores.
        return new byte[]{protocol.length > 11 ? protocol[11] : (byte) 0};
    }

    @Override
    public final byte[] extractData(int length, byte[] protocol) {
        SiyiPacketCodec commandInfo = SiyiCameraRequest.COMMAND_INFO;
        // A length of 0 or less yields an empty payload.
        return length > 0 ? ByteArrayUtils.subArray(16, length, protocol) : new byte[0];
    }

    @Override
    public final int getDeclaredLength(byte[] protocol) {
        SiyiPacketCodec commandInfo = SiyiCameraRequest.COMMAND_INFO;
        // Packets of 20 bytes or fewer report a declared length of 0.
        return protocol.length > 20 ? ByteArrayUtils.readValue(protocol, 5, 4, 8).intValue() : 0;
    }

    // Command ids: 5 transfer start, 7 transfer finish, 8 upgrade progress, 9 upgrade state
    @Override
    public final CameraCommandResult parsePacket(byte[] ids, byte[] payload, int index, CheckVerifyCodeResponseType deviceType) {
        int cmdId = ids[0] & 0xff;
        if (cmdId == 5) {
            CameraUpgradeListener listener = this.handler;
            if (listener != null) {
                // With exactly five payload bytes the block size defaults to 1. With four or
                // fewer, nothing is reported and the packet is only logged.
                byte blockSize = payload.length > 5 ? payload[5] : (byte) 1;
                if (payload.length > 4) {
                    // Bytes 1 to 4 form an unsigned little-endian file size, so 00 10 00 00 gives
                    // 0x1000 = 4096. Computing in long keeps a top byte of 0xFF positive.
                    long high = (payload[4] & 0xffL) << 24 & 0xff000000L | (payload[3] & 0xffL) << 16 & 0xff0000L;
                    long fileSize = (payload[2] & 0xffL) << 8 & 0xff00L | high | payload[1] & 0xffL;
                    StartUpgradeResult info = new StartUpgradeResult(payload[0], blockSize, fileSize);
                    ((UpgradeCallbackAdapter) listener).reportTransferStart(info);
                } else {
                    Log2.logMessage("invalid data for cmd id: " + cmdId, "SIYICameraUpgradeParser", 4);
                }
            }
        } else if (cmdId == 7) {
            CameraUpgradeListener listener = this.handler;
            if (listener != null) {
                // Commands 7, 8 and 9 read payload bytes without a length check, so they need at
                // least 1, 2 and 3 payload bytes respectively.
                byte finishStatus = payload[0];
                ((UpgradeCallbackAdapter) listener).reportTransferFinish(finishStatus);
            }
        } else if (cmdId == 8) {
            CameraUpgradeListener listener = this.handler;
            if (listener != null) {
                // Bytes stay signed here, so a status byte 0xFF arrives as -1, the failure value
                // the adapter tests for.
                byte status = payload[0];
                byte progress = payload[1];
                ((UpgradeCallbackAdapter) listener).reportUpgradeProgress(status, progress);
            }
        } else if (cmdId == 9) {
            CameraUpgradeListener listener = this.handler;
            if (listener != null) {
                // Bytes 0 and 1 form an unsigned little-endian state, so 01 02 gives 0x0201 = 513.
                int state = payload[0] & 0xff | (payload[1] & 0xff) << 8 & 0xff00;
                byte value = payload[2];
                ((UpgradeCallbackAdapter) listener).reportUpgradeState(state, value);
            }
        }
        return null;
    }
}
