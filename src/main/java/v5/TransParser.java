/*
 * Decodes incoming transfer-link packets and hands their results to the waiting side. Two id bytes
 * come from the packet header. Only packets whose first id is 111 are acted on; the second id
 * selects which pending CompletableDeferred on the listener is completed, and with what value. The
 * listener must be set first, or replies are dropped. parsePacket returns null on every path, so
 * results travel only through the listener's deferreds.
 */
package v5;

import biz.selrevio.core.transmission.controller.manufacture.siyi.UdpFileTransferController;
import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;
import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType;
import biz.selrevio.protocol.manufacturer.siyi.ProtocolParser;

import kotlin.text.Charsets;

import kotlinx.coroutines.CompletableDeferred;

import controller.DeviceInfoProviderImpl;

import util.ByteArrayUtils;

import app.log.Log2;

import upgrade.UpgradeProgress;
import upgrade.UpgradeResult;
import upgrade.UpgradeStart;

public final class TransParser extends ProtocolParser {
    /**
     * Cases 2 to 4 of parsePacket cast this to UdpFileTransferController, so it must be that
     * subtype for those replies.
     */
    public DeviceInfoProviderImpl listener;

    // Maps a status code sent by the device to an UpgradeResult.
    public static UpgradeResult parseResultCode(int i) {
        // Any code not listed, including 0 and every positive value except 3, maps to OK. For
        // example, -7 gives ERR_CHECK_SUM, 3 gives PACK_REPEAT and 5 gives OK.
        if (i != -15) {
            if (i != -13) {
                if (i != -10) {
                    if (i != -7) {
                        if (i != -3) {
                            if (i != -1) {
                                if (i != 3) {
                                    return UpgradeResult.OK;
                                }
                                return UpgradeResult.PACK_REPEAT;
                            }
                            return UpgradeResult.ERR_PACK_NUM;
                        }
                        return UpgradeResult.ERR_FILE;
                    }
                    return UpgradeResult.ERR_CHECK_SUM;
                }
                return UpgradeResult.ERR_WRITE_FILE_SIZE;
            }
            return UpgradeResult.ERR_FILE_SIZE;
        }
        return UpgradeResult.ERR_CONFIG_VERSION_MISMATCH;
    }

    @Override
    public final byte[] extractHeader(byte[] protocol) {
        SiyiPacketCodec verifyCodeResponseType = ProtocolSettings.codec;
        char[] hexChars = ByteArrayUtils.hexChars;
        // Packets of 10 bytes or fewer yield a single zero byte instead of a header slice.
        return protocol.length > 10 ? ByteArrayUtils.subArray(10, 2, protocol) : new byte[]{0};
    }

    @Override
    public final byte[] extractData(int i, byte[] protocol) {
        return ProtocolSettings.codec.extract(i, protocol);
    }

    @Override
    public final int getDeclaredLength(byte[] protocol) {
        return ProtocolSettings.codec.readLength(protocol);
    }

    @Override
    public final CameraCommandResult parsePacket(byte[] ids, byte[] data, int i, CheckVerifyCodeResponseType deviceType) {
        boolean accepted;
        // Masking turns the signed bytes into 0 to 255 so they compare with 111 and the case
        // numbers.
        int firstId = ids[0] & 0xff;
        int cmdId = ids[1] & 0xff;
        // Packets with any other first id are neither logged nor handled.
        if (firstId == 111) {
            StringBuilder sb = new StringBuilder("cmdId:");
            sb.append(cmdId);
            sb.append(" data:");
            char[] hexChars = ByteArrayUtils.hexChars;
            sb.append(ByteArrayUtils.toHex(data));
            Log2.debugDefault(Log2.INSTANCE, sb.toString(), "SIYITransParser", 4);
            switch (cmdId) {
                case 2:
                    // Only a status byte of exactly 1 counts as accepted.
                    if (data[0] != 1) {
                        accepted = false;
                    } else {
                        accepted = true;
                    }
                    // Low byte data[1] is unsigned and data[2] is the high byte. For example, 0x10
                    // and 0x02 give 16 | 512 = 528. data[2] is not masked, so a high byte of 0x80
                    // or more yields a negative value. This case needs at least three data bytes.
                    int value = data[1] & 0xff | data[2] << 8;
                    DeviceInfoProviderImpl deviceInfoProviderImpl = this.listener;
                    if (deviceInfoProviderImpl != null) {
                        UpgradeStart upgradeStart = new UpgradeStart(accepted, value);
                        CompletableDeferred sendJob = ((UdpFileTransferController) deviceInfoProviderImpl).getSendJob();
                        if (sendJob != null) {
                            // CompletableDeferred.complete takes effect only once, so later start
                            // replies for the same job are ignored until the controller supplies a
                            // new deferred.
                            sendJob.complete(upgradeStart);
                        }
                    }
                    break;
                case 3:
                    UpgradeResult parseResultCode = parseResultCode(data[0]);
                    int lowByte = data[1] & 0xff;
                    // Same two-byte layout as case 2. For example, code -1 with bytes 0x05, 0x00
                    // gives ERR_PACK_NUM with progress 5.
                    int progress = data[2] << 8 | lowByte;
                    DeviceInfoProviderImpl deviceInfoProviderImpl2 = this.listener;
                    if (deviceInfoProviderImpl2 != null) {
                        UpgradeProgress upgradeProgress = new UpgradeProgress(parseResultCode, progress);
                        CompletableDeferred pendingAck = ((UdpFileTransferController) deviceInfoProviderImpl2).getPendingAck();
                        if (pendingAck != null) {
                            pendingAck.complete(upgradeProgress);
                        }
                    }
                    break;
                case 4:
                    UpgradeResult parseResultCode2 = parseResultCode(data[0]);
                    DeviceInfoProviderImpl deviceInfoProviderImpl3 = this.listener;
                    if (deviceInfoProviderImpl3 != null) {
                        CompletableDeferred transferJob = ((UdpFileTransferController) deviceInfoProviderImpl3).getTransferJob();
                        if (transferJob != null) {
                            // The final result goes through unchanged, and only data[0] is read.
                            transferJob.complete(parseResultCode2);
                        }
                    }
                    break;
                case 5:
                    UpgradeResult parseResultCode3 = parseResultCode(data[0]);
                    DeviceInfoProviderImpl deviceInfoProviderImpl4 = this.listener;
                    if (deviceInfoProviderImpl4 != null) {
                        CompletableDeferred boolFlow = deviceInfoProviderImpl4.getBoolFlow();
                        if (boolFlow != null) {
                            // Completes with true only for OK. Because unknown codes map to OK, a
                            // status of 0 or 7 also gives true.
                            boolFlow.complete(Boolean.valueOf(parseResultCode3 == UpgradeResult.OK));
                        }
                    }
                    break;
                case 6:
                    // The whole payload is decoded as UTF-8 text.
                    String str = new String(data, Charsets.UTF_8);
                    DeviceInfoProviderImpl deviceInfoProviderImpl5 = this.listener;
                    if (deviceInfoProviderImpl5 != null) {
                        CompletableDeferred textFlow = deviceInfoProviderImpl5.getTextFlow();
                        if (textFlow != null) {
                            textFlow.complete(str);
                        }
                    }
                    break;
            }
        }
        return null;
    }
}
