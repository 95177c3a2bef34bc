/*
 * Decodes reply packets from a camera and gimbal device and hands each decoded value to whichever
 * party is waiting for it. The three header overrides find the one-byte command id at offset 11,
 * the declared payload length, and the payload that starts at offset 16. parsePacket then switches
 * on the id and reads each little-endian payload field. Each result goes to one of four places:
 * the registered listener (always cast to SiyiCameraController), one of that controller's pending
 * CompletableDeferred slots, the upgrade handler or the frame callback. versionInfo is the only
 * state kept between packets, and both 0x94 and 0xa0 replies fill it. Only two ids make
 * parsePacket return a non-null result.
 */
package biz.selrevio.protocol.camera.siyi;

import androidx.compose.foundation.text.m1_2;

import biz.selrevio.camera.controller.SiyiCameraController;
import biz.selrevio.protocol.bu.camera.DeviceUniqueInfo;
import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType;
import util.ByteArrayUtils;
import camera.AIModelFileTransResult;
import camera.AIModelFileTransStatus;
import app.camera.AIModelType;
import app.camera.OperationResult;
import app.camera.AITrackStatus;
import app.camera.AbsoluteZoomRange;
import app.camera.AwbMode;
import app.camera.CameraErrorCode;
import app.camera.CameraFrameType;
import app.camera.CameraISPParams;
import app.camera.CameraImageAdjust;
import app.camera.CameraMessage;
import app.camera.CameraParam;
import app.camera.CameraParamCategory;
import app.camera.CodecType;
import app.camera.ColorNightStatus;
import app.camera.CustomAiModelResponseData;
import app.camera.MeterModel;
import camera.DisplayMode;
import app.camera.ElectronicStabilizeStatus;
import app.camera.SerialBaudRateEntry;
import app.camera.ExtendedFrameCallback;
import camera.FlyFollowMode;
import app.camera.FlyFollowStatus;
import app.camera.FrameCallback;
import camera.GimbalControlMode;
import app.camera.GimbalModeType;
import app.camera.CameraLensType2;
import app.camera.IspMode;
import app.camera.LoadState;
import app.camera.LogLevel;
import app.camera.ModelLoadResult;
import app.camera.LensOption;
import app.camera.PointerTemperature;
import camera.RecordState;
import app.camera.RectTemperature;
import app.camera.SetResult;
import app.camera.StreamType;
import camera.TargetPosition;
import camera.TargetRecognitionStatus;
import app.camera.ThermalGainMode;
import camera.ThermalPalette;
import app.camera.TrackState;
import app.camera.AITargetRecognitionTypeLabel;
import app.camera.AITargetRecognitionNumber;
import app.camera.AITargetRecognitionTypeSelect;
import app.camera.TrackingResultCode;
import camera.ZoomMode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.collections.CollectionsKt;
import app.log.Log2;
import java.nio.charset.StandardCharsets;

/**
 * Keeps three pieces of mutable state between packets: the two callbacks installed by the setters
 * below and the firmware info built up from version replies.
 */
public final class CameraControlParser extends CameraProtocolBase {
    /**
     * Only the 0x83 stream-configuration reply uses this callback, and it fires alongside the
     * controller; while null, that notification is skipped.
     */
    public FrameCallback frameCallback;
    /**
     * Nearly every decoded reply is sent here. Each use casts it to SiyiCameraController, so any
     * other ExtendedFrameCallback implementation throws ClassCastException at the first reply that
     * reaches it. While null, most replies are decoded and then dropped.
     */
    public ExtendedFrameCallback listener2;
    /**
     * Created by whichever of a 0x94 or 0xa0 reply arrives first and updated in place by later
     * 0x94 replies; a 0xa0 reply never replaces an existing instance.
     */
    public CameraFirmwareInfo versionInfo;

    @Override
    public final void addCallback(FrameCallback frameCallback) {
        // Replaces any earlier callback; passing null turns off the 0x83 frame notification.
        this.frameCallback = frameCallback;
    }

    @Override
    public final void setListener(ExtendedFrameCallback extendedFrameCallback) {
        // Replaces the previous listener rather than adding a second one, so only one listener
        // receives replies at a time.
        this.listener2 = extendedFrameCallback;
    }

    @Override
    public final byte[] extractHeader(byte[] bArr) {
        SiyiPacketCodec commandInfo = SiyiCameraRequest.COMMAND_INFO;
        // The command id sits at byte 11 of the raw packet. A packet of 11 bytes or fewer yields
        // id 0, which matches no case in parsePacket and falls to default.
        return new byte[]{bArr.length > 11 ? bArr[11] : (byte) 0};
    }

    @Override
    public final byte[] extractData(int i, byte[] bArr) {
        SiyiPacketCodec commandInfo = SiyiCameraRequest.COMMAND_INFO;
        // The payload begins at offset 16, and i is the length from getDeclaredLength. A zero or
        // negative length gives an empty array, so every case below has to cope with data.length
        // of 0.
        return i > 0 ? ByteArrayUtils.copyOfRange(16, i, bArr) : new byte[0];
    }

    @Override
    public final int getDeclaredLength(byte[] bArr) {
        SiyiPacketCodec commandInfo = SiyiCameraRequest.COMMAND_INFO;
        // A packet of 20 bytes or fewer reports length 0, and extractData turns that into an empty
        // payload.
        return bArr.length > 20 ? ByteArrayUtils.readInt(bArr, 5, 4, 8).intValue() : 0;
    }

    @Override
    public final CameraCommandResult parsePacket(byte[] header, byte[] data, int dataLen, CheckVerifyCodeResponseType deviceType) {
        // The mask maps the signed byte to 0–255. Without it, ids of 0x80 and above would be
        // negative and match no case label.
        int cmdId = header[0] & 0xff;
        Log2 logger = Log2.INSTANCE;
        // Every id except 0x90 is logged with its hex payload; 0x90 has no case of its own and
        // falls to default.
        if (cmdId != 0x90) {
            String hexString = Integer.toString(cmdId, 16);
            Log2.debugDefault(logger, "cmdId: " + hexString + ", data: " + ByteArrayUtils.toHexString(data), "SIYICameraControlParser", 4);
        }
        // Each case checks the payload length before indexing it, so a short payload is dropped,
        // silently or with a warning, rather than throwing. Some cases test dataLen, the declared
        // length, and others data.length; a dataLen test relies on the payload holding at least
        // that many bytes.
        switch (cmdId) {
            case 0x07: {
                // The upgrade replies 0x05 and 0x07–0x09 go to the upgrade handler, cast to
                // UpgradeCallbackAdapter, and not to listener2.
                if (getHandler() != null && data.length > 0) {
                    CameraUpgradeListener handler = getHandler();
                    if (handler != null) {
                        byte value = data[0];
                        ((UpgradeCallbackAdapter) handler).reportTransferFinish(value);
                    }
                }
                break;
            }
            case 0x08: {
                // Both raw bytes are passed on, so two bytes are required.
                if (getHandler() != null && data.length > 1) {
                    CameraUpgradeListener handler = getHandler();
                    if (handler != null) {
                        byte first = data[0];
                        byte second = data[1];
                        ((UpgradeCallbackAdapter) handler).reportUpgradeState(first, second);
                    }
                }
                break;
            }
            case 0x09: {
                if (getHandler() != null && data.length > 2) {
                    // Progress is a little-endian 16-bit value in bytes 0–1: bytes 0x10 then 0x27
                    // give 0x2710, which is 10000. The state byte at index 2 is why three bytes
                    // are required.
                    int progress = data[0] & 0xff | (data[1] & 0xff) << 8 & 0xff00;
                    CameraUpgradeListener handler = getHandler();
                    if (handler != null) {
                        byte state = data[2];
                        ((UpgradeCallbackAdapter) handler).reportUpgradeProgress(progress, state);
                    }
                }
                break;
            }
            case 0x74: {
                // Needs 20 bytes: four dotted IPv4 quads in bytes 0–15, then a little-endian
                // 32-bit value in bytes 16–19. Shorter payloads are ignored without a log entry.
                if (data.length > 19) {
                    // Each octet is masked so that a byte of 0xC0 prints as 192 rather than -64.
                    String ip = (data[0] & 0xff) + "." + (data[1] & 0xff) + "." + (data[2] & 0xff) + "." + (data[3] & 0xff);
                    String mask = (data[4] & 0xff) + "." + (data[5] & 0xff) + "." + (data[6] & 0xff) + "." + (data[7] & 0xff);
                    String gateway = (data[8] & 0xff) + "." + (data[9] & 0xff) + "." + (data[10] & 0xff) + "."
                            + (data[11] & 0xff);
                    String secondaryAddress = (data[12] & 0xff) + "." + (data[13] & 0xff) + "." + (data[14] & 0xff) + "."
                            + (data[15] & 0xff);
                    int lowWord = data[16] & 0xff | (data[17] & 0xff) << 8;
                    // Bytes 16–19 are assembled little-endian, so 0x01, 0x00, 0x00, 0x00 gives 1.
                    // Shifting data[19] left by 24 discards its sign-extended upper bits, so that
                    // byte needs no mask.
                    int value = (data[18] & 0xff) << 16 | lowWord | data[19] << 24;
                    // The log line holds only the first three addresses; the fourth quad and the
                    // 32-bit value go only to the controller.
                    androidx.activity.b_2.B(new StringBuilder("GET_IP_GATEWAY ip:").append(ip).append(" , mask:")
                            .append(mask).append(", gateway:"), gateway, logger, "SIYICameraControlParser", 4);
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        Integer boxedValue = value;
                        ((SiyiCameraController) listener).onNetworkConfig(boxedValue, ip, mask, gateway, secondaryAddress);
                    }
                }
                break;
            }
            case 0x75: {
                // An empty payload is ignored. Otherwise byte 0 equal to 1 means true, and any
                // other value means false.
                if (data.length != 0) {
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        boolean enabled = data[0] == 1;
                        SiyiCameraController controller = (SiyiCameraController) listener;
                        CompletableDeferred result = controller.status75Result;
                        // The pending deferred is completed only while it is still active. A late
                        // or duplicate reply that arrives after the waiter finished or was
                        // cancelled is therefore discarded.
                        if (result != null && result.isActive()) {
                            CompletableDeferred pending = controller.status75Result;
                            if (pending != null) {
                                pending.complete(enabled);
                            }
                        }
                    }
                }
                break;
            }
            case 0x9d: {
                int length = data.length;
                // This reply is only logged with its length and hex payload; nothing is decoded or
                // forwarded.
                Log2.debugDefault(logger, "GET_TRIPOD_HEAD_CONFIG, data len " + length + "data = " + ByteArrayUtils.toHexString(data),
                        "SIYICameraControlParser", 4);
                break;
            }
            case 0x9e: {
                // -1 marks an empty payload; it matches none of the branches below, so nothing is
                // reported.
                int feedback = data.length > 0 ? data[0] & 0xff : -1;
                // Feedback 0 sends a success message, 1 reports a failed capture through
                // onTakePictureResult(false), and 6 sends a laser out-of-range message; any other
                // code is ignored.
                if (feedback == 0) {
                    Log2.debugDefault(logger, "FeedbackValue TAKE_PICTURE_SUCCEED", "CameraTakePicture", 4);
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        long time = System.currentTimeMillis();
                        CameraMessage message = new CameraMessage(LogLevel.INFO, CameraErrorCode.CAMERA_TAKE_PICTURE_SUCCESS, time);
                        ((SiyiCameraController) listener).onCameraMessage(message);
                    }
                } else if (feedback == 1) {
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onTakePictureResult(false);
                    }
                } else if (feedback == 6) {
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        long time = System.currentTimeMillis();
                        CameraMessage message = new CameraMessage(LogLevel.INFO, CameraErrorCode.LASER_MEASURE_OUT_OF_RANGE, time);
                        ((SiyiCameraController) listener).onCameraMessage(message);
                    }
                }
                break;
            }
            case 0x05: {
                if (getHandler() != null) {
                    // When the sixth byte is missing the state falls back to 1, but the reply
                    // still needs five bytes to carry the size.
                    byte state = data.length > 5 ? data[5] : (byte) 1;
                    // With four bytes or fewer, a warning is logged and the handler is not called.
                    if (data.length > 4) {
                        // Bytes 1-4 hold a little-endian 32-bit value
                        long size = (data[4] & 0xffL) << 24 & 0xff000000L
                                | (data[3] & 0xffL) << 16 & 0xff0000L | (data[2] & 0xffL) << 8 & 0xff00L
                                | data[1] & 0xffL;
                        CameraUpgradeListener handler = getHandler();
                        if (handler != null) {
                            byte first = data[0];
                            // Byte 0, the state and the size travel to the handler as one result
                            // object. The size is a long so that a top byte of 0x80 or above stays
                            // positive: bytes 1–4 of 0x00, 0x00, 0x00, 0x80 give 2147483648.
                            StartUpgradeResult result = new StartUpgradeResult(first, state, size);
                            ((UpgradeCallbackAdapter) handler).reportTransferStart(result);
                        }
                    } else {
                        Log2.warnDefault("invalid data for cmd id: " + cmdId, "SIYICameraControlParser", 4);
                    }
                }
                break;
            }
            case 0x0c: {
                // A new, empty info object is built for each reply, but it is delivered only when
                // at least 16 bytes arrived.
                DeviceUniqueInfo info = new DeviceUniqueInfo();
                if (data.length >= 16) {
                    // Bytes 0–15 are decoded as UTF-8 to form the serial number.
                    info.setSerialNumber(new String(ByteArrayUtils.copyOfRange(0, 16, data), StandardCharsets.UTF_8));
                    // The uid is read from offset 16 only when at least 36 bytes are present;
                    // otherwise it keeps whatever default DeviceUniqueInfo gives it.
                    if (data.length >= 36) {
                        info.setUid(new String(ByteArrayUtils.copyOfRange(16, 20, data), StandardCharsets.UTF_8));
                    }
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        SiyiCameraController controller = (SiyiCameraController) listener;
                        CompletableDeferred result = controller.deviceUniqueInfoResult;
                        // Delivered with the same rule as 0x75: only an active pending request
                        // receives the info.
                        if (result != null && result.isActive()) {
                            CompletableDeferred pending = controller.deviceUniqueInfoResult;
                            if (pending != null) {
                                pending.complete(info);
                            }
                        }
                    }
                }
                break;
            }
            case 0x3b: {
                // Needs a nonzero declared length and two bytes; byte 0 selects the category and
                // byte 1 is the flag.
                if (dataLen > 0 && data.length > 1) {
                    int categoryValue = data[0] & 0xff;
                    // Category 1 maps to ISP, and 0 maps to gimbal parameters only when deviceType
                    // is GIMBAL. Every other value stays CAMERA_OTHER, including 0 from a device
                    // that is not a gimbal.
                    CameraParamCategory category = CameraParamCategory.CAMERA_OTHER;
                    if (categoryValue == 1) {
                        category = CameraParamCategory.CAMERA_ISP;
                    } else if (categoryValue == 0 && deviceType == CheckVerifyCodeResponseType.GIMBAL) {
                        category = CameraParamCategory.GIMBAL_PARAM;
                    }
                    boolean enabled = data[1] == 1;
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onParamReset(category, enabled);
                    }
                }
                break;
            }
            case 0x85: {
                ExtendedFrameCallback listener = this.listener2;
                // The listener and a non-empty payload are both required; byte 0 equal to 1 is
                // reported as true.
                if (listener != null && data.length != 0) {
                    ((SiyiCameraController) listener).onStatus85(data[0] == 1);
                }
                break;
            }
            case 0x8f: {
                byte value = data.length > 0 ? data[0] : (byte) 0;
                break;
            }
            case 0x98: {
                if (data.length < 2) {
                    break;
                }
                // Zoom is a little-endian 16-bit count of tenths: bytes 0x2D, 0x00 give 45, which
                // is zoom 4.5.
                double zoom = (data[0] & 0xff | (data[1] & 0xff) << 8 & 0xff00) / 10.0;
                Log2.debugDefault(logger, "SIYICameraControlParser", "zoom: " + zoom + ", data: " + ByteArrayUtils.toHexString(data), 4);
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    float zoomValue = (float) zoom;
                    // The zoom goes to the controller's zoomCallback as a float; while that
                    // callback is null the value is dropped.
                    Function1 callback = ((SiyiCameraController) listener).zoomCallback;
                    if (callback != null) {
                        callback.invoke(zoomValue);
                    }
                }
                break;
            }
            case 0xd5: {
                // Byte 0 is the sub-command and byte 1 the model type, so payloads shorter than
                // two bytes are ignored. Sub-commands 1–3 put a count at byte 2, followed by that
                // many one-byte entries at bytes 3 through count+2.
                if (data.length != 0) {
                    byte subCmd = data[0];
                    if (data.length > 1) {
                        AIModelType modelType = AIModelType.Companion.fromValue(data[1]);
                        // Sub-command 0 carries only the model type and is forwarded without a
                        // type list.
                        if (subCmd == 0) {
                            AITargetRecognitionNumber resp = new AITargetRecognitionNumber(modelType);
                            ExtendedFrameCallback listener = this.listener2;
                            if (listener != null) {
                                ((SiyiCameraController) listener).onTrackTypeList(resp);
                            }
                        } else if (subCmd == 1) {
                            if (data.length > 2) {
                                int count = data[2] & 0xff;
                                // A count of 0 sends nothing. The list is built only when every
                                // entry is present: count 3 reads bytes 3, 4 and 5, so data.length
                                // must be at least 6.
                                if (count > 0) {
                                    int last = count + 2;
                                    if (data.length > last) {
                                        ArrayList<Integer> types = new ArrayList<>();
                                        for (int index = 3; index <= last; index++) {
                                            types.add(data[index] & 0xff);
                                        }
                                        // Built with true plus the type list, unlike the
                                        // sub-command 0 response, which carries only the model
                                        // type.
                                        AITargetRecognitionNumber resp = new AITargetRecognitionNumber(true, modelType, types);
                                        ExtendedFrameCallback listener = this.listener2;
                                        if (listener != null) {
                                            ((SiyiCameraController) listener).onTrackTypeList(resp);
                                        }
                                    }
                                }
                            }
                        } else if (subCmd == 2) {
                            if (data.length > 2) {
                                int count = data[2] & 0xff;
                                if (count > 0) {
                                    int last = count + 2;
                                    // The count rule is the same as for sub-command 1. Each entry
                                    // becomes true only when its byte equals 1.
                                    if (data.length > last) {
                                        ArrayList<Boolean> selected = new ArrayList<>();
                                        for (int index = 3; index <= last; index++) {
                                            selected.add((data[index] & 0xff) == 1);
                                        }
                                        AITargetRecognitionTypeSelect resp = new AITargetRecognitionTypeSelect(modelType, selected);
                                        ExtendedFrameCallback listener = this.listener2;
                                        if (listener != null) {
                                            SiyiCameraController controller = (SiyiCameraController) listener;
                                            CompletableDeferred result = controller.trackTypeSelectResult;
                                            // Delivered only to an active pending request;
                                            // otherwise the selection is discarded.
                                            if (result != null && result.isActive()) {
                                                CompletableDeferred pending = controller.trackTypeSelectResult;
                                                if (pending != null) {
                                                    pending.complete(resp);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (subCmd == 3 && data.length > 2) {
                            // Unlike sub-commands 1 and 2, a count of 0 is accepted here: the flag
                            // list stays empty and the labels start at byte 3.
                            int count = data[2] & 0xff;
                            ArrayList<Boolean> selected = new ArrayList<>();
                            if (count > 0) {
                                int last = count + 2;
                                if (data.length > last) {
                                    for (int index = 3; index <= last; index++) {
                                        selected.add((data[index] & 0xff) == 1);
                                    }
                                }
                            }
                            // Comma separated labels follow the selection flags
                            int labelStart = count + 3;
                            // Labels are read only when bytes remain after the flags. If the flags
                            // were cut short, labelStart already lies past the end and nothing is
                            // sent. With count 2 in a 10-byte payload, the flags are bytes 3–4 and
                            // the labels bytes 5–9.
                            if (data.length > labelStart) {
                                // The remaining bytes are decoded as text and split on commas.
                                // Empty pieces are kept, and a limit of 0 puts no cap on the
                                // number of parts.
                                List labels = kotlin.text.StringsKt.split(kotlin.text.StringsKt.decodeToString(ByteArrayUtils.copyOfRange(labelStart,
                                        data.length - labelStart, data)), new String[]{","}, false, 0);
                                AITargetRecognitionTypeLabel resp = new AITargetRecognitionTypeLabel(selected, labels);
                                ExtendedFrameCallback listener = this.listener2;
                                if (listener != null) {
                                    SiyiCameraController controller = (SiyiCameraController) listener;
                                    CompletableDeferred result = controller.trackTypeLabelResult;
                                    if (result != null && result.isActive()) {
                                        CompletableDeferred pending = controller.trackTypeLabelResult;
                                        if (pending != null) {
                                            pending.complete(resp);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 0xe1: {
                // All four enum indices are bounds-checked before any lookup, so one out-of-range
                // byte drops the whole reply instead of throwing. At least nine bytes are needed.
                if (data.length > 8 && (data[4] & 0xff) < ((List) AwbMode.getEntries()).size()
                        && (data[6] & 0xff) < ((List) SerialBaudRateEntry.getEntries()).size()
                        && (data[7] & 0xff) < ((List) MeterModel.getEntries()).size()
                        && (data[8] & 0xff) < ((List) LensOption.getEntries()).size()) {
                    // Byte 0 is the lens and bytes 1, 2, 3 and 5 are the image adjustment values.
                    // Bytes 4, 6, 7 and 8 index the AwbMode, SerialBaudRateEntry, MeterModel and
                    // LensOption entries.
                    int lensValue = data[0] & 0xff;
                    int brightness = data[1] & 0xff;
                    int contrast = data[2] & 0xff;
                    int saturation = data[3] & 0xff;
                    AwbMode awbMode = (AwbMode) ((List) AwbMode.getEntries()).get(data[4] & 0xff);
                    int sharpness = data[5] & 0xff;
                    SerialBaudRateEntry exposureMode = (SerialBaudRateEntry) ((List) SerialBaudRateEntry.getEntries()).get(data[6] & 0xff);
                    MeterModel defogMode = (MeterModel) ((List) MeterModel.getEntries()).get(data[7] & 0xff);
                    LensOption noiseReductionMode = (LensOption) ((List) LensOption.getEntries())
                            .get(data[8] & 0xff);
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        // The lens value is resolved only when a listener is set, and everything
                        // is grouped into one parameters object for the controller.
                        CameraLensType2 lensType = app.camera.LensTypeLookup.fromValue(lensValue);
                        CameraImageAdjust imageAdjust = new CameraImageAdjust(brightness, contrast, saturation, sharpness);
                        CameraISPParams ispParams = new CameraISPParams(lensType, imageAdjust, awbMode, exposureMode,
                                defogMode, noiseReductionMode);
                        ((SiyiCameraController) listener).onIspParams(ispParams);
                    }
                }
                break;
            }
            case 0xe3: {
                // Byte 0 indexes the CameraParam entries and byte 2 is the flag; byte 1 is not
                // read, but three bytes are still required.
                if (dataLen > 0 && data.length > 2 && (data[0] & 0xff) < ((List) CameraParam.getEntries()).size()) {
                    CameraParam cameraParam = (CameraParam) ((List) CameraParam.getEntries()).get(data[0] & 0xff);
                    boolean enabled = data[2] == 1;
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onCameraParam(cameraParam, enabled);
                    }
                }
                break;
            }
            case 0xe5: {
                // Byte 0 indexes the IspMode entries, and an out-of-range value drops the reply.
                if (dataLen > 0 && data.length > 0 && (data[0] & 0xff) < ((List) IspMode.getEntries()).size()) {
                    IspMode ispMode = (IspMode) ((List) IspMode.getEntries()).get(data[0] & 0xff);
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        CompletableDeferred result = ((SiyiCameraController) listener).ispModeResult;
                        // Completed without an isActive check. Completing a deferred that is
                        // already complete has no effect, so only the first reply after the
                        // deferred is created is kept.
                        if (result != null) {
                            result.complete(ispMode);
                        }
                    }
                }
                break;
            }
            case 0xe6: {
                if (data.length != 0) {
                    // The same one-shot completion as 0xe5, with byte 0 equal to 1 as true.
                    boolean enabled = data[0] == 1;
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        CompletableDeferred result = ((SiyiCameraController) listener).statusE6Result;
                        if (result != null) {
                            result.complete(enabled);
                        }
                    }
                }
                break;
            }
            case 0xb4: {
                // An empty declared payload reads as 0, so the controller is told false.
                byte value = dataLen > 0 ? data[0] : (byte) 0;
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onStatusB4(value == 1);
                }
                break;
            }
            case 0xb5: {
                // -1 marks an empty payload; it reaches the default branch, which builds a DEBUG
                // message with code UNKNOWN.
                int code = data.length > 0 ? data[0] & 0xff : -1;
                long time = System.currentTimeMillis();
                CameraMessage message;
                // Codes 0 to 6 each map to a WARNING-level gimbal message. A message is built for
                // every code, known or not, and sent whenever a listener is set.
                switch (code) {
                    case 0:
                        message = new CameraMessage(LogLevel.WARNING, CameraErrorCode.GIMBAL_LOW_VOLTAGE, time);
                        break;
                    case 1:
                        message = new CameraMessage(LogLevel.WARNING, CameraErrorCode.GIMBAL_ZOOM_UNRECOGNIZED, time);
                        break;
                    case 2:
                        message = new CameraMessage(LogLevel.WARNING, CameraErrorCode.GIMBAL_CAMERA_UNRECOGNIZED, time);
                        break;
                    case 3:
                        message = new CameraMessage(LogLevel.WARNING, CameraErrorCode.GIMBAL_FIRMWARE_MISMATCH, time);
                        break;
                    case 4:
                        message = new CameraMessage(LogLevel.WARNING, CameraErrorCode.GIMBAL_IMU_WARM_UP_UNUSUAL, time);
                        break;
                    case 5:
                        message = new CameraMessage(LogLevel.WARNING, CameraErrorCode.GIMBAL_IMU_WARMING, time);
                        break;
                    case 6:
                        message = new CameraMessage(LogLevel.WARNING, CameraErrorCode.GIMBAL_IMU_WARMING_UNUSUAL, time);
                        break;
                    default:
                        message = new CameraMessage(LogLevel.DEBUG, CameraErrorCode.UNKNOWN, time);
                        break;
                }
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onCameraMessage(message);
                }
                break;
            }
            case 0xb6:
            case 0xb7: {
                // Ids 0xb6 and 0xb7 decode the same one-byte flag and go to the same callback.
                if (data.length != 0) {
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onStatusB6(data[0] == 1);
                    }
                }
                break;
            }
            case 0xb8:
            case 0xb9: {
                if (dataLen > 0) {
                    byte value = data[0];
                }
                break;
            }
            case 0xba:
            case 0xbb: {
                // A missing payload reads as 0 and is reported as false.
                byte value = dataLen > 0 ? data[0] : (byte) 0;
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onStatusBa(value == 1);
                }
                break;
            }
            case 0xbc:
            case 0xbd: {
                if (data.length == 0) {
                    break;
                }
                int value = data[0] & 0xff;
                // Only a value equal to HIGH's ordinal gives HIGH. Every other value, including
                // out-of-range ones, becomes LOW.
                ThermalGainMode mode = ThermalGainMode.HIGH;
                if (value != mode.ordinal()) {
                    mode = ThermalGainMode.LOW;
                }
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    CompletableDeferred result = ((SiyiCameraController) listener).thermalGainModeResult;
                    if (result != null) {
                        result.complete(mode);
                    }
                }
                break;
            }
            case 0xbe:
            case 0xbf: {
                if (data.length == 0) {
                    break;
                }
                // Byte 0 is masked and compared with 1, so only an exact 1 is true.
                boolean enabled = (data[0] & 0xff) == 1;
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onStatusBe(enabled);
                }
                break;
            }
            case 0xc0:
            case 0xc1: {
                if (data.length == 0) {
                    break;
                }
                boolean enabled = (data[0] & 0xff) == 1;
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onStatusC0(enabled);
                }
                break;
            }
            case 0xc2:
            case 0xc3: {
                // Guarded on the declared length; the status object is built only when a listener
                // exists, with open set from byte 0.
                if (dataLen > 0) {
                    boolean enabled = data[0] == 1;
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ColorNightStatus status = new ColorNightStatus(); status.setOpen(enabled);
                        ((SiyiCameraController) listener).onColorNightStatus(status);
                    }
                }
                break;
            }
            case 0xc4:
            case 0xc5: {
                // An empty payload decodes as 0, and ZoomMode.fromValue decides what 0 maps to.
                int value = dataLen > 0 ? data[0] & 0xff : 0;
                ZoomMode mode = ZoomMode.Companion.fromValue(value);
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    CompletableDeferred result = ((SiyiCameraController) listener).zoomModeResult;
                    if (result != null) {
                        result.complete(mode);
                    }
                }
                break;
            }
            case 0xc6: {
                if (data.length == 0) {
                    break;
                }
                // Byte 0 equal to 1 means the capture succeeded; the result is logged before the
                // controller is told.
                boolean success = (data[0] & 0xff) == 1;
                m1_2.z("TAKE_PICTURE result: ", success, logger, "CameraTakePicture", 4);
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onTakePictureResult(success);
                }
                break;
            }
            case 0xc7:
            case 0xc8: {
                // Unlike most cases the byte is not masked, so values 0x80–0xFF reach fromValue as
                // negative numbers.
                int value = dataLen > 0 ? (int) data[0] : 0;
                GimbalModeType modeType = GimbalModeType.Companion.fromValue(value);
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onGimbalModeType(modeType);
                }
                break;
            }
            case 0xc9: {
                // A status object is created even for an empty payload, but it is sent only when
                // dataLen is positive.
                ElectronicStabilizeStatus status = new ElectronicStabilizeStatus();
                if (dataLen > 0) {
                    status.setOpen(data[0] == 1);
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onElectronicStabilizeStatus(status);
                    }
                }
                break;
            }
            case 0xca: {
                if (dataLen > 0) {
                    // Byte 0 is the on/off flag. The mode in byte 1 is matched by ordinal and
                    // stays null when byte 1 is absent or matches no entry.
                    FlyFollowStatus status = new FlyFollowStatus(data[0] == 1);
                    if (data.length > 1) {
                        int modeValue = data[1] & 0xff;
                        FlyFollowMode mode = null;
                        for (Object entry : (List) FlyFollowMode.getEntries()) {
                            if (((FlyFollowMode) entry).ordinal() == modeValue) {
                                mode = (FlyFollowMode) entry;
                                break;
                            }
                        }
                        status.setMode(mode);
                    }
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onFlyFollowStatus(status);
                    }
                }
                break;
            }
            case 0xcb:
            case 0xcc: {
                // An empty payload reports false; otherwise only byte 0 equal to 1 is true.
                boolean enabled = dataLen > 0 && data[0] == 1;
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onStatusCb(enabled);
                }
                break;
            }
            case 0xcd: {
                if (dataLen > 0) {
                    // Byte 0 indexes the GimbalControlMode entries, and out-of-range values are
                    // dropped.
                    int modeValue = data[0] & 0xff;
                    List entries = (List) GimbalControlMode.getEntries();
                    if (modeValue >= 0 && modeValue < entries.size()) {
                        ExtendedFrameCallback listener = this.listener2;
                        if (listener != null) {
                            GimbalControlMode mode = (GimbalControlMode) entries.get(modeValue);
                            ((SiyiCameraController) listener).onGimbalControlMode(mode);
                        }
                    }
                }
                break;
            }
            case 0xce: {
                if (dataLen > 0) {
                    // Sent only when the declared length is positive, with masked byte 0 equal to
                    // 1 as true.
                    boolean enabled = (data[0] & 0xff) == 1;
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onStatusCe(enabled);
                    }
                }
                break;
            }
            case 0xed: {
                if (dataLen > 0) {
                    // fromValue returns null for values it does not know, and those replies are
                    // dropped.
                    ThermalPalette palette = ThermalPalette.Companion.fromValue(data[0] & 0xff);
                    if (palette != null) {
                        ExtendedFrameCallback listener = this.listener2;
                        if (listener != null) {
                            ((SiyiCameraController) listener).onThermalPalette(palette);
                        }
                    }
                }
                break;
            }
            case 0xee: {
                if (dataLen > 0) {
                    // The same one-byte flag rule as 0xce, sent to a different callback.
                    boolean enabled = (data[0] & 0xff) == 1;
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onStatusEe(enabled);
                    }
                }
                break;
            }
            case 0xef: {
                // Needs 16 bytes; shorter payloads are ignored without a log entry. Offsets 7 and
                // 8 write their operands in the other order, but the result is the same.
                if (dataLen > 0 && data.length > 15) {
                    // Eight little-endian 16-bit offsets
                    int offset1 = data[0] & 0xff | (data[1] & 0xff) << 8;
                    int offset2 = data[2] & 0xff | (data[3] & 0xff) << 8;
                    int offset3 = data[4] & 0xff | (data[5] & 0xff) << 8;
                    int offset4 = data[6] & 0xff | (data[7] & 0xff) << 8;
                    int offset5 = data[8] & 0xff | (data[9] & 0xff) << 8;
                    int offset6 = data[10] & 0xff | (data[11] & 0xff) << 8;
                    int offset7 = (data[13] & 0xff) << 8 | data[12] & 0xff;
                    int offset8 = (data[15] & 0xff) << 8 | data[14] & 0xff;
                    // The list keeps wire order; for example, bytes 0x0A, 0x00 give offset1 = 10.
                    List offsets = CollectionsKt.listOf(new Integer[]{offset1, offset2, offset3,
                            offset4, offset5, offset6, offset7, offset8});
                    Log2.debugDefault(logger, "thermalCalibraOffset: " + offsets, "REQUEST_THE_CALIBRA_OFFSET", 4);
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onThermalCalibrationOffset(offsets);
                    }
                }
                break;
            }
            case 0xf0: {
                // Byte 0 equal to 1 makes parsePacket return an accepted result instead of null;
                // 0xf0 and 0x91 are the only replies that can return a result.
                if (data.length != 0 && (data[0] & 0xff) == 1) {
                    SiyiPacketCodec commandInfo = SiyiCameraRequest.COMMAND_INFO;
                    return CommandResultFactory.accepted();
                }
                break;
            }
            case 0xf1: {
                if (data.length != 0) {
                    // Byte 0 selects the layout: 0 is a set result with a 16-bit id, 1 is a target
                    // position and 2 is a recognition status.
                    int subCmd = data[0] & 0xff;
                    if (subCmd == 0) {
                        if (data.length > 5) {
                            // The id is little-endian in bytes 1–2. The code in byte 5 is matched
                            // against the SetResult values and stays null when none matches.
                            int id = data[1] & 0xff | (data[2] & 0xff) << 8;
                            byte third = data[3];
                            byte fourth = data[4];
                            int resultValue = data[5] & 0xff;
                            SetResult setResult = null;
                            for (Object entry : (List) SetResult.getEntries()) {
                                if (((SetResult) entry).getValue() == resultValue) {
                                    setResult = (SetResult) entry;
                                    break;
                                }
                            }
                            ExtendedFrameCallback listener = this.listener2;
                            if (listener != null) {
                                ((SiyiCameraController) listener).onSetResult(id, setResult);
                            }
                        }
                    } else if (subCmd == 1) {
                        if (data.length > 4) {
                            // Two little-endian 16-bit coordinates come from bytes 1–2 and 3–4;
                            // bytes 0x40, 0x01 give 320.
                            int first = data[1] & 0xff | (data[2] & 0xff) << 8;
                            int second = (data[4] & 0xff) << 8 | data[3] & 0xff;
                            ExtendedFrameCallback listener = this.listener2;
                            if (listener != null) {
                                TargetPosition position = new TargetPosition(first, second);
                                ((SiyiCameraController) listener).onTargetPosition(position);
                            }
                        }
                    } else if (subCmd == 2 && data.length > 3) {
                        byte first = data[1];
                        byte second = data[2];
                        // Byte 3 is matched by value, not by ordinal, and an unknown value reports
                        // null.
                        int statusValue = data[3] & 0xff;
                        TargetRecognitionStatus status = null;
                        for (Object entry : (List) TargetRecognitionStatus.getEntries()) {
                            if (((TargetRecognitionStatus) entry).getValue() == statusValue) {
                                status = (TargetRecognitionStatus) entry;
                                break;
                            }
                        }
                        ExtendedFrameCallback listener = this.listener2;
                        if (listener != null) {
                            ((SiyiCameraController) listener).onTargetRecognitionStatus(status);
                        }
                    }
                }
                break;
            }
            case 0x80: {
                int length = data.length;
                Log2.debugDefault(logger,
                        "GET_CAMERA_RECORD_STATUS, data len "
                        + length + ", data = " + ByteArrayUtils.toHexString(data)
                        + ", streamType: ",
                        "SIYICameraControlParser", 4);
                if (data.length == 0) {
                    break;
                }
                // The state is matched by ordinal against the signed byte, so an unknown value or
                // a byte above 0x7f keeps the OFF default.
                byte stateValue = data[0];
                RecordState state = RecordState.OFF;
                for (Object entry : (List) RecordState.getEntries()) {
                    if (((RecordState) entry).ordinal() == stateValue) {
                        state = (RecordState) entry;
                        break;
                    }
                }
                // The card counts as available unless the state is NO_TFCARD or TFCARD_ERROR; with
                // plain booleans, the non-short-circuit & gives the same result as &&.
                boolean cardAvailable = state != RecordState.NO_TFCARD & state != RecordState.TFCARD_ERROR;
                // Bytes 1-4 hold a little-endian 32-bit value, -1 when absent
                long recordTime;
                // For example, bytes 1–4 of 0x3C, 0x00, 0x00, 0x00 give a record time of 60.
                if (data.length >= 5) {
                    long lowBytes = data[1] & 0xffL | (data[2] & 0xffL) << 8 | (data[3] & 0xffL) << 16;
                    recordTime = (data[4] & 0xffL) << 24 | lowBytes;
                } else {
                    recordTime = -1L;
                }
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    SiyiCameraController controller = (SiyiCameraController) listener;
                    // Each registered record-status listener receives the state and time, and the
                    // card availability is reported afterwards in a separate call.
                    for (Function2 callback : (ArrayList<Function2>) controller.recordStatusListeners) {
                        callback.invoke(state, recordTime);
                    }
                }
                ExtendedFrameCallback listener1 = this.listener2;
                if (listener1 != null) {
                    ((SiyiCameraController) listener1).onTfCardAvailable(cardAvailable);
                }
                break;
            }
            case 0x81: {
                if (data.length < 2) {
                    break;
                }
                // Byte 0 equal to 1 selects the On callback and any other value the Off callback;
                // both receive the flag from byte 1.
                if (data[0] == 1) {
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onStatus81On(data[1] == 1);
                    }
                    break;
                }
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onStatus81Off(data[1] == 1);
                }
                break;
            }
            case 0x82: {
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null && data.length != 0) {
                    ((SiyiCameraController) listener).onStatus82(data[0] == 1);
                }
                break;
            }
            case 0x83: {
                // Nine bytes are needed: stream id, codec, little-endian 16-bit width, height and
                // bitrate, then the frame rate.
                if (data.length < 9) {
                    break;
                }
                byte streamValue = data[0];
                CodecType codecType = CodecType.H264;
                // Codec byte 2 means HEVC, and any other value is treated as H264.
                if (data[1] == 2) {
                    codecType = CodecType.HEVC;
                }
                // For example, bytes 0x80, 0x07 give a width of 1920, and 0x38, 0x04 give a height
                // of 1080.
                int width = data[2] & 0xff | (data[3] & 0xff) << 8 & 0xff00;
                int height = data[4] & 0xff | (data[5] & 0xff) << 8 & 0xff00;
                int bitrate = data[6] & 0xff | (data[7] & 0xff) << 8 & 0xff00;
                int frameRate = data[8] & 0xff;
                // The same configuration goes to both the controller and the frame callback; each
                // is checked on its own, so either may be null.
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    StreamType streamType = StreamType.Companion.fromValue(streamValue);
                    ((SiyiCameraController) listener).onStreamConfig(streamType, codecType, width, height, bitrate, frameRate);
                }
                FrameCallback frameCallback = this.frameCallback;
                if (frameCallback != null) {
                    frameCallback.onFrame(StreamType.Companion.fromValue(streamValue), codecType, width, height, bitrate, frameRate);
                }
                break;
            }
            case 0x89: {
                if (this.listener2 != null) {
                    // The raw value is reported in tenths, so a raw 125 arrives as 12.5.
                    long rawValue = ByteArrayUtils.readInt(data, 0, 0, 14).longValue();
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onValue89(rawValue / 10.0F);
                    }
                    break;
                }
                Log2.debugDefault(logger, "SIYICameraControlParser", "callback is null", 4);
                break;
            }
            case 0x8a: {
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    if (data.length >= 6) {
                        // Temperature is a little-endian count of hundredths: 0xC4, 0x09 is 2500,
                        // which gives 25.0. The pixel x and y follow in bytes 2–5.
                        double temperature = (data[0] & 0xff | (data[1] & 0xff) << 8 & 0xff00) / 100.0;
                        int x = data[2] & 0xff | (data[3] & 0xff) << 8 & 0xff00;
                        int y = (data[5] & 0xff) << 8 & 0xff00 | data[4] & 0xff;
                        float temperatureValue = (float) temperature;
                        Function1 callback = ((SiyiCameraController) listener).pointerTemperatureCallback;
                        if (callback != null) {
                            callback.invoke(new PointerTemperature(temperatureValue, x, y));
                        }
                        break;
                    }
                    // Reached when a listener exists but fewer than six bytes arrived.
                    Log2.warnDefault("SIYICameraControlParser", "invalid protocol data for id: " + cmdId, 4);
                    break;
                }
                Log2.debugDefault(logger, "SIYICameraControlParser", "callback is null", 4);
                break;
            }
            case 0x8b: {
                if (this.listener2 != null) {
                    // Twenty bytes, all little-endian 16-bit: the rectangle's start and end
                    // corners, the max and min temperatures in hundredths, then the max and min
                    // points.
                    if (data.length >= 20) {
                        int startX = data[0] & 0xff | (data[1] & 0xff) << 8 & 0xff00;
                        int startY = data[2] & 0xff | (data[3] & 0xff) << 8 & 0xff00;
                        int endX = data[4] & 0xff | (data[5] & 0xff) << 8 & 0xff00;
                        int endY = data[6] & 0xff | (data[7] & 0xff) << 8 & 0xff00;
                        double maxTemperature = (data[8] & 0xff | (data[9] & 0xff) << 8 & 0xff00) / 100.0;
                        double minTemperature = (data[10] & 0xff | (data[11] & 0xff) << 8 & 0xff00) / 100.0;
                        int maxX = data[12] & 0xff | (data[13] & 0xff) << 8 & 0xff00;
                        int maxY = data[14] & 0xff | (data[15] & 0xff) << 8 & 0xff00;
                        int minX = data[16] & 0xff | (data[17] & 0xff) << 8 & 0xff00;
                        int minY = data[18] & 0xff | (data[19] & 0xff) << 8 & 0xff00;
                        Log2.debugDefault(logger, "SIYICameraControlParser", "thermalRectTempInfo: listener: " + this.listener2, 4);
                        ExtendedFrameCallback listener = this.listener2;
                        if (listener != null) {
                            float maxValue = (float) maxTemperature;
                            float minValue = (float) minTemperature;
                            Function1 callback = ((SiyiCameraController) listener).rectTemperatureCallback;
                            if (callback != null) {
                                // RectTemperature takes the max reading with its point before the
                                // min reading with its point, which differs from the wire order.
                                callback.invoke(new RectTemperature(startX, startY, endX, endY, maxValue, maxX, maxY,
                                        minValue, minX, minY));
                            }
                        }
                        break;
                    }
                    Log2.warnDefault("SIYICameraControlParser", "invalid protocol data for id: " + cmdId, 4);
                    break;
                }
                Log2.debugDefault(logger, "SIYICameraControlParser", "callback is null", 4);
                break;
            }
            case 0x8c:
            case 0x8d: {
                if (data.length == 0) {
                    break;
                }
                // Ids 0x8c and 0x8d share this flag; only an exact 1 in byte 0 is true.
                boolean enabled = (data[0] & 0xff) == 1;
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onStatus8c(enabled);
                }
                break;
            }
            case 0x91: {
                // Byte 0 equal to 1 returns a confirmed result; any other reply falls through and
                // returns null.
                if (data.length != 0 && data[0] == 1) {
                    SiyiPacketCodec commandInfo = SiyiCameraRequest.COMMAND_INFO;
                    return CommandResultFactory.confirmed();
                }
                break;
            }
            case 0x92: {
                Log2.debugDefault(logger, "SIYICameraControlParser", "camera work mode, id " + cmdId, 4);
                if (data.length < 2) {
                    break;
                }
                // Bytes 0 and 1 give the main and sub frame types. 0x92 reports them through a
                // method call, while 0x93 below completes the pending work-mode request with a
                // two-element list.
                CameraFrameType main = CameraFrameType.Companion.fromValue(data[0] & 0xff);
                CameraFrameType sub = CameraFrameType.Companion.fromValue(data[1] & 0xff);
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onWorkMode(main, sub);
                }
                break;
            }
            case 0x93: {
                Log2.debugDefault(logger, "SIYICameraControlParser", "camera work mode, id " + cmdId, 4);
                if (data.length < 2) {
                    break;
                }
                CameraFrameType main = CameraFrameType.Companion.fromValue(data[0] & 0xff);
                CameraFrameType sub = CameraFrameType.Companion.fromValue(data[1] & 0xff);
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    CompletableDeferred result = ((SiyiCameraController) listener).workModeResult;
                    if (result != null) {
                        result.complete(CollectionsKt.arrayListOf(new CameraFrameType[]{main, sub}));
                    }
                }
                break;
            }
            case 0x94: {
                int length = data.length;
                Log2.debugDefault(logger, "CAMERA_VERSION, data len " + length + "data = " + ByteArrayUtils.toHexString(data),
                        "SIYICameraControlParser", 4);
                if (data.length < 4) {
                    break;
                }
                // The version bytes are read in reverse order and without masking: bytes 3, 1, 0
                // give "v0.1.3".
                String versionString = "v" + (int) data[2] + "." + (int) data[1] + "." + (int) data[0];
                // Byte 2 is weighted by 100, byte 1 by 10 and byte 0 by 1; for bytes 3, 1, 0 the
                // code is 0×100 + 1×10 + 3 = 13.
                int versionCode = (data[1] & 0xff) * 10 + (data[2] & 0xff) * 100 + (data[0] & 0xff);
                int hardwareId = data[3] & 0xff;
                CameraFirmwareInfo info = this.versionInfo;
                // An existing info object is updated in place, keeping fields that were set
                // earlier; otherwise a new one is created and an error is logged.
                if (info != null) {
                    info.cameraVersion = versionString;
                    this.versionInfo.setModel(hardwareId);
                    this.versionInfo.setVersionCode(versionCode);
                } else {
                    this.versionInfo = new CameraFirmwareInfo(versionString);
                    this.versionInfo.setModel(hardwareId);
                    this.versionInfo.setVersionCode(versionCode);
                    Log2.errorDefault("failed to get gimbal version info!!!", "SIYICameraControlParser", 4);
                }
                // When more than seven bytes are declared, bytes 4–7 describe the AI module. Byte
                // 7 is matched by value with UNDEFINED as the default, and bytes 4–6 form its
                // version.
                if (dataLen > 7) {
                    int typeValue = data[7] & 0xff;
                    AiModelType moduleType = AiModelType.UNDEFINED;
                    for (Object entry : (List) AiModelType.getEntries()) {
                        if (((AiModelType) entry).getValue() == typeValue) {
                            moduleType = (AiModelType) entry;
                            break;
                        }
                    }
                    String moduleVersion = "v" + (int) data[6] + "." + (int) data[5] + "." + (int) data[4];
                    this.versionInfo.aiType = moduleType;
                    this.versionInfo.aiFirmwareVersion = moduleVersion;
                    // Signed bytes weighted by 10000, 100 and 1: bytes 4–6 of 4, 2, 1 give
                    // "v1.2.4" and 1×10000 + 2×100 + 4 = 10204.
                    int moduleVersionCode = data[5] * 100 + data[6] * 10000 + data[4];
                    this.versionInfo.setAiVersionCode(moduleVersionCode);
                }
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    CameraFirmwareInfo currentInfo = this.versionInfo;
                    CompletableDeferred result = ((SiyiCameraController) listener).versionResult;
                    // The pending version request is completed with the shared versionInfo
                    // instance itself, so later 0x94 replies change the same object the waiter
                    // received.
                    result.complete(currentInfo);
                }
                break;
            }
            case 0x95: {
                if (this.listener2 != null) {
                    if (data.length >= 12) {
                        byte b1 = data[0];
                        byte b2 = data[1];
                        byte b3 = data[2];
                        byte b4 = data[3];
                        byte b5 = data[4];
                        byte b6 = data[5];
                        byte b7 = data[6];
                        byte b8 = data[7];
                        byte b9 = data[8];
                        byte b10 = data[9];
                        byte b11 = data[10];
                        byte b12 = data[11];
                        Log2.debugDefault(logger, "onGlobalThermometric not ", "SIYICameraController", 4);
                        break;
                    }
                    Log2.warnDefault("SIYICameraControlParser", "invalid protocol data for id: " + cmdId, 4);
                    break;
                }
                Log2.debugDefault(logger, "SIYICameraControlParser", "callback is null", 4);
                break;
            }
            case 0xa0: {
                if (dataLen > 7) {
                    // Two versions use the same reversed byte layout as 0x94. They are used only
                    // to create versionInfo when none exists yet, so an earlier 0x94 result is
                    // kept.
                    String versionString = "v" + (int) data[2] + "." + (int) data[1] + "." + (int) data[0];
                    byte model = data[3];
                    String versionString2 = "v" + (int) data[6] + "." + (int) data[5] + "." + (int) data[4];
                    byte model2 = data[7];
                    if (this.versionInfo == null) {
                        this.versionInfo = new CameraFirmwareInfo("", versionString, versionString2);
                    }
                }
                break;
            }
            case 0xa1: {
                // The payload is rendered as signed decimal bytes, so 0x01, 0xFF becomes "[1,
                // -1]".
                String text = Arrays.toString(data);
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onDataA1(text);
                }
                break;
            }
            case 0xa2: {
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null && data.length != 0) {
                    ((SiyiCameraController) listener).onStatusA2(data[0] == 1);
                }
                break;
            }
            case 0xa3: {
                // Byte 0 is logged as the ack, or an empty string when the payload is empty.
                Log2.debugDefault(logger, "SET_AI_TRACK_STATUS: ack:" + (data.length != 0 ? String.valueOf((int) data[0]) : ""), null, 6);
                AITrackStatus status = new AITrackStatus();
                // Open comes from byte 0 and the result from byte 1 by ordinal; SUCCESS is kept
                // when byte 1 is missing or matches no entry.
                if (data.length != 0) {
                    status.setOpen(data[0] == 1);
                }
                if (data.length > 1) {
                    int resultValue = data[1] & 0xff;
                    OperationResult result = OperationResult.SUCCESS;
                    for (Object entry : (List) OperationResult.getEntries()) {
                        if (((OperationResult) entry).ordinal() == resultValue) {
                            result = (OperationResult) entry;
                            break;
                        }
                    }
                    status.setResult(result);
                }
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onAiTrackStatus(status);
                }
                break;
            }
            case 0xa4:
            case 0xa5: {
                int value = dataLen > 0 ? data[0] & 0xff : 0;
                DisplayMode.Companion.fromValue(value);
                break;
            }
            case 0xa6: {
                if (dataLen >= 4) {
                    // Two little-endian 16-bit values; with fewer than four declared bytes, a
                    // warning is logged instead.
                    int first = data[0] & 0xff | (data[1] & 0xff) << 8;
                    int second = data[2] & 0xff | (data[3] & 0xff) << 8;
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        ((SiyiCameraController) listener).onValuesA6(first, second);
                    }
                    break;
                }
                Log2.warnDefault("invalid protocol data for id: " + cmdId, "SIYICameraControlParser", 4);
                break;
            }
            case 0xa7:
            case 0xa8: {
                byte value = dataLen > 0 ? data[0] : (byte) 0;
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onStatusA7(value == 0);
                }
                break;
            }
            case 0xa9: {
                // NORMAL is reported when the payload is empty.
                AIModelType modelType = AIModelType.NORMAL;
                if (dataLen > 0) {
                    modelType = AIModelType.Companion.fromValue(data[0]);
                }
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onAiModelType(modelType);
                }
                break;
            }
            case 0xaa: {
                // The code is the signed byte 0, or 0 when the payload is empty, and it is matched
                // by value; unmatched codes report UN_KNOW_ERROR.
                int code = dataLen > 0 ? data[0] : 0;
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    TrackingResultCode resultCode = TrackingResultCode.UN_KNOW_ERROR;
                    for (Object entry : (List) TrackingResultCode.getEntries()) {
                        if (((TrackingResultCode) entry).getValue() == code) {
                            resultCode = (TrackingResultCode) entry;
                            break;
                        }
                    }
                    ((SiyiCameraController) listener).onTrackingResult(resultCode);
                }
                break;
            }
            case 0xac: {
                // Any nonzero byte 0 means LOST; an empty payload or a 0 byte means TRACKING.
                TrackState trackState = dataLen > 0 && data[0] != 0 ? TrackState.LOST : TrackState.TRACKING;
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onTrackState(trackState);
                }
                break;
            }
            case 0xad: {
                if (dataLen > 1) {
                    ByteArrayUtils.readInt(data, 0, 2, 8).intValue();
                }
                break;
            }
            case 0xae: {
                // With fewer than two declared bytes, this empty response object is sent as it is.
                CustomAiModelResponseData responseData = new CustomAiModelResponseData();
                if (dataLen > 1) {
                    List loadStates = (List) LoadState.getEntries();
                    int loadValue = data[0] & 0xff;
                    // An out-of-range load state falls back to UNLOAD, and getOrNull leaves the
                    // load result null when byte 1 matches no entry.
                    LoadState loadState = (LoadState) (loadValue >= 0 && loadValue < loadStates.size()
                            ? loadStates.get(loadValue)
                            : LoadState.UNLOAD);
                    Log2.debugDefault(logger,
                            "data: " + ByteArrayUtils.toHexString(data)
                            + " data[0]: " + (int) data[0]
                            + ", data[1]: " + (int) data[1],
                            "readTask", 4);
                    ModelLoadResult loadResult = kotlin.collections.CollectionsKt.getOrNull(ModelLoadResult.getEntries(),
                            data[1] & 0xff);
                    String text;
                    // Only a loaded model carries text, decoded as UTF-8 from byte 2 to the end of
                    // the payload.
                    if (loadState == LoadState.LOAD) {
                        text = new String(ByteArrayUtils.copyOfRange(2, data.length - 2, data), StandardCharsets.UTF_8);
                    } else {
                        text = "";
                    }
                    responseData = new CustomAiModelResponseData(loadState, loadResult, text);
                }
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onCustomAiModel(responseData);
                }
                break;
            }
            case 0xaf: {
                // Success needs byte 0 equal to 1. The code in byte 1 is matched by value and
                // stays null when it is missing or unknown.
                boolean success = data.length != 0 && data[0] == 1;
                AIModelFileTransResult transResult;
                if (data.length > 1) {
                    int resultValue = data[1] & 0xff;
                    transResult = null;
                    for (Object entry : (List) AIModelFileTransResult.getEntries()) {
                        if (((AIModelFileTransResult) entry).getValue() == resultValue) {
                            transResult = (AIModelFileTransResult) entry;
                            break;
                        }
                    }
                } else {
                    transResult = null;
                }
                // The name is just the two bytes at offsets 2 and 3 decoded as UTF-8; it is null
                // when fewer than four bytes arrived.
                String name = data.length > 3 ? kotlin.text.StringsKt.decodeToString(new byte[]{data[2], data[3]}) : null;
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    AIModelFileTransStatus transStatus = new AIModelFileTransStatus(success, transResult, name);
                    ((SiyiCameraController) listener).onAiModelFileTrans(transStatus);
                }
                break;
            }
            case 0xb0: {
                // Two 32-bit values scaled by 1e7
                double first;
                // Each value falls back to 0.0 when its four bytes are not declared; for example,
                // a raw 1234567890 gives 123.456789.
                if (dataLen > 3) {
                    first = ByteArrayUtils.readLong(data, 0, 4, false).longValue() / 1E07;
                } else {
                    first = 0.0;
                }
                double second;
                if (dataLen > 7) {
                    second = ByteArrayUtils.readLong(data, 4, 4, false).longValue() / 1E07;
                } else {
                    second = 0.0;
                }
                ExtendedFrameCallback listener = this.listener2;
                if (listener != null) {
                    ((SiyiCameraController) listener).onCoordinates(first, second);
                }
                break;
            }
            case 0xd0: {
                // Nine bytes: a frame byte, then four little-endian 16-bit values in tenths, so
                // 0x0A, 0x00 gives 1.0. The four values complete the pending zoom-range request.
                if (dataLen > 8) {
                    int frameValue = data[0] & 0xff;
                    int first = data[1] & 0xff | (data[2] & 0xff) << 8;
                    int second = data[3] & 0xff | (data[4] & 0xff) << 8;
                    int third = data[5] & 0xff | (data[6] & 0xff) << 8;
                    int fourth = (data[8] & 0xff) << 8 | data[7] & 0xff;
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        CameraFrameType frameType = CameraFrameType.Companion.fromValue(frameValue);
                        AbsoluteZoomRange zoomRange = new AbsoluteZoomRange(first / 10.0F, second / 10.0F,
                                third / 10.0F, fourth / 10.0F);
                        CompletableDeferred result = ((SiyiCameraController) listener).zoomRangeResult;
                        if (result != null) {
                            result.complete(zoomRange);
                        }
                    }
                }
                break;
            }
            case 0xd1: {
                if (dataLen > 2) {
                    int frameValue = data[0] & 0xff;
                    // A little-endian count of tenths in bytes 1–2: 0x2C, 0x01 is 300, which gives
                    // 30.0.
                    float value = ((data[2] & 0xff) << 8 | data[1] & 0xff) / 10.0F;
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        CameraFrameType frameType = CameraFrameType.Companion.fromValue(frameValue);
                        CompletableDeferred result = ((SiyiCameraController) listener).valueD1Result;
                        if (result != null) {
                            result.complete(value);
                        }
                    }
                }
                break;
            }
            case 0xd2: {
                if (dataLen > 1) {
                    int frameValue = data[0] & 0xff;
                    // Byte 1 equal to 1 is sent as true to the pending request.
                    boolean enabled = data[1] == 1;
                    ExtendedFrameCallback listener = this.listener2;
                    if (listener != null) {
                        CameraFrameType frameType = CameraFrameType.Companion.fromValue(frameValue);
                        CompletableDeferred result = ((SiyiCameraController) listener).statusD2Result;
                        if (result != null) {
                            result.complete(enabled);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        // Every case that does not return early ends here, so null is the normal outcome. A result
        // object comes back only for an accepted 0xf0 or a confirmed 0x91 reply.
        return null;
    }
}
