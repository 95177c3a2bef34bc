/*
 * Decodes binary frames from a remote-control unit and turns their payloads into domain objects
 * for the rest of the app. The overridden hooks find the sender device, the two header bytes
 * (command type, command id) and the payload at offsets that are one byte later for protocol V3,
 * and pass bits of frame byte 1 to the codec to get the declared length. parsePacket routes on the
 * command type: 16 goes to dispatchRcCommand, 20 is decoded as image-transmission replies, and 240
 * as device, upgrade and debug replies. Decoded values reach the controller's flows, deferreds and
 * emit methods, the callback, or the debug listener, and each delivery is skipped while that
 * collaborator is null.
 */
package rcu.control;

import kotlin.jvm.internal.Intrinsics;


import biz.selrevio.core.rcu.controller.RcuController;
import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;
import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType;
import biz.selrevio.protocol.manufacturer.siyi.ProtocolParser;
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion;
import biz.selrevio.protocol.bu.rcu.AirPlaneMode;
import biz.selrevio.protocol.bu.rcu.AirPlaneModeData;
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo;
import biz.selrevio.protocol.bu.rcu.AutoFrequencyState;
import biz.selrevio.protocol.bu.rcu.BindingState;
import biz.selrevio.protocol.bu.rcu.CalibrationStep;
import biz.selrevio.protocol.bu.rcu.Channel15Mode;
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode;
import biz.selrevio.protocol.bu.rcu.ChannelPhysicsEntityMap;
import biz.selrevio.protocol.bu.rcu.ChannelValue;
import biz.selrevio.protocol.bu.rcu.DataTransferType;
import biz.selrevio.protocol.bu.rcu.DeviceUniqueInfo;
import biz.selrevio.protocol.bu.rcu.DeviceVersionInfo;
import biz.selrevio.protocol.bu.rcu.DownBandWidth;
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType;
import biz.selrevio.protocol.bu.rcu.FirmwareType;
import biz.selrevio.protocol.bu.rcu.FrequencyPoint;
import biz.selrevio.protocol.bu.rcu.HardwareVariant;
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode;
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption;
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand;
import biz.selrevio.protocol.bu.rcu.ImageTransIP;
import biz.selrevio.protocol.bu.rcu.ImageTransMode;
import biz.selrevio.protocol.bu.rcu.InterconnectionMode;
import biz.selrevio.protocol.bu.rcu.LinkInfo;
import biz.selrevio.protocol.bu.rcu.MultiAirUnitModeStatus;
import biz.selrevio.protocol.bu.rcu.MultiAirUnitStatusParams;
import biz.selrevio.protocol.bu.rcu.MultiInterconnection;
import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport;
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo;
import biz.selrevio.protocol.bu.rcu.PWMChannel;
import biz.selrevio.protocol.bu.rcu.PWMMapInfo;
import biz.selrevio.protocol.bu.rcu.PlaneMode;
import biz.selrevio.protocol.bu.rcu.ProtectType;
import biz.selrevio.protocol.bu.rcu.RCButtonMode;
import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo;
import biz.selrevio.protocol.bu.rcu.RCButtonType;
import biz.selrevio.protocol.bu.rcu.RCChannel;
import biz.selrevio.protocol.bu.rcu.RCChannelRevers;
import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo;
import biz.selrevio.protocol.bu.rcu.RCDialWheelType;
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity;
import biz.selrevio.protocol.bu.rcu.RCPhysicsType;
import biz.selrevio.protocol.bu.rcu.RcOutputMode;
import biz.selrevio.protocol.bu.rcu.RcSystemLedStatus;
import biz.selrevio.protocol.bu.rcu.RcuDebugData;
import biz.selrevio.protocol.bu.rcu.RcuImtType;
import biz.selrevio.protocol.bu.rcu.ReceiverChannel;
import biz.selrevio.protocol.bu.rcu.RelayLinkInfo;
import biz.selrevio.protocol.bu.rcu.RepeatBindDestDev;
import biz.selrevio.protocol.bu.rcu.SkySystemLedStatus;
import biz.selrevio.protocol.bu.rcu.StickMode;
import biz.selrevio.protocol.bu.rcu.StrokeInfo;
import biz.selrevio.protocol.bu.rcu.SystemLedStatus;
import biz.selrevio.protocol.bu.rcu.USBaPortConnect;
import biz.selrevio.protocol.bu.rcu.WirelessMode;
import biz.selrevio.protocol.bu.rcu.WirelessModeInfo;

import util.ByteArrayUtils;

import biz.selrevio.network.ftp.HexByteFormatter;

import app.rcu.decode.AirPlaneModeLookup;
import app.rcu.decode.AutoFrequencyStateLookup;
import app.rcu.decode.BindingStateLookup;
import app.rcu.decode.CalibrationStepLookup;
import app.rcu.decode.Channel15ModeLookup;
import rcu.control.ControllerHolder;
import app.rcu.decode.DataTransferTypeLookup;
import app.rcu.decode.DualCtlStatusLookup;
import app.rcu.decode.ExternalSdkConnectTypeLookup;
import app.rcu.decode.FrequencyPointLookup;
import app.rcu.decode.HardwareVariantLookup;
import app.rcu.decode.ImageTransFrequencyBandLookup;
import app.rcu.decode.MainViceLinkStatusLookup;
import app.rcu.decode.MultiSupportFunctionTypeLookup;
import app.rcu.decode.PWMChannelLookup;
import app.rcu.decode.PlaneModeLookup;
import app.rcu.decode.ProtectTypeLookup;
import app.rcu.decode.RcChannelLookup;
import app.rcu.decode.RcDialWheelTypeLookup;
import app.rcu.decode.RcOutputModeLookup;
import app.rcu.decode.RcPhysicsTypeLookup;
import app.rcu.decode.RcReplayControlStatusLookup;
import app.rcu.decode.RcuImtTypeLookup;
import app.rcu.decode.ReceiverChannelLookup;
import app.rcu.decode.RepeatEnModeLookup;
import app.rcu.decode.SelfMultiModeLookup;
import app.rcu.decode.StickModeLookup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

import kotlinx.coroutines.CompletableDeferred;

import app.log.Log2;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import kotlin.UByte;
import app.rcu.decode.UnsignedBox;

import upgrade.UpgradeProgress;
import upgrade.UpgradeResult;
import upgrade.UpgradeStart;

/**
 * RCU 数据解析器
 */
public final class RemoteControlParser extends ProtocolParser {
    /**
     * Receives nearly every decoded result. Each handler casts it to RcuController, or to a more
     * specific controller subclass for the image-transmission, calibration, binding and
     * auto-frequency replies, and does nothing while it is null.
     */
    public ControllerHolder controller;
    /**
     * Target of the data-transfer (20), telemetry (21), system-info (22) and device-info (36, 72)
     * updates in dispatchRcCommand, reached through a cast to the controller type; those updates
     * are dropped while it is null.
     */
    public ParserCallback callback;
    /**
     * Receives the debug traffic of command type 240 (ids 52, 53 and 54, plus the raw payload of
     * id 62). When it is null that traffic is not reported, but the acknowledgement for id 62 is
     * still returned.
     */
    public RcuListener debugListener;
    /**
     * Fixed at construction. V3 places the device byte, the header and the payload one byte later
     * than any other version, so a wrong value shifts every field read by one byte.
     */
    public final SiyiProtocolVersion versionType;

    /**
     * Only the version is set here; controller, callback and debugListener are public fields that
     * stay null until assigned, and every decoder checks them before use.
     */
    public RemoteControlParser(SiyiProtocolVersion versionType) {
        this.versionType = versionType;
    }

    /**
     * Prefixes base with "V". A null suffix adds nothing. Suffix "0" adds "-Beta" only when mode
     * is 0. Any other suffix adds "-" and the suffix, then "-Beta" when mode is 0. Examples:
     * ("1.2.3", "7", 0) gives "V1.2.3-7-Beta", ("1.2.3", "7", 1) gives "V1.2.3-7", ("1.2.3", "0",
     * 1) gives "V1.2.3". A null mode counts as not 0.
     */
    public static String formatVersion(String base, String suffix, Integer mode) {
        String result = "V" + base;
        if (suffix != null) {
            if (Intrinsics.areEqual(suffix, "0")) {
                if (mode != null && mode.intValue() == 0) {
                    result = result + "-Beta";
                }
            } else {
                result = result + "-" + suffix;
                if (mode != null && mode.intValue() == 0) {
                    result = result + "-Beta";
                }
            }
        }
        return result;
    }

    /**
     * Maps a signed status code to an upgrade outcome: 1 is OK, 3 PACK_REPEAT, -1 ERR_PACK_NUM, -3
     * ERR_FILE, -7 ERR_CHECK_SUM, -10 ERR_WRITE_FILE_SIZE, -13 ERR_FILE_SIZE and -15
     * ERR_CONFIG_VERSION_MISMATCH. Every other value, 0 included, falls back to ERR_FILE. Callers
     * pass a raw payload byte, so the wire byte 0xF1 arrives as -15.
     */
    public static UpgradeResult toUpdateResult(int code) {
        return code != -15
                ? code != -13
                ? code != -10
                ? code != -7
                ? code != -3
                ? code != -1 ? code != 1 ? code != 3 ? UpgradeResult.ERR_FILE : UpgradeResult.PACK_REPEAT : UpgradeResult.OK : UpgradeResult.ERR_PACK_NUM
                : UpgradeResult.ERR_FILE : UpgradeResult.ERR_CHECK_SUM : UpgradeResult.ERR_WRITE_FILE_SIZE : UpgradeResult.ERR_FILE_SIZE
                : UpgradeResult.ERR_CONFIG_VERSION_MISMATCH;
    }

    /**
     * Returns the two header bytes, read from offset 10 for V3 and 9 otherwise. parsePacket reads
     * the first as the command type and the second as the command id. A frame no longer than the
     * offset yields the one-byte array {0} instead.
     */
    @Override
    public final byte[] extractHeader(byte[] protocol) {
        int offset;
        if (versionType == SiyiProtocolVersion.V3) {
            offset = 10;
        } else {
            offset = 9;
        }
        byte[] header;
        if (protocol.length > offset) {
            header = ByteArrayUtils.subBytes(offset, 2, protocol);
        } else {
            header = new byte[]{0};
        }
        return header;
    }

    /**
     * Copies length payload bytes starting right after the two header bytes, at index 12 for V3
     * and 11 otherwise. A length of zero or less gives an empty array without reading the frame.
     */
    @Override
    public final byte[] extractData(int length, byte[] protocol) {
        byte[] data;
        if (length > 0) {
            data = ByteArrayUtils.subBytes(versionType == SiyiProtocolVersion.V3 ? 12 : 11, length, protocol);
        } else {
            data = new byte[0];
        }
        return data;
    }

    /**
     * Identifies the device a frame belongs to from the byte at index 8 (V3) or 7. An unknown
     * byte, or a frame too short to hold it, both give RCU, so unrecognised traffic is handled as
     * remote-control traffic.
     */
    @Override
    public final CheckVerifyCodeResponseType getDevice(byte[] protocol) {
        int offset;
        if (versionType == SiyiProtocolVersion.V3) {
            offset = 8;
        } else {
            offset = 7;
        }
        CheckVerifyCodeResponseType device = CheckVerifyCodeResponseType.RCU;
        if (protocol.length > offset) {
            // Linear search over every CheckVerifyCodeResponseType. Each value is cast to byte
            // before comparing, so a value above 127 still matches its signed wire byte.
            Iterator<CheckVerifyCodeResponseType> iterator = java.util.Arrays.asList(CheckVerifyCodeResponseType.values()).iterator();
            CheckVerifyCodeResponseType found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while ((byte) found.getValue() != protocol[offset]);
            if (found != null) {
                device = found;
            }
            return device;
        }
        return device;
    }

    /**
     * Bits 2 to 4 of frame byte 1 are passed to the codec together with the frame and the version,
     * and the codec computes the payload length. For byte 1 = 0x1C the extracted value is 7. The
     * mask makes the sign extension of the byte irrelevant, and a frame of one byte or less passes
     * 0.
     */
    @Override
    public final int getDeclaredLength(byte[] protocol) {
        return SiyiPacketCodec.parseDataLength(protocol, protocol.length > 1 ? protocol[1] >>> 2 & 7 : 0, versionType);
    }

    /**
     * Decodes one frame whose header bytes are ids and whose payload is data; counters is not read
     * here. Type 16 goes to dispatchRcCommand, types 20 and 240 are decoded inline, and other
     * types are ignored. Results are delivered as side effects, and the return value is null
     * except for the acknowledgement built for type 240, id 62.
     */
    @Override
    public final CameraCommandResult parsePacket(byte[] ids, byte[] data, int counters, CheckVerifyCodeResponseType deviceType) {
        // flag starts at 0. Each branch sets it to 1 for its own true condition and reads it back
        // as flag != 0. The RCU path of id 12 also reuses it as a loop index, relying on its still
        // being 0.
        int flag = 0;
        // Both ids are masked to 0–255, so the comparisons with 240 and with 112–120 work even
        // though Java bytes are signed.
        int cmdType = ids[0] & 0xFF;
        int cmdId = ids[1] & 0xFF;
        if (cmdType != 16) {
            Log2 logger = Log2.INSTANCE;
            if (cmdType != 20) {
                // Command type 240 carries device-level replies, and its payload is logged in hex
                // before decoding.
                if (cmdType == 240) {
                    StringBuilder sb = new StringBuilder("parseCommonCmd, cmdId:").append(cmdId).append(" data:");
                    Log2.debugDefault(logger, sb.append(ByteArrayUtils.toHexString(data)).toString(), "SIYIRemoteControlParser", 4);
                    // The nested inequality tests take out ids 10, 12, 32, 35, 38, 59, 62 and 63
                    // in that order. Each of these ids is handled in the else branch that closes
                    // its test further down, and any other id reaches the switch on 52, 53 and 54.
                    if (cmdId != 10) {
                        if (cmdId != 12) {
                            if (cmdId != 32) {
                                if (cmdId != 35) {
                                    if (cmdId != 38) {
                                        if (cmdId != 59) {
                                            if (cmdId != 62) {
                                                if (cmdId != 63) {
                                                    switch (cmdId) {
                                                        case 52: {
                                                            // Id 52, debug data. An empty payload is ignored, a
                                                            // single byte is reported as an unsigned numeric
                                                            // value, and a longer payload carries a type byte
                                                            // followed by text.
                                                            if (data.length == 0) {
                                                                break;
                                                            }
                                                            if (data.length == 1) {
                                                                int debugValue = data[0] & 0xff;
                                                                RcuListener listener = debugListener;
                                                                if (listener != null) {
                                                                    listener.onDebugData(new RcuDebugData(debugValue, null, null));
                                                                }
                                                                break;
                                                            }
                                                            // The type byte is passed signed, so 0xFF arrives as
                                                            // -1. The remaining bytes are decoded as GB2312
                                                            // text; for example [0x01, 0x41, 0x42] gives type 1
                                                            // and text "AB".
                                                            byte debugType = data[0];
                                                            String debugText = new String(ByteArrayUtils.subBytes(1, data.length - 1, data),
                                                                    Charset.forName("GB2312"));
                                                            RcuListener listener = debugListener;
                                                            if (listener != null) {
                                                                listener.onDebugData(new RcuDebugData(null, (int) debugType, debugText));
                                                            }
                                                            break;
                                                        }
                                                        case 53: {
                                                            if (data.length == 0) {
                                                                break;
                                                            }
                                                            Log2.debugDefault(logger, new StringBuilder("REQUEST_DEBUG_INFO_STATUS base: ")
                                                                    .append(data[0]).append(' ').append(data.length).toString(),
                                                                    "SIYIRemoteControlParser", 4);
                                                            // Id 53 reports up to three on/off states, one per
                                                            // byte, where only 1 means true. States missing from
                                                            // a shorter payload are passed as null, and a
                                                            // payload longer than three bytes produces no
                                                            // callback. For [1, 0] the listener gets (true,
                                                            // false, null).
                                                            int length = data.length;
                                                            if (length != 1) {
                                                                if (length != 2) {
                                                                    if (length != 3) {
                                                                        break;
                                                                    }
                                                                    boolean first = (data[0] & 0xff) == 1;
                                                                    boolean second = (data[1] & 0xff) == 1;
                                                                    if ((data[2] & 0xff) == 1) {
                                                                        flag = 1;
                                                                    }
                                                                    RcuListener listener = debugListener;
                                                                    if (listener != null) {
                                                                        listener.onStateChanged(first, second, flag != 0);
                                                                    }
                                                                    break;
                                                                }
                                                                boolean first = (data[0] & 0xff) == 1;
                                                                if ((data[1] & 0xff) == 1) {
                                                                    flag = 1;
                                                                }
                                                                RcuListener listener = debugListener;
                                                                if (listener != null) {
                                                                    listener.onStateChanged(first, flag != 0, null);
                                                                }
                                                                break;
                                                            }
                                                            if ((data[0] & 0xff) == 1) {
                                                                flag = 1;
                                                            }
                                                            RcuListener listener = debugListener;
                                                            if (listener != null) {
                                                                listener.onStateChanged(flag != 0, null, null);
                                                            }
                                                            break;
                                                        }
                                                        case 54: {
                                                            if (data.length == 0) {
                                                                break;
                                                            }
                                                            Log2.debugDefault(logger, new StringBuilder("SET_DEBUG_INFO_STATUS data: ")
                                                                    .append(data[0]).append(' ').append(data.length).toString(),
                                                                    "SIYIRemoteControlParser", 4);
                                                            // Id 54 needs a non-empty payload, but the byte is
                                                            // only logged; the listener receives
                                                            // onConnectionLost whatever its value.
                                                            byte status = data[0];
                                                            RcuListener listener = debugListener;
                                                            if (listener != null) {
                                                                listener.onConnectionLost();
                                                            }
                                                            break;
                                                        }
                                                        default:
                                                            break;
                                                    }
                                                } else if (data.length > 1) {
                                                    // Id 63 needs at least two bytes. Byte 0 is looked
                                                    // up among the controller-side LED states and byte 1
                                                    // among the air-side ones, each matched by
                                                    // getValue().
                                                    int rcLedValue = data[0] & 0xff;
                                                    Iterator<RcSystemLedStatus> rcIterator = RcSystemLedStatus.getEntries().iterator();
                                                    RcSystemLedStatus rcStatus;
                                                    do {
                                                        if (!rcIterator.hasNext()) {
                                                            rcStatus = null;
                                                            break;
                                                        }
                                                        rcStatus = rcIterator.next();
                                                    } while (rcStatus.getValue() != rcLedValue);
                                                    // A byte with no matching entry becomes NONE rather
                                                    // than null, so the published SystemLedStatus holds
                                                    // two non-null states.
                                                    if (rcStatus == null) {
                                                        rcStatus = RcSystemLedStatus.NONE;
                                                    }
                                                    int skyLedValue = data[1] & 0xff;
                                                    Iterator<SkySystemLedStatus> skyIterator = SkySystemLedStatus.getEntries().iterator();
                                                    SkySystemLedStatus skyStatus;
                                                    do {
                                                        if (!skyIterator.hasNext()) {
                                                            skyStatus = null;
                                                            break;
                                                        }
                                                        skyStatus = skyIterator.next();
                                                    } while (skyStatus.getValue() != skyLedValue);
                                                    if (skyStatus == null) {
                                                        skyStatus = SkySystemLedStatus.NONE;
                                                    }
                                                    // The pair replaces the current value of the
                                                    // controller's LED status flow; nothing is published
                                                    // without a controller.
                                                    ControllerHolder holder = controller;
                                                    if (holder != null) {
                                                        SystemLedStatus ledStatus = new SystemLedStatus(rcStatus, skyStatus);
                                                        ((RcuController) holder).getSystemLedStatusFlow().setValue(ledStatus);
                                                    }
                                                }
                                            } else if (data.length != 0) {
                                                // Id 62 hands the raw payload to the debug listener
                                                // and returns a frame instead of null. An empty
                                                // payload falls through to the final return null and
                                                // gets no acknowledgement.
                                                RcuListener listener = debugListener;
                                                if (listener != null) {
                                                    listener.onRawData(data);
                                                }
                                                // acknowledge the received data to the parameter tool
                                                RcuProtocol rcuProtocol = new RcuProtocol(versionType);
                                                // The reply reuses id 62 under message type 240 with
                                                // a one-byte payload of 0. It requests an ack
                                                // itself, is marked as a request rather than a
                                                // response, and is addressed with ParamAdTool as
                                                // sender and RCU as receiver.
                                                rcuProtocol.setData(new byte[]{0});
                                                rcuProtocol.needAck = true;
                                                rcuProtocol.isResponse = false;
                                                rcuProtocol.messageType = 240;
                                                rcuProtocol.commandId = 62;
                                                rcuProtocol.setSenderId(CheckVerifyCodeResponseType.ParamAdTool);
                                                rcuProtocol.setReceiverId(CheckVerifyCodeResponseType.RCU);
                                                return rcuProtocol;
                                            }
                                        } else if (data.length != 0) {
                                            // Id 59 reports the outcome of a parameter operation:
                                            // byte 0 equal to 1 means true, any other byte false.
                                            if ((data[0] & 0xff) == 1) {
                                                flag = 1;
                                            }
                                            ControllerHolder holder = controller;
                                            if (holder != null) {
                                                RcuController rcuController = (RcuController) holder;
                                                CompletableDeferred deferred = rcuController.getParameterResultFlow();
                                                // The deferred is completed only while it is still
                                                // active, so a reply arriving after completion or
                                                // cancellation is dropped. The getter is read a
                                                // second time and that result is null-checked again.
                                                if (deferred != null && deferred.isActive()) {
                                                    CompletableDeferred current = rcuController.getParameterResultFlow();
                                                    if (current != null) {
                                                        current.complete(flag != 0);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Id 38 ends an upgrade. Byte 0 is a status code converted
                                        // by toUpdateResult: 0x01 gives OK and 0xF1 (-15) gives
                                        // ERR_CONFIG_VERSION_MISMATCH. The result completes the
                                        // controller's upgrade-end deferred.
                                        Log2.debugDefault(logger, "RCU UPGRADE_END parse data:" + ByteArrayUtils.toHexString(data),
                                                "SIYIRemoteControlParser", 4);
                                        if (data.length != 0) {
                                            UpgradeResult update = toUpdateResult(data[0]);
                                            ControllerHolder holder = controller;
                                            if (holder != null) {
                                                CompletableDeferred deferred = ((RcuController) holder).getUpgradeEndDeferred();
                                                if (deferred != null) {
                                                    deferred.complete(update);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Id 35 acknowledges one transferred upgrade packet and needs
                                    // three bytes: a status code, then the packet index as low
                                    // byte and high byte.
                                    Log2.debugDefault(logger, "RCU UPGRADE_TRANS parse data:" + ByteArrayUtils.toHexString(data),
                                            "SIYIRemoteControlParser", 4);
                                    if (data.length > 2) {
                                        UpgradeResult update = toUpdateResult(data[0]);
                                        int low = data[1] & 0xff;
                                        // For [0x01, 0x34, 0x12] this gives OK and packet index
                                        // 0x1234 = 4660. The pair completes the transparent-data
                                        // deferred.
                                        int packetIndex = data[2] << 8 | low;
                                        ControllerHolder holder = controller;
                                        if (holder != null) {
                                            UpgradeProgress progress = new UpgradeProgress(update, packetIndex);
                                            CompletableDeferred deferred = ((RcuController) holder).getTransparentDataDeferred();
                                            if (deferred != null) {
                                                deferred.complete(progress);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Id 32 answers an upgrade start and needs three bytes. Byte 0
                                // equal to 1 means accepted, and bytes 1 and 2 give the packet
                                // size in little-endian order.
                                Log2.debugDefault(logger, "RCU UPGRADE_START parse data:" + ByteArrayUtils.toHexString(data), "SIYIRemoteControlParser",
                                        4);
                                if (data.length > 2) {
                                    if (data[0] == 1) {
                                        flag = 1;
                                    }
                                    // Example: [1, 0x00, 0x04] yields accepted = true and a packet
                                    // size of 0x0400 = 1024.
                                    int packetSize = data[1] & 0xff | data[2] << 8;
                                    ControllerHolder holder = controller;
                                    if (holder != null) {
                                        UpgradeStart start = new UpgradeStart(flag != 0, packetSize);
                                        CompletableDeferred deferred = ((RcuController) holder).getUpgradeStartDeferred();
                                        if (deferred != null) {
                                            deferred.complete(start);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Id 12 returns the device's unique identity. The info object is
                            // created with the numeric value of the frame's device type, and its
                            // fields are filled according to that type.
                            int value = deviceType.getValue();
                            DeviceUniqueInfo info = new DeviceUniqueInfo(value);
                            switch (deviceType) {
                                case RCU:
                                    // For the RCU only the first four bytes are used, rendered as
                                    // hex through HexByteFormatter with no separator. A payload
                                    // under four bytes leaves deviceId unset.
                                    if (data.length >= 4) {
                                        List idBytes;
                                        // The loop copies bytes until four have been taken, using
                                        // flag (still 0) as the index. A payload of exactly four
                                        // bytes is converted whole instead.
                                        if (4 < data.length) {
                                            ArrayList<Byte> firstBytes = new ArrayList<>(4);
                                            int length = data.length;
                                            int taken = 0;
                                            for (; flag < length; flag++) {
                                                firstBytes.add(Byte.valueOf(data[flag]));
                                                if (++taken == 4) {
                                                    break;
                                                }
                                            }
                                            idBytes = firstBytes;
                                        } else {
                                            idBytes = ArraysKt.toList(data);
                                        }
                                        info.deviceId = ArraysKt.joinToString(CollectionsKt.toByteArray(idBytes), "", "", "", -1, "...", HexByteFormatter.INSTANCE);
                                    }
                                    break;
                                default:
                                    // Other device types use bytes 0–7 as a UTF-8 id. From 36
                                    // bytes on, bytes 16–35 are read as a UTF-8 serial number;
                                    // bytes 8–15 are not read.
                                    if (data.length >= 8) {
                                        info.deviceId = new String(ByteArrayUtils.subBytes(0, 8, data), Charset.forName("UTF-8"));
                                    }
                                    if (data.length >= 36) {
                                        info.serialNumber = new String(ByteArrayUtils.subBytes(16, 20, data), Charset.forName("UTF-8"));
                                    }
                                    break;
                            }
                            // The info completes the unique-info deferred even when neither field
                            // was filled, so a short payload still resolves the waiting caller.
                            ControllerHolder holder = controller;
                            if (holder != null) {
                                CompletableDeferred deferred = ((RcuController) holder).getDeviceUniqueInfoFlow();
                                if (deferred != null) {
                                    deferred.complete(info);
                                }
                            }
                        }
                    } else {
                        // Id 10 returns firmware versions. Each version is three bytes stored
                        // last-part-first: for [3, 2, 1, x, 6, 5, 4, x] the main version is
                        // "v1.2.3" and the secondary is "v4.5.6", with bytes 3 and 7 skipped.
                        Log2.debugDefault(logger, "RCU DEVICE_INFO parse data:" + ByteArrayUtils.toHexString(data), "SIYIRemoteControlParser", 4);
                        int length = data.length;
                        String extra = "";
                        // A version the payload is too short for becomes an empty string, not
                        // null. Two bytes or fewer give an empty main version, and six or fewer
                        // give an empty secondary version.
                        String mainVersion = length > 2 ? "v" + (int) data[2] + "." + (int) data[1] + "." + (int) data[0] : "";
                        String secondaryVersion = data.length > 6 ? "v" + (int) data[6] + "." + (int) data[5] + "." + (int) data[4] : "";
                        // Everything from byte 8 on is kept as a hex string in the third field. A
                        // payload of eight bytes or fewer leaves that field as the empty string.
                        if (data.length > 8) {
                            String hex = ByteArrayUtils.toHexString(ByteArrayUtils.subBytes(8, data.length - 8, data));
                            if (hex != null) {
                                extra = hex;
                            }
                        }
                        DeviceVersionInfo info = new DeviceVersionInfo(mainVersion, secondaryVersion, extra);
                        Log2.debugDefault(logger, "deviceVersionInfo:" + info, "SIYIRemoteControlParser", 4);
                        ControllerHolder holder = controller;
                        if (holder != null) {
                            CompletableDeferred deferred = ((RcuController) holder).getDeviceVersionDeferred();
                            if (deferred != null) {
                                deferred.complete(info);
                            }
                        }
                    }
                    // Every 240 branch ends here except a non-empty id 62, which returns its
                    // acknowledgement.
                    return null;
                }
            } else {
                // Command type 20 carries image-transmission replies. The id is logged in hex, so
                // id 112 appears as 70.
                CharsKt.checkRadix(16);
                String hexCmdId = Integer.toString(cmdId, 16);
                Log2.debugDefault(logger, "parseGraphicCmd, cmdId:" + hexCmdId + " data:" + ByteArrayUtils.toHexString(data), "SIYIRemoteControlParser", 4);
                // Ids 101, 103 and 105 are taken out by the nested tests and handled in the else
                // branches below. Ids 112 to 120 go through the switch, and any other id is
                // ignored.
                if (cmdId != 101) {
                    if (cmdId != 103) {
                        if (cmdId != 105) {
                            switch (cmdId) {
                                case 112: {
                                    if (data.length == 0) {
                                        break;
                                    }
                                    // Id 112 reads byte 0 equal to 0 as true and any non-zero byte
                                    // as false.
                                    if ((data[0] & 0xff) == 0) {
                                        flag = 1;
                                    }
                                    ControllerHolder holder = controller;
                                    if (holder != null) {
                                        CompletableDeferred deferred = ((RcuController) holder).getAutoSwitchSnapshotDeferred();
                                        if (deferred != null) {
                                            deferred.complete(flag != 0);
                                        }
                                    }
                                    break;
                                }
                                case 113: {
                                    // Id 113 needs two bytes. Byte 0 equal to 1 turns adaptation
                                    // on, and byte 1 is a channel number where 255 means no
                                    // channel.
                                    if (data.length < 2) {
                                        break;
                                    }
                                    if ((data[0] & 0xff) == 1) {
                                        flag = 1;
                                    }
                                    int channelValue = data[1] & 0xff;
                                    Integer channel;
                                    if (channelValue != 255) {
                                        channel = channelValue;
                                    } else {
                                        channel = null;
                                    }
                                    ControllerHolder holder = controller;
                                    if (holder != null) {
                                        UByte channelByte;
                                        if (channel != null) {
                                            // The channel goes back through a byte into an
                                            // unsigned box, so values 0–254 keep their value, and
                                            // the no-channel case stays null.
                                            byte channelRaw = (byte) channel.intValue();
                                            channelByte = UnsignedBox.ubyte(channelRaw);
                                        } else {
                                            channelByte = null;
                                        }
                                        ImageTransChannelAdaption adaption = new ImageTransChannelAdaption(flag != 0,
                                                channelByte);
                                        CompletableDeferred deferred = ((RcuController) holder).getImageTransAdaptionDeferred();
                                        if (deferred != null) {
                                            deferred.complete(adaption);
                                        }
                                    }
                                    break;
                                }
                                case 114: {
                                    // Ids 114, 115 and 116 follow the rule of id 112 that a zero
                                    // byte means true; each completes its own deferred.
                                    if (data.length == 0) {
                                        break;
                                    }
                                    if ((data[0] & 0xff) == 0) {
                                        flag = 1;
                                    }
                                    ControllerHolder holder = controller;
                                    if (holder != null) {
                                        CompletableDeferred deferred = ((RcuController) holder).getImageTransAdaptionFlow();
                                        if (deferred != null) {
                                            deferred.complete(flag != 0);
                                        }
                                    }
                                    break;
                                }
                                case 115: {
                                    if (data.length == 0) {
                                        break;
                                    }
                                    if ((data[0] & 0xff) == 0) {
                                        flag = 1;
                                    }
                                    ControllerHolder holder = controller;
                                    if (holder != null) {
                                        CompletableDeferred deferred = ((RcuController) holder).getBooleanFlow();
                                        if (deferred != null) {
                                            deferred.complete(flag != 0);
                                        }
                                    }
                                    break;
                                }
                                case 116: {
                                    if (data.length == 0) {
                                        break;
                                    }
                                    if ((data[0] & 0xff) == 0) {
                                        flag = 1;
                                    }
                                    ControllerHolder holder = controller;
                                    if (holder != null) {
                                        CompletableDeferred deferred = ((RcuController) holder).getStatusDeferred();
                                        if (deferred != null) {
                                            deferred.complete(flag != 0);
                                        }
                                    }
                                    break;
                                }
                                case 117:
                                    if (data.length > 7) {
                                        String groundIp = (data[0] & 0xff) + "." + (data[1] & 0xff) + "." + (data[2] & 0xff) + "."
                                                + (data[3] & 0xff);
                                        String skyIp = (data[4] & 0xff) + "." + (data[5] & 0xff) + "." + (data[6] & 0xff) + "."
                                                + (data[7] & 0xff);
                                        Log2.debugDefault(logger, "GET_IMAGE_TRANS_IP groundIP:" + groundIp + " , skyIP:" + skyIp + " ",
                                                "SIYIRemoteControlParser", 4);
                                        ImageTransIP ip = new ImageTransIP(groundIp, skyIp);
                                        ControllerHolder holder = controller;
                                        if (holder != null) {
                                            CompletableDeferred deferred = ((RcuController) holder).getImageTransIpDeferred();
                                            if (deferred != null) {
                                                deferred.complete(ip);
                                            }
                                        }
                                    }
                                    break;
                                case 118:
                                    if (data.length != 0) {
                                        // Id 118, unlike 112–116, treats only byte 0 equal to 1 as
                                        // true.
                                        if (data[0] == 1) {
                                            flag = 1;
                                        }
                                        ControllerHolder holder = controller;
                                        if (holder != null) {
                                            CompletableDeferred deferred = ((RcuController) holder).getImageTransResultFlow();
                                            if (deferred != null) {
                                                deferred.complete(flag != 0);
                                            }
                                        }
                                    }
                                    break;
                                case 119:
                                    if (data.length != 0) {
                                        // Id 119 matches byte 0 against
                                        // ImageEncryptMode.getValue(). An unknown value completes
                                        // the deferred with null rather than a default mode.
                                        int modeValue = data[0] & 0xff;
                                        Iterator<ImageEncryptMode> iterator = ImageEncryptMode.getEntries().iterator();
                                        ImageEncryptMode mode;
                                        do {
                                            if (!iterator.hasNext()) {
                                                mode = null;
                                                break;
                                            }
                                            mode = iterator.next();
                                        } while (modeValue != mode.getValue());
                                        ControllerHolder holder = controller;
                                        if (holder != null) {
                                            CompletableDeferred deferred = ((RcuController) holder).getEncryptModeDeferred();
                                            if (deferred != null) {
                                                deferred.complete(mode);
                                            }
                                        }
                                    }
                                    break;
                                case 120: {
                                    if (data.length == 0) {
                                        break;
                                    }
                                    // Id 120 completes its deferred with true only when byte 0
                                    // equals 1.
                                    if (data[0] == 1) {
                                        flag = 1;
                                    }
                                    ControllerHolder holder = controller;
                                    if (holder != null) {
                                        CompletableDeferred deferred = ((RcuController) holder).getEncryptModeResult();
                                        if (deferred != null) {
                                            deferred.complete(flag != 0);
                                        }
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        } else if (data.length != 0) {
                            // The band is delivered first. The matched flag and the band set's
                            // ackDeferred are touched only when the band equals the band being set.
                            int bandValue = data[0] & 0xff;
                            ImageTransFrequencyBand band = ImageTransFrequencyBandLookup.fromOrdinal(bandValue);
                            ControllerHolder holder = controller;
                            if (holder != null) {
                                biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController siyiController = (biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController) holder;
                                CompletableDeferred deferred = siyiController.getFrequencyBandDeferred();
                                if (deferred != null) {
                                    deferred.complete(band);
                                }
                                if (band == siyiController.getImageTransFrequencyBand()) {
                                    siyiController.setFrequencyFlag(true);
                                    CompletableDeferred matchedDeferred = siyiController.getAckDeferred();
                                    if (matchedDeferred != null) {
                                        matchedDeferred.complete(Boolean.TRUE);
                                    }
                                }
                            }
                        }
                    } else if (data.length != 0) {
                        // Id 103 reports the downlink bandwidth: 5 means DOWN_20M, and 3 or any
                        // other value means DOWN_10M.
                        int widthValue = data[0] & 0xff;
                        ControllerHolder holder = controller;
                        if (holder != null) {
                            DownBandWidth width;
                            if (widthValue != 3) {
                                if (widthValue != 5) {
                                    width = DownBandWidth.DOWN_10M;
                                } else {
                                    width = DownBandWidth.DOWN_20M;
                                }
                            } else {
                                width = DownBandWidth.DOWN_10M;
                            }
                            biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController siyiController = (biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController) holder;
                            CompletableDeferred deferred = siyiController.getDownBandWidthDeferred();
                            if (deferred != null) {
                                deferred.complete(width);
                            }
                            // The reported width is compared with the controller's stored width.
                            // When they are equal, the band flag is raised and the deferred from
                            // getMd5Deferred completes with TRUE. A different width leaves both
                            // untouched, although the bandwidth deferred above still receives it.
                            if (width == siyiController.getDownBandWidth()) {
                                siyiController.setBandFlag(true);
                                CompletableDeferred matchedDeferred = siyiController.getMd5Deferred();
                                if (matchedDeferred != null) {
                                    matchedDeferred.complete(Boolean.TRUE);
                                }
                            }
                        }
                    }
                } else if (data.length != 0) {
                    // Id 101 reports the image-transmission mode by ordinal; a value past the last
                    // entry falls back to STANDARD instead of null.
                    int modeValue = data[0] & 0xff;
                    ControllerHolder holder = controller;
                    if (holder != null) {
                        Iterator<ImageTransMode> iterator = ImageTransMode.getEntries().iterator();
                        ImageTransMode mode;
                        do {
                            if (!iterator.hasNext()) {
                                mode = ImageTransMode.STANDARD;
                                break;
                            }
                            mode = iterator.next();
                        } while (modeValue != mode.ordinal());
                        biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController siyiController = (biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController) holder;
                        CompletableDeferred deferred = siyiController.getImageTransModeDeferred();
                        if (deferred != null) {
                            deferred.complete(mode);
                        }
                        // A mode equal to the controller's stored mode marks image transmission
                        // enabled and completes the mode deferred with TRUE, in the same pattern
                        // as the bandwidth and band handlers.
                        if (mode == siyiController.getImageTransMode()) {
                            siyiController.setImageTransEnabled(true);
                            CompletableDeferred matchedDeferred = siyiController.getModeDeferred();
                            if (matchedDeferred != null) {
                                matchedDeferred.complete(Boolean.TRUE);
                            }
                        }
                    }
                }
            }
        } else {
            // Command type 16 is decoded in dispatchRcCommand, which produces no reply frame.
            dispatchRcCommand(cmdId, data);
        }
        return null;
    }

    /**
     * Decodes one command-type-16 payload by id and forwards the result to the controller or the
     * callback. Multi-byte values are little-endian. Most ids check a minimum length and ignore
     * shorter payloads. Ids 1, 7, 12, 15, 35, 52, 58, 62, 81 and 93 accept any length: an empty
     * payload still publishes an empty list or an unfilled object. Unknown ids are ignored.
     */
    public final void dispatchRcCommand(int cmdId, byte[] data) {
        Log2 logger = Log2.INSTANCE;
        CharsKt.checkRadix(16);
        String hexCmdId = Integer.toString(cmdId, 16);
        Log2.debugDefault(logger, "parseRcCmd, cmdId:" + hexCmdId + " data:" + ByteArrayUtils.toHexString(data), "SIYIRemoteControlParser", 4);
        // flag serves as a boolean accumulator and, in ids 20, 71 and 93, as a loop index starting
        // at 0. channelIndex is used only by id 25, which counts it from 1 to 16.
        int flag = 0;
        int channelIndex = 1;
        switch (cmdId) {
            // Ids 1 and 62 carry channel values, two bytes per channel, with channel n at bytes
            // 2(n-1) and 2(n-1)+1. A trailing odd byte is dropped, and an empty payload publishes
            // an empty list.
            case 1:
            case 62: {
                int length = data.length;
                ArrayList<ChannelValue> list = new ArrayList<>();
                // The step-2 progression ends at the last even index below length - length % 2, so
                // for six bytes it visits 0, 2 and 4. The guard below skips the loop when the
                // range is empty.
                IntProgression range = RangesKt.step(RangesKt.until(0, length - length % 2), 2);
                int index = range.getFirst();
                int last = range.getLast();
                int step = range.getStep();
                if (step > 0 && index <= last || step < 0 && last <= index) {
                    while (true) {
                        int channelNumber = index / 2 + 1;
                        RCChannel channel = RcChannelLookup.byValue(channelNumber);
                        // Bytes DC 05 at an even index give 0x05DC = 1500 for their channel.
                        int value = data[index] & 0xff | data[index + 1] << 8;
                        list.add(new ChannelValue(channel, value));
                        if (index == last) {
                            break;
                        }
                        index += step;
                    }
                }
                // The whole list replaces the value of the state flow returned by
                // getChannelReverseListFlow; if that flow is null, nothing is published.
                ControllerHolder holder = controller;
                if (holder != null) {
                    kotlinx.coroutines.flow.MutableStateFlow f = ((RcuController) holder).getChannelReverseListFlow(); if (f != null) f.setValue(list);
                }
                break;
            }
            case 4: {
                if (data.length < 3) {
                    break;
                }
                // Id 4 reports calibration. Byte 0 selects the target: 1 updates the pending step,
                // 2 the current step, and other values are ignored. The step ordinal is the sum of
                // bytes 1 and 2, not a 16-bit value.
                int calibrationMode = data[0] & 0xff;
                // Example: [2, 1, 2] sums to ordinal 3 and goes to updateCalibrationStep, while
                // [1, 0, 3] reaches updatePendingCalibrationStep with the same ordinal.
                int stepValue = (data[1] & 0xff) + (data[2] & 0xff);
                CalibrationStep calibrationStep = CalibrationStepLookup.byOrdinal(stepValue);
                if (calibrationMode != 1) {
                    if (calibrationMode != 2) {
                        break;
                    }
                    ControllerHolder holder = controller;
                    if (holder != null) {
                        ((biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController) holder).updateCalibrationStep(calibrationStep);
                    }
                    break;
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController) holder).updatePendingCalibrationStep(calibrationStep);
                }
                break;
            }
            case 7: {
                // Id 7 lists channel reversal, one byte per channel starting at channel 1. Only
                // 0xFF, read as -1, means reversed; any other byte means not reversed.
                Log2.debugDefault(logger, "GET_ALL_CHANEL_REVERSE size: " + data.length, "ChannelInfoLog", 4);
                int length = data.length;
                ArrayList<RCChannelRevers> list = new ArrayList<>();
                int next;
                for (int index = 0; index < length; index = next) {
                    next = index + 1;
                    boolean reversed = data[index] == -1;
                    RCChannel channel = RcChannelLookup.byValue(next);
                    list.add(new RCChannelRevers(channel, reversed));
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).onAllChannelReverseInfo(list);
                }
                break;
            }
            case 8: {
                // Id 8 reports one channel: byte 0 is the channel number and byte 1 equal to 0xFF
                // means reversed, so [3, 0xFF] marks channel 3 reversed.
                if (data.length < 2) {
                    break;
                }
                int channelValue = data[0] & 0xff;
                if (data[1] == -1) {
                    flag = 1;
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    RCChannel channel = RcChannelLookup.byValue(channelValue);
                    ((RcuController) holder).emitChannelReverse(channel, flag != 0);
                }
                break;
            }
            case 12: {
                // Id 12 maps channels to physical controls with two bytes per channel, a
                // control-type ordinal then an entity number. A trailing odd byte is dropped.
                Log2.debugDefault(logger, "GET_ALL_CHANEL_MAP size: " + data.length, "ChannelInfoLog", 4);
                int length = data.length;
                ArrayList<ChannelPhysicsEntityMap> list = new ArrayList<>();
                IntProgression range = RangesKt.step(RangesKt.until(0, length - length % 2), 2);
                int index = range.getFirst();
                int last = range.getLast();
                int step = range.getStep();
                if (step > 0 && index <= last || step < 0 && last <= index) {
                    while (true) {
                        int channelNumber = index / 2 + 1;
                        RCChannel channel = RcChannelLookup.byValue(channelNumber);
                        // For bytes [2, 5] at index 0, channel 1 is mapped to entity 5 of the
                        // control type whose ordinal is 2.
                        int typeValue = data[index] & 0xff;
                        int entityValue = data[index + 1] & 0xff;
                        RCPhysicsType type = RcPhysicsTypeLookup.byOrdinal(typeValue);
                        RCPhysicsEntity entity = new RCPhysicsEntity(entityValue, type);
                        list.add(new ChannelPhysicsEntityMap(channel, entity));
                        if (index == last) {
                            break;
                        }
                        index += step;
                    }
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).onAllChannelMapInfo(list);
                }
                break;
            }
            case 13: {
                // Id 13 updates one mapping and needs three bytes: channel number, control-type
                // ordinal, entity number.
                if (data.length < 3) {
                    break;
                }
                int channelValue = data[0] & 0xff;
                RCChannel channel = RcChannelLookup.byValue(channelValue);
                int typeValue = data[1] & 0xff;
                int entityValue = data[2] & 0xff;
                RCPhysicsType type = RcPhysicsTypeLookup.byOrdinal(typeValue);
                ControllerHolder holder = controller;
                if (holder != null) {
                    RCPhysicsEntity entity = new RCPhysicsEntity(entityValue, type);
                    ((RcuController) holder).emitChannelPhysicsEntityMap(channel, entity);
                }
                break;
            }
            case 15: {
                // Id 15 lists travel limits, six bytes per channel holding min, middle and max as
                // 16-bit little-endian values. Bytes after the last full group of six are dropped.
                Log2.debugDefault(logger, "GET_ALL_CHANNEL_STROKE_INFO size: " + data.length, "ChannelInfoLog", 4);
                int length = data.length;
                ArrayList<StrokeInfo> list = new ArrayList<>();
                IntProgression range = RangesKt.step(RangesKt.until(0, length - length % 6), 6);
                int index = range.getFirst();
                int last = range.getLast();
                int step = range.getStep();
                if (step > 0 && index <= last || step < 0 && last <= index) {
                    while (true) {
                        int channelNumber = index / 6 + 1;
                        RCChannel channel = RcChannelLookup.byValue(channelNumber);
                        StrokeInfo info = new StrokeInfo(channel);
                        // The group E8 03 DC 05 D0 07 gives min 1000, middle 1500 and max 2000.
                        // The channel number comes from the group's position, index / 6 + 1.
                        info.setMin(data[index] & 0xff | data[index + 1] << 8);
                        info.setMiddle(data[index + 2] & 0xff | data[index + 3] << 8);
                        info.setMax(data[index + 4] & 0xff | data[index + 5] << 8);
                        list.add(info);
                        if (index == last) {
                            break;
                        }
                        index += step;
                    }
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).onAllChannelStrokeInfo(list);
                }
                break;
            }
            case 16: {
                // Id 16 carries one channel's limits in seven bytes: the channel number first,
                // then min, middle and max in the same layout as id 15.
                if (data.length < 7) {
                    break;
                }
                int channelValue = data[0] & 0xff;
                RCChannel channel = RcChannelLookup.byValue(channelValue);
                StrokeInfo info = new StrokeInfo(channel);
                info.setMin(data[1] & 0xff | data[2] << 8);
                info.setMiddle(data[3] & 0xff | data[4] << 8);
                info.setMax(data[5] & 0xff | data[6] << 8);
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).emitStrokeInfo(info);
                }
                break;
            }
            case 20: {
                // Id 20 needs ten bytes. The last ten form a text tail, and the bytes before it
                // are read as three-byte records, one per data-transfer type taken by ordinal 0,
                // 1, 2 and so on.
                if (data.length < 10) {
                    break;
                }
                int tailStart = data.length - 10;
                // For an 18-byte payload the tail starts at 8 and count is 2, with records at 0
                // and 3. Bytes 6 and 7 remain for the extra record below.
                int count = tailStart / 3;
                for (; flag < count; flag++) {
                    DataTransferType type = DataTransferTypeLookup.byOrdinal(flag);
                    int offset = flag * 3;
                    int first = data[offset] & 0xff;
                    int second = data[offset + 1] & 0xff;
                    Integer third = data[offset + 2] & 0xff;
                    // Record bytes are passed as (first, third, second), so the middle byte of a
                    // record lands in the constructor's last position.
                    DataTransferInfo info = new DataTransferInfo(first, third, second);
                    ParserCallback parserCallback = this.callback;
                    if (parserCallback != null) {
                        ((SiyiRcuController) parserCallback).applyDataTransferInfo(type, info);
                    }
                }
                int offset = count * 3;
                // Bytes left between the last full record and the tail become one
                // CAN_DATA_TRANSFER record of two values with no third. When only one byte is
                // left, the second value is read from the first tail byte.
                if (offset + 10 < data.length) {
                    DataTransferType type = DataTransferType.CAN_DATA_TRANSFER;
                    int first = data[offset] & 0xff;
                    int second = data[offset + 1] & 0xff;
                    DataTransferInfo info = new DataTransferInfo(first, null, second);
                    ParserCallback parserCallback = this.callback;
                    if (parserCallback != null) {
                        ((SiyiRcuController) parserCallback).applyDataTransferInfo(type, info);
                    }
                }
                // The first two tail bytes and all ten tail bytes are each decoded as UTF-8. They
                // are passed as the second and first arguments of updateDeviceInfo, with every
                // other field null.
                String tailPrefix = new String(ByteArrayUtils.subBytes(tailStart, 2, data), StandardCharsets.UTF_8);
                String tailText = new String(ByteArrayUtils.subBytes(tailStart, 10, data), StandardCharsets.UTF_8);
                ParserCallback parserCallback = this.callback;
                if (parserCallback != null) {
                    ((SiyiRcuController) parserCallback).updateDeviceInfo(tailText, tailPrefix, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, 32764);
                }
                break;
            }
            case 21: {
                if (data.length == 0) {
                    break;
                }
                // Id 21 reports telemetry as enabled only when byte 0 equals 1.
                if ((data[0] & 0xff) == 1) {
                    flag = 1;
                }
                ParserCallback parserCallback = this.callback;
                if (parserCallback != null) {
                    ((SiyiRcuController) parserCallback).setTelemetryEnabled(flag != 0);
                }
                break;
            }
            case 22: {
                if (data.length < 4) {
                    break;
                }
                // Id 22 reports system settings and needs four bytes: binding state, volume,
                // brightness and stick mode. Two optional bytes may follow.
                int bindingValue = data[0] & 0xff;
                int volumeLevel = data[1] & 0xff;
                int brightnessLevel = data[2] & 0xff;
                int stickValue = data[3] & 0xff;
                // Byte 4, if present, goes into flag and is emitted later as the channel-15 mode.
                // When it is absent, flag stays 0 and ordinal 0 is emitted.
                if (data.length > 4) {
                    flag = data[4] & 0xff;
                }
                Integer secondaryModeValue;
                // Byte 5, if present, is emitted at once as a channel-15 mode report and is also
                // passed to updateSystemInfo; when it is absent, null is passed.
                if (data.length > 5) {
                    secondaryModeValue = data[5] & 0xff;
                    ControllerHolder holder = controller;
                    if (holder != null) {
                        int intValue = secondaryModeValue;
                        Channel15Mode mode = Channel15ModeLookup.byOrdinal(intValue);
                        ((RcuController) holder).emitChannel15ModeReport(mode);
                    }
                } else {
                    secondaryModeValue = null;
                }
                ParserCallback parserCallback = this.callback;
                if (parserCallback != null) {
                    ((SiyiRcuController) parserCallback).updateSystemInfo(bindingValue, volumeLevel, brightnessLevel, stickValue, flag,
                            secondaryModeValue);
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    StickMode mode = StickModeLookup.fromOrdinal(stickValue);
                    ((RcuController) holder).emitStickMode(mode);
                }
                ControllerHolder modeHolder = controller;
                if (modeHolder != null) {
                    Channel15Mode mode = Channel15ModeLookup.byOrdinal(flag);
                    ((RcuController) modeHolder).emitChannel15Mode(mode);
                }
                ControllerHolder bindingHolder = controller;
                if (bindingHolder != null) {
                    // Binding byte mapping: 0 gives UNBOUND, 1 and 2 BINDING, 3 BOUND, 4 FAILED,
                    // and any other value UNBOUND. Id 131 uses the same table.
                    BindingState state = bindingValue != 0
                            ? bindingValue != 1 && bindingValue != 2
                            ? bindingValue != 3 ? bindingValue != 4 ? BindingState.UNBOUND : BindingState.FAILED : BindingState.BOUND
                            : BindingState.BINDING : BindingState.UNBOUND;
                    ((biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController) bindingHolder).updateBindingState(state);
                }
                break;
            }
            case 25: {
                // Id 25 reports out-of-control protection and needs 49 bytes: an enable flag,
                // sixteen protect-type bytes for channels 1–16, then sixteen 16-bit little-endian
                // protect values.
                if (data.length < 49) {
                    break;
                }
                if ((data[0] & 0xff) == 1) {
                    flag = 1;
                }
                ArrayList<OOCProtectInfo> list = new ArrayList<>();
                for (; channelIndex < 17; channelIndex++) {
                    int offset = (channelIndex - 1) * 2;
                    RCChannel channel = RcChannelLookup.byValue(channelIndex);
                    int typeValue = data[channelIndex] & 0xff;
                    // Channel i reads its type from byte i and its value from bytes 17 + 2(i-1)
                    // (low) and 18 + 2(i-1) (high). Channel 1 uses bytes 1, 17 and 18, channel 16
                    // uses bytes 16, 47 and 48, and bytes after 48 are ignored.
                    int protectValue = data[offset + 18] << 8 | data[offset + 17] & 0xff;
                    ProtectType type = ProtectTypeLookup.fromOrdinal(typeValue);
                    list.add(new OOCProtectInfo(channel, type, protectValue));
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).emitChannelRevert((ArrayList) list, flag != 0);
                }
                break;
            }
            case 34: {
                // Id 34 reports link quality and needs 25 bytes. Every multi-byte field is
                // little-endian, and the optional fields after byte 24 are set only when the
                // payload reaches them.
                if (data.length < 25) {
                    break;
                }
                LinkInfo info = new LinkInfo();
                // Layout: frequency at bytes 0–1, packet loss rate at 2–3, signal quality at 4,
                // and uplink and downlink bandwidth as 32-bit values at 5–8 and 9–12.
                info.setFrequency(data[0] & 0xff | (data[1] & 0xff) << 8);
                info.setPacketLossRate(data[2] & 0xff | (data[3] & 0xff) << 8);
                info.setSignalQuality(data[4] & 0xff);
                info.setUpstreamBandwidth(data[5] & 0xff | (data[6] & 0xff) << 8 | (data[7] & 0xff) << 16 | (data[8] & 0xff) << 24);
                info.setDownstreamBandwidth(data[9] & 0xff | (data[10] & 0xff) << 8 | (data[11] & 0xff) << 16 | (data[12] & 0xff) << 24);
                // 0xFF / 0xFFFF mark a missing value
                byte rssi = data[13];
                info.setRssi((rssi & 0xff) != 255 ? Integer.valueOf(rssi & 0xff) : null);
                int snr = data[14] & 0xff | (data[15] & 0xff) << 8;
                info.setSnr(snr != 65535 ? Integer.valueOf(snr) : null);
                byte skyRssi = data[16];
                info.setSkyRssi((skyRssi & 0xff) != 255 ? Integer.valueOf(skyRssi & 0xff) : null);
                int skySnr = data[17] & 0xff | (data[18] & 0xff) << 8;
                info.setSkySnr(skySnr != 65535 ? Integer.valueOf(skySnr) : null);
                int uplinkLatency = data[19] & 0xff | (data[20] & 0xff) << 8;
                info.setUplinkLatency(uplinkLatency != 65535 ? Integer.valueOf(uplinkLatency) : null);
                int downlinkLatency = data[21] & 0xff | (data[22] & 0xff) << 8;
                info.setDownlinkLatency(downlinkLatency != 65535 ? Integer.valueOf(downlinkLatency) : null);
                int channelNumber = data[23] & 0xff | (data[24] & 0xff) << 8;
                info.setChannelNumber(channelNumber != 65535 ? Integer.valueOf(channelNumber) : null);
                // Optional fields: antenna RSSI at byte 25, antenna SNR at 26–27, antenna quality
                // at 28 read as a signed byte, and the sent, received, lost and error packet
                // counts as 32-bit values starting at 29, 33, 37 and 41.
                if (data.length > 25) {
                    byte antennaRssi = data[25];
                    info.setAntennaRssi((antennaRssi & 0xff) != 255 ? Integer.valueOf(antennaRssi & 0xff) : null);
                }
                if (data.length > 27) {
                    int antennaSnr = data[26] & 0xff | (data[27] & 0xff) << 8;
                    info.setAntennaSnr(antennaSnr != 65535 ? Integer.valueOf(antennaSnr) : null);
                }
                if (data.length > 28) {
                    info.setAntennaQuality((int) data[28]);
                }
                if (data.length > 32) {
                    int intValue = data[29] & 0xff | (data[30] & 0xff) << 8 | (data[31] & 0xff) << 16 | data[32] << 24;
                    // An all-ones counter (FF FF FF FF, which is -1 as an int) is stored as null.
                    // Any other value goes through UnsignedBox.uint.
                    info.setSentPackets(intValue != -1 ? UnsignedBox.uint(intValue) : null);
                }
                if (data.length > 36) {
                    int intValue = data[33] & 0xff | (data[34] & 0xff) << 8 | (data[35] & 0xff) << 16 | data[36] << 24;
                    info.setReceivedPackets(intValue != -1 ? UnsignedBox.uint(intValue) : null);
                }
                if (data.length > 40) {
                    int intValue = data[37] & 0xff | (data[38] & 0xff) << 8 | (data[39] & 0xff) << 16 | data[40] << 24;
                    info.setLostPackets(intValue != -1 ? UnsignedBox.uint(intValue) : null);
                }
                if (data.length > 44) {
                    int intValue = data[41] & 0xff | (data[42] & 0xff) << 8 | (data[43] & 0xff) << 16 | data[44] << 24;
                    info.setErrorPackets(intValue != -1 ? UnsignedBox.uint(intValue) : null);
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).sendLinkInfo(info);
                }
                break;
            }
            case 35: {
                // Id 35 fills only the relay fields its payload reaches, so a payload of any
                // length, even empty, publishes a RelayLinkInfo. Upload is at bytes 0–1, download
                // at 2–3, channel at 4, strength at 5–6 and quality at 7.
                RelayLinkInfo info = new RelayLinkInfo();
                if (data.length > 1) {
                    info.setImgUpload(data[0] & 0xff | (data[1] & 0xff) << 8);
                }
                if (data.length > 3) {
                    info.setImgDownload(data[2] & 0xff | (data[3] & 0xff) << 8);
                }
                if (data.length > 4) {
                    byte rssi = data[4];
                    info.setImgChannel((rssi & 0xff) != 255 ? Integer.valueOf(rssi) : null);
                }
                if (data.length > 6) {
                    int snr = data[5] & 0xff | (data[6] & 0xff) << 8;
                    info.setImgStrength(snr != 65535 ? Integer.valueOf(snr) : null);
                }
                if (data.length > 7) {
                    info.setImgQuality((int) data[7]);
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).notifyRelayLink(info);
                }
                break;
            }
            case 36: {
                if (data.length == 0) {
                    break;
                }
                // Id 36 reads one unsigned little-endian number of one to four bytes; bytes after
                // the fourth are ignored.
                int length = data.length;
                long lowPart;
                int highPart;
                long value;
                if (length > 3) {
                    lowPart = (long) (data[0] & 0xff) | (data[1] & 0xff) << 8 | (data[2] & 0xff) << 16;
                    highPart = (data[3] & 0xff) << 24;
                    // The top byte is masked into a long, so the four bytes FF FF FF FF give
                    // 4294967295 rather than -1.
                    value = (highPart & 0xFFFFFFFFL) | lowPart;
                } else {
                    int topByte;
                    int shift;
                    // The three bytes [0x40, 0x42, 0x0F] give 0x0F4240 = 1000000, and the two
                    // bytes [0x10, 0x27] give 10000.
                    if (length > 2) {
                        lowPart = (long) (data[0] & 0xff) | (data[1] & 0xff) << 8;
                        topByte = data[2] & 0xff;
                        shift = 16;
                        highPart = topByte << shift;
                        value = highPart | lowPart;
                    } else if (length <= 1) {
                        value = data[0] & 0xff;
                    } else {
                        lowPart = data[0] & 0xff;
                        topByte = data[1] & 0xff;
                        shift = 8;
                        highPart = topByte << shift;
                        value = highPart | lowPart;
                    }
                }
                // The number fills the eighth argument of updateDeviceInfo, and every other field
                // is null.
                ParserCallback parserCallback = this.callback;
                if (parserCallback != null) {
                    ((SiyiRcuController) parserCallback).updateDeviceInfo(null, null, null, null, null, null, null, value, null, null, null, null, null, null,
                            null, 32639);
                }
                break;
            }
            case 52: {
                // Id 52 lists button modes as pairs of a button-type ordinal and a mode ordinal.
                // Unknown ordinals fall back to S1 and UNLOCK, and a trailing odd byte is dropped.
                int length = data.length;
                ArrayList<RCButtonModeInfo> list = new ArrayList<>();
                IntProgression range = RangesKt.step(RangesKt.until(0, length - length % 2), 2);
                int index = range.getFirst();
                int last = range.getLast();
                int step = range.getStep();
                if (step > 0 && index <= last || step < 0 && last <= index) {
                    while (true) {
                        int typeValue = data[index] & 0xff;
                        int modeValue = data[index + 1] & 0xff;
                        Iterator<RCButtonType> typeIterator = RCButtonType.getEntries().iterator();
                        RCButtonType type;
                        do {
                            if (!typeIterator.hasNext()) {
                                type = RCButtonType.S1;
                                break;
                            }
                            type = typeIterator.next();
                        } while (typeValue != type.ordinal());
                        Iterator<RCButtonMode> modeIterator = RCButtonMode.getEntries().iterator();
                        RCButtonMode mode;
                        do {
                            if (!modeIterator.hasNext()) {
                                mode = RCButtonMode.UNLOCK;
                                break;
                            }
                            mode = modeIterator.next();
                        } while (modeValue != mode.ordinal());
                        list.add(new RCButtonModeInfo(type, mode));
                        if (index == last) {
                            break;
                        }
                        index += step;
                    }
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    // The list completes the deferred from getChannelMapDeferred; an empty payload
                    // completes it with an empty list.
                    CompletableDeferred d = ((RcuController) holder).getChannelMapDeferred(); if (d != null) d.complete(list);
                }
                break;
            }
            case 56: {
                if (data.length == 0) {
                    break;
                }
                // Id 56 reports the auto-frequency state in byte 0 and, optionally, a frequency
                // point in byte 1. Without that byte the point defaults to AUTOMATIC.
                int stateValue = data[0] & 0xff;
                AutoFrequencyState state = AutoFrequencyStateLookup.byOrdinal(stateValue);
                FrequencyPoint point;
                if (data.length > 1) {
                    int pointValue = data[1] & 0xff;
                    point = FrequencyPointLookup.fromOrdinal(pointValue);
                } else {
                    point = FrequencyPoint.AUTOMATIC;
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    AutoFrequencyInfo info = new AutoFrequencyInfo(state, point);
                    ((biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController) holder).startAutoFrequency(info);
                }
                break;
            }
            case 58: {
                int length = data.length;
                // Id 58 lists dial wheels in three-byte groups: wheel-type ordinal, auto-centre
                // flag where 1 means on, and centre value. An incomplete last group is dropped,
                // and [0, 1, 128] gives wheel ordinal 0 with auto-centre on and centre 128.
                ArrayList<RCDialWheelAutoCenterInfo> list = new ArrayList<>();
                IntProgression range = RangesKt.step(RangesKt.until(0, length - length % 3), 3);
                int index = range.getFirst();
                int last = range.getLast();
                int step = range.getStep();
                if (step > 0 && index <= last || step < 0 && last <= index) {
                    while (true) {
                        int typeValue = data[index] & 0xff;
                        boolean autoCenter = (data[index + 1] & 0xff) == 1;
                        int centerValue = data[index + 2] & 0xff;
                        RCDialWheelType type = RcDialWheelTypeLookup.byOrdinal(typeValue);
                        list.add(new RCDialWheelAutoCenterInfo(type, autoCenter, centerValue));
                        if (index == last) {
                            break;
                        }
                        index += step;
                    }
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).emitStrokeList((ArrayList) list);
                }
                break;
            }
            case 64: {
                if (data.length == 0) {
                    break;
                }
                // Id 64 completes the interconnection deferred with true only when byte 0 equals
                // 1.
                if ((data[0] & 0xff) == 1) {
                    flag = 1;
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    CompletableDeferred d = ((RcuController) holder).getInterconnectionDeferred(); if (d != null) d.complete(flag != 0);
                }
                break;
            }
            case 65: {
                if (data.length < 4) {
                    break;
                }
                // Id 65 needs four bytes: relay enable, relay plane mode, multi-control enable and
                // multi-control plane mode. The enable bytes count as on only when equal to 1.
                int relayEnabled = (data[0] & 0xff) == 1 ? 1 : 0;
                int relayModeValue = data[1] & 0xff;
                PlaneMode relayPlaneMode = PlaneModeLookup.fromOrdinal(relayModeValue);
                if ((data[2] & 0xff) == 1) {
                    flag = 1;
                }
                PlaneMode multiPlaneMode = PlaneModeLookup.fromOrdinal(data[3] & 0xff);
                MultiInterconnection interconnection;
                // Relay wins: with both enables set the result is RC_RELAY with the relay plane
                // mode. Multi-control is used only when relay is off, and with neither enabled OFF
                // is paired with MAIN. [0, 0, 1, 1] gives MULTI_CONTROL with plane-mode ordinal 1.
                if (relayEnabled != 0) {
                    InterconnectionMode mode = InterconnectionMode.RC_RELAY;
                    interconnection = new MultiInterconnection(mode, relayPlaneMode);
                } else if (flag != 0) {
                    InterconnectionMode mode = InterconnectionMode.MULTI_CONTROL;
                    interconnection = new MultiInterconnection(mode, multiPlaneMode);
                } else {
                    InterconnectionMode mode = InterconnectionMode.OFF;
                    PlaneMode mainMode = PlaneMode.MAIN;
                    interconnection = new MultiInterconnection(mode, mainMode);
                }
                // Bytes 4, 5 and 6 are optional: repeat mode, bind destination device and
                // supported function type, each set only when present.
                if (data.length > 4) {
                    int repeatValue = data[4] & 0xff;
                    interconnection.setRepeatEnMode(RepeatEnModeLookup.byOrdinal(repeatValue));
                }
                if (data.length > 5) {
                    int devValue = data[5] & 0xff;
                    Iterator<RepeatBindDestDev> iterator = RepeatBindDestDev.getEntries().iterator();
                    while (true) {
                        RepeatBindDestDev dev;
                        if (iterator.hasNext()) {
                            dev = iterator.next();
                            if (devValue != dev.ordinal()) {
                                continue;
                            }
                        } else {
                            // An ordinal with no matching RepeatBindDestDev entry sets the field
                            // to null.
                            dev = null;
                        }
                        interconnection.setRepeatBindDestDev(dev);
                        break;
                    }
                }
                if (data.length > 6) {
                    int functionValue = data[6] & 0xff;
                    interconnection.setSupportFunctionType(MultiSupportFunctionTypeLookup.fromOrdinal(functionValue));
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).emitMultiInterconnection(interconnection);
                }
                break;
            }
            case 67: {
                if (data.length == 0) {
                    break;
                }
                // Id 67 passes a binding state looked up by ordinal to the pending binding update,
                // whereas id 22 maps its binding byte through a fixed table.
                int stateValue = data[0] & 0xff;
                BindingState state = BindingStateLookup.byOrdinal(stateValue);
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController) holder).updatePendingBindingState(state);
                }
                break;
            }
            case 69: {
                if (data.length < 2) {
                    break;
                }
                // Id 69 reports one physical control: byte 0 is the type ordinal and byte 1 the
                // entity number.
                int typeValue = data[0] & 0xff;
                RCPhysicsType type = RcPhysicsTypeLookup.byOrdinal(typeValue);
                int entityValue = data[1] & 0xff;
                ControllerHolder holder = controller;
                if (holder != null) {
                    RCPhysicsEntity entity = new RCPhysicsEntity(entityValue, type);
                    ((RcuController) holder).emitPhysicsEntity(entity);
                }
                break;
            }
            case 71: {
                if (data.length < 2) {
                    break;
                }
                // one bit per channel
                int modeBits = (data[1] & 0xff) << 8 & 0xff00 | data[0] & 0xff;
                ArrayList<ChannelControlledMode> list = new ArrayList<>();
                int next;
                // Bit i of the mask gives the plane-mode ordinal (0 or 1) of channel i + 1 for
                // bits 0–15. Bytes [0x05, 0x00] give ordinal 1 to channels 1 and 3 and ordinal 0
                // to the other fourteen channels.
                for (; flag < 16; flag = next) {
                    next = flag + 1;
                    RCChannel channel = RcChannelLookup.byValue(next);
                    PlaneMode mode = PlaneModeLookup.fromOrdinal(modeBits >>> flag & 1);
                    list.add(new ChannelControlledMode(channel, mode));
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    CompletableDeferred d = ((RcuController) holder).getRcChannelListFlow(); if (d != null) d.complete(list);
                }
                break;
            }
            case 72: {
                if (data.length < 15) {
                    break;
                }
                // Id 72 reports four firmware versions and needs 15 bytes. Each version is three
                // bytes stored last-part-first, so bytes [3, 2, 1] read as "1.2.3".
                String firstVersion = (data[2] & 0xff) + "." + (data[1] & 0xff) + "." + (data[0] & 0xff);
                int secondPrefixValue = data[3] & 0xff;
                CharsKt.checkRadix(16);
                String secondPrefixHex = Integer.toString(secondPrefixValue, 16);
                Locale locale = Locale.ROOT;
                // The second, third and fourth versions start with a prefix byte rendered as
                // uppercase hex with no separator, so prefix 0x1A with bytes [3, 2, 1] gives
                // "1A1.2.3".
                String secondPrefix = secondPrefixHex.toUpperCase(locale);
                String secondVersion = new StringBuilder(secondPrefix).append(data[6] & 0xff).append('.').append(data[5] & 0xff)
                        .append('.').append(data[4] & 0xff).toString();
                int thirdPrefixValue = data[7] & 0xff;
                CharsKt.checkRadix(16);
                String thirdPrefixHex = Integer.toString(thirdPrefixValue, 16);
                String thirdPrefix = thirdPrefixHex.toUpperCase(locale);
                String thirdVersion = new StringBuilder(thirdPrefix).append(data[10] & 0xff).append('.').append(data[9] & 0xff)
                        .append('.').append(data[8] & 0xff).toString();
                // Byte 11 is read twice, once as the IMT type and once as the fourth version's hex
                // prefix.
                int imtValue = data[11] & 0xff;
                RcuImtType imtType = RcuImtTypeLookup.byValue(imtValue);
                int fourthPrefixValue = data[11] & 0xff;
                CharsKt.checkRadix(16);
                String fourthPrefixHex = Integer.toString(fourthPrefixValue, 16);
                String fourthPrefix = fourthPrefixHex.toUpperCase(locale);
                String fourthVersion = new StringBuilder(fourthPrefix).append(data[14] & 0xff).append('.').append(data[13] & 0xff)
                        .append('.').append(data[12] & 0xff).toString();
                FirmwareType standard = FirmwareType.STANDARD;
                FirmwareType secondFirmwareType;
                String secondExtraVersion;
                String firstExtraVersion;
                FirmwareType firstFirmwareType;
                // A payload longer than 27 bytes adds a 16-bit customer code and a release byte
                // for each version, at bytes 16–18, 19–21, 22–24 and 25–27; byte 15 is not read.
                if (data.length > 27) {
                    String firstCustomCode = String.valueOf(data[16] & 0xff | (data[17] & 0xff) << 8);
                    // A customer code of 0 marks the firmware STANDARD and any other code CUSTOM;
                    // only the first two versions get a firmware type.
                    if (Intrinsics.areEqual(firstCustomCode, "0")) {
                        firstFirmwareType = standard;
                    } else {
                        firstFirmwareType = FirmwareType.CUSTOM;
                    }
                    int firstRelease = data[18] & 0xff;
                    String secondCustomCode = String.valueOf(data[19] & 0xff | (data[20] & 0xff) << 8);
                    secondFirmwareType = Intrinsics.areEqual(secondCustomCode, "0") ? standard : FirmwareType.CUSTOM;
                    int secondRelease = data[21] & 0xff;
                    int thirdCodeLow = data[22] & 0xff;
                    String thirdCustomCode = String.valueOf((data[23] & 0xff) << 8 | thirdCodeLow);
                    int thirdRelease = data[24] & 0xff;
                    int fourthCodeLow = data[25] & 0xff;
                    String fourthCustomCode = String.valueOf((data[26] & 0xff) << 8 | fourthCodeLow);
                    int fourthRelease = data[27] & 0xff;
                    // In this branch all four strings get a "V" prefix through formatVersion, so
                    // "1.2.3" with code 7 and release 0 becomes "V1.2.3-7-Beta". Shorter payloads
                    // skip this step, so their versions have no "V".
                    firstVersion = formatVersion(firstVersion, firstCustomCode, firstRelease);
                    secondVersion = formatVersion(secondVersion, secondCustomCode, secondRelease);
                    thirdVersion = formatVersion(thirdVersion, thirdCustomCode, thirdRelease);
                    fourthVersion = formatVersion(fourthVersion, fourthCustomCode, fourthRelease);
                    // The two extra versions are read only when the payload is longer than 70
                    // bytes, from bytes 64–66 and 68–70 in the same last-part-first order. Bytes
                    // 28–63 and 67 are not read.
                    if (data.length > 70) {
                        firstExtraVersion = (data[66] & 0xff) + "." + (data[65] & 0xff) + "." + (data[64] & 0xff);
                        secondExtraVersion = (data[70] & 0xff) + "." + (data[69] & 0xff) + "." + (data[68] & 0xff);
                    } else {
                        firstExtraVersion = null;
                        secondExtraVersion = null;
                    }
                } else {
                    // Without the extended section both firmware types are STANDARD and both extra
                    // versions are null.
                    firstFirmwareType = standard;
                    secondFirmwareType = firstFirmwareType;
                    firstExtraVersion = null;
                    secondExtraVersion = null;
                }
                ParserCallback parserCallback = this.callback;
                if (parserCallback != null) {
                    ((SiyiRcuController) parserCallback).updateDeviceInfo(null, null, firstVersion, secondVersion, thirdVersion, imtType, fourthVersion, null,
                            fourthPrefix, secondPrefix, thirdPrefix, firstFirmwareType, secondFirmwareType, firstExtraVersion,
                            secondExtraVersion, 131);
                }
                break;
            }
            case 73: {
                if (data.length < 5) {
                    break;
                }
                // Id 73 needs five bytes. A 32-bit distance is divided by 1000 with integer
                // division, so 15000 gives 15 and 999 gives 0; a mode byte follows.
                int distance = (data[0] & 0xff | (data[1] & 0xff) << 8 | (data[2] & 0xff) << 16 | (data[3] & 0xff) << 24) / 1000;
                int modeValue = data[4] & 0xff;
                // Mode byte mapping: 0 gives MODE_5KM_FPV, 1 MODE_8KM_FPV, 2 MODE_24KM_GCS and 4
                // MODE_15KM_GCS, while 3 or any other value gives MODE_5KM_FPV.
                WirelessMode mode = modeValue != 0
                        ? modeValue != 1
                        ? modeValue != 2 ? modeValue != 4 ? WirelessMode.MODE_5KM_FPV : WirelessMode.MODE_15KM_GCS
                        : WirelessMode.MODE_24KM_GCS : WirelessMode.MODE_8KM_FPV : WirelessMode.MODE_5KM_FPV;
                ControllerHolder holder = controller;
                if (holder != null) {
                    WirelessModeInfo info = new WirelessModeInfo(mode, distance);
                    ((RcuController) holder).emitWirelessModeInfo(info);
                }
                break;
            }
            case 81: {
                Log2.debugDefault(logger, "MULTI_INTERCONNECTION_REPORT DATA: " + ByteArrayUtils.toHexString(data), "SIYIRemoteControlParser", 4);
                MultiInterconnectionReport report = new MultiInterconnectionReport();
                // Id 81 fills up to four report fields from bytes 0–3, each only when present. An
                // empty payload still publishes a report with none of them set.
                if (data.length != 0) {
                    int value = data[0] & 0xff;
                    report.setSelfMultiMode(SelfMultiModeLookup.byOrdinal(value));
                }
                if (data.length > 1) {
                    int value = data[1] & 0xff;
                    report.setMainViceLinkStatus(MainViceLinkStatusLookup.fromOrdinal(value));
                }
                if (data.length > 2) {
                    int value = data[2] & 0xff;
                    report.setRcReplayControlStatus(RcReplayControlStatusLookup.byOrdinal(value));
                }
                if (data.length > 3) {
                    int value = data[3] & 0xff;
                    report.setDualCtlStatus(DualCtlStatusLookup.byOrdinal(value));
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).notifyMultiInterconnectionReport(report);
                }
                break;
            }
            case 83: {
                if (data.length == 0) {
                    break;
                }
                // Id 83 completes the deferred with the raw unsigned byte rather than a looked-up
                // mode.
                int value = data[0] & 0xff;
                ControllerHolder holder = controller;
                if (holder != null) {
                    CompletableDeferred d = ((RcuController) holder).getChannel15ModeFlow(); if (d != null) d.complete(value);
                }
                break;
            }
            case 85: {
                if (data.length == 0) {
                    break;
                }
                // Ids 85, 87 and 89 each emit a single lookup of byte 0: a frequency point, a
                // receiver channel and an output mode.
                int pointValue = data[0] & 0xff;
                FrequencyPoint point = FrequencyPointLookup.fromOrdinal(pointValue);
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).emitFrequencyPoint(point);
                }
                break;
            }
            case 87: {
                if (data.length == 0) {
                    break;
                }
                int channelValue = data[0] & 0xff;
                ReceiverChannel channel = ReceiverChannelLookup.byOrdinal(channelValue);
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).emitReceiverChannel(channel);
                }
                break;
            }
            case 89: {
                if (data.length == 0) {
                    break;
                }
                int modeValue = data[0] & 0xff;
                RcOutputMode mode = RcOutputModeLookup.byOrdinal(modeValue);
                ControllerHolder holder = controller;
                if (holder != null) {
                    ((RcuController) holder).emitRcOutputMode(mode);
                }
                break;
            }
            case 91: {
                if (data.length == 0) {
                    break;
                }
                // Ids 91 and 92 both treat byte 0 equal to 1 as true and complete different
                // deferreds.
                if ((data[0] & 0xff) == 1) {
                    flag = 1;
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    CompletableDeferred d = ((RcuController) holder).getBooleanQueryDeferred(); if (d != null) d.complete(flag != 0);
                }
                break;
            }
            case 92: {
                if (data.length == 0) {
                    break;
                }
                if ((data[0] & 0xff) == 1) {
                    flag = 1;
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    CompletableDeferred d = ((RcuController) holder).getBoolFlowK(); if (d != null) d.complete(flag != 0);
                }
                break;
            }
            case 93: {
                // Id 93 maps PWM outputs to channels: byte i holds the RC channel number for PWM
                // output i + 1. Any length is accepted, and an empty payload completes the
                // deferred with an empty list.
                ArrayList<PWMMapInfo> list = new ArrayList<>();
                int length = data.length;
                int next;
                for (; flag < length; flag = next) {
                    next = flag + 1;
                    PWMChannel pwmChannel = PWMChannelLookup.fromValue(next);
                    int channelValue = data[flag] & 0xff;
                    RCChannel rcChannel = RcChannelLookup.byValue(channelValue);
                    list.add(new PWMMapInfo(pwmChannel, rcChannel));
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    CompletableDeferred d = ((RcuController) holder).getPwmMapListDeferred(); if (d != null) d.complete(list);
                }
                break;
            }
            case 96: {
                if (data.length == 0) {
                    break;
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    // Id 96 notifies true only when byte 0 equals 1. flag is still 0 here, so any
                    // other byte gives false.
                    int state = (data[0] & 0xff) == 1 ? 1 : flag;
                    ((RcuController) holder).notifyReceiver(state != 0);
                }
                break;
            }
            case 97:
                if (data.length != 0) {
                    int modeValue = data[0] & 0xff;
                    AirPlaneMode mode = AirPlaneModeLookup.byOrdinal(modeValue);
                    AirPlaneModeData planeData = new AirPlaneModeData(mode);
                    // Id 97: mode 1 fills channel values 0–2 from bytes 1–6, mode 3 fills values
                    // 3–5 from bytes 7–12, and mode 2 fills all six. Each group is filled only
                    // when the payload reaches its last byte. List.set does not grow a list, so
                    // the data object's list must already hold at least six entries.
                    if ((modeValue == 1 || modeValue == 2) && data.length > 6) {
                        int first = data[1] & 0xff | (data[2] & 0xff) << 8;
                        planeData.getChannelValues().set(0, first);
                        int second = data[3] & 0xff | (data[4] & 0xff) << 8;
                        planeData.getChannelValues().set(1, second);
                        int third = data[5] & 0xff | (data[6] & 0xff) << 8;
                        planeData.getChannelValues().set(2, third);
                    }
                    if ((modeValue == 2 || modeValue == 3) && data.length > 12) {
                        int fourth = data[7] & 0xff | (data[8] & 0xff) << 8;
                        planeData.getChannelValues().set(3, fourth);
                        int fifth = data[9] & 0xff | (data[10] & 0xff) << 8;
                        planeData.getChannelValues().set(4, fifth);
                        int sixth = data[11] & 0xff | (data[12] & 0xff) << 8;
                        planeData.getChannelValues().set(5, sixth);
                    }
                    ControllerHolder holder = controller;
                    if (holder != null) {
                        ((RcuController) holder).emitAirPlaneModeDataRaw(planeData);
                    }
                }
                break;
            case 98: {
                if (data.length == 0) {
                    break;
                }
                // Ids 98 and 102 treat byte 0 equal to 0 as true, like ids 112–116.
                if ((data[0] & 0xff) == 0) {
                    flag = 1;
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    CompletableDeferred d = ((RcuController) holder).getMultiAirUnitModeStatusFlow(); if (d != null) d.complete(flag != 0);
                }
                break;
            }
            case 99: {
                if (data.length == 0) {
                    break;
                }
                // Id 99 emits the channel named by byte 0.
                int channelValue = data[0] & 0xff;
                ControllerHolder holder = controller;
                if (holder != null) {
                    RCChannel channel = RcChannelLookup.byValue(channelValue);
                    ((RcuController) holder).emitChannelRcRaw(channel);
                }
                break;
            }
            case 101: {
                if (data.length == 0) {
                    break;
                }
                int connectValue = data[0] & 0xff;
                ControllerHolder holder = controller;
                if (holder != null) {
                    // Id 101 matches byte 0 against the USBaPortConnect ordinals; an unmatched
                    // value emits USB_HUB.
                    Iterator<USBaPortConnect> iterator = USBaPortConnect.getEntries().iterator();
                    while (true) {
                        USBaPortConnect connect;
                        if (iterator.hasNext()) {
                            connect = iterator.next();
                            if (connectValue != connect.ordinal()) {
                                continue;
                            }
                        } else {
                            connect = USBaPortConnect.USB_HUB;
                        }
                        ((RcuController) holder).emitUsbPortConnect(connect);
                        break;
                    }
                }
                break;
            }
            case 102: {
                if (data.length == 0) {
                    break;
                }
                if ((data[0] & 0xff) == 0) {
                    flag = 1;
                }
                ControllerHolder holder = controller;
                if (holder != null) {
                    CompletableDeferred d = ((RcuController) holder).getPortConnectDeferred(); if (d != null) d.complete(flag != 0);
                }
                break;
            }
            case 121: {
                if (data.length == 0) {
                    break;
                }
                // Ids 121 and 129 look up their byte by value rather than by ordinal before
                // emitting the result.
                int variantValue = data[0] & 0xff;
                ControllerHolder holder = controller;
                if (holder != null) {
                    HardwareVariant variant = HardwareVariantLookup.fromValue(variantValue);
                    ((RcuController) holder).emitHardwareVariant(variant);
                }
                break;
            }
            case 129: {
                if (data.length == 0) {
                    break;
                }
                int typeValue = data[0] & 0xff;
                ControllerHolder holder = controller;
                if (holder != null) {
                    ExternalSdkConnectType type = ExternalSdkConnectTypeLookup.byValue(typeValue);
                    ((RcuController) holder).emitExternalSdkConnectType(type);
                }
                break;
            }
            case 131:
                if (data.length > 2) {
                    // Id 131 needs three bytes: an enable flag where 1 means on, the number of air
                    // units, and a binding byte mapped with the same table as id 22.
                    int enabled = (data[0] & 0xff) == 1 ? 1 : flag;
                    int unitCount = data[1] & 0xff;
                    int stateValue = data[2] & 0xff;
                    BindingState state = stateValue != 0
                            ? stateValue != 1 && stateValue != 2
                            ? stateValue != 3 ? stateValue != 4 ? BindingState.UNBOUND : BindingState.FAILED : BindingState.BOUND
                            : BindingState.BINDING : BindingState.UNBOUND;
                    MultiAirUnitModeStatus status = new MultiAirUnitModeStatus(enabled != 0, unitCount, state);
                    Log2.debugDefault(logger, "GET_MULTI_AIR_UNIT_MODE ,MultiAirUnitModeStatus:" + status, null, 6);
                    ControllerHolder holder = controller;
                    if (holder != null) {
                        ((RcuController) holder).emitMultiAirUnitModeStatus(status);
                    }
                }
                break;
            case 132:
                if (data.length != 0) {
                    // Id 132 treats byte 0 equal to 0 as true and completes two deferreds with the
                    // same value.
                    if ((data[0] & 0xff) == 0) {
                        flag = 1;
                    }
                    ControllerHolder holder = controller;
                    if (holder != null) {
                        CompletableDeferred d = ((RcuController) holder).getBoolFlowU(); if (d != null) d.complete(flag != 0); CompletableDeferred sky = ((RcuController) holder).getSkyNumberStatusFlow(); if (sky != null) sky.complete(flag != 0);
                    }
                }
                break;
            case 133:
                // Id 133 lists air units. Payloads under eight bytes are ignored, and bytes after
                // the last full group are dropped.
                if (data.length > 7) {
                    ArrayList<MultiAirUnitStatusParams> list = new ArrayList<>();
                    // 8 bytes per air unit
                    int offset = 0;
                    while (true) {
                        int next = offset + 8;
                        if (next > data.length) {
                            break;
                        }
                        String address = (data[offset] & 0xff) + "." + (data[offset + 1] & 0xff) + "." + (data[offset + 2] & 0xff) + "."
                                + (data[offset + 3] & 0xff);
                        // Each group holds an IPv4 address at bytes 0–3, a 16-bit little-endian
                        // code at 4–5, a level at 6 passed as a signed byte, and a selected flag
                        // at 7 where only 1 means true.
                        int code = data[offset + 4] & 0xff | (data[offset + 5] & 0xff) << 8;
                        byte level = data[offset + 6];
                        // The offset moves to byte 7 of the group to read the selected flag, then
                        // jumps to next, the end of the group, for the following iteration.
                        offset += 7;
                        boolean selected = (data[offset] & 0xff) == 1;
                        Integer codeValue = code;
                        Integer levelValue = (int) level;
                        list.add(new MultiAirUnitStatusParams(address, codeValue, levelValue, selected));
                        offset = next;
                    }
                    ControllerHolder holder = controller;
                    if (holder != null) {
                        CompletableDeferred d = ((RcuController) holder).getChannelListFlow(); if (d != null) d.complete(list);
                    }
                }
                break;
            default:
                break;
        }
    }
}
