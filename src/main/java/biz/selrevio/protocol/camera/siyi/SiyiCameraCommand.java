/*
 * Builds outgoing frames for a camera and its gimbal, one command at a time, by filling in the
 * fields that CameraCommandBuilder inherits. Most builders follow the same steps: they clear the
 * ack request, mark the frame as a response, pick a message type and receiver, set a command id
 * and a payload, and return this same instance. A later builder call overwrites all of those
 * fields, so the frame has to be used before the next call. The sender is the exception: only the
 * constructor and four of the message-type-240 builders set it, so it carries over between calls.
 * Payloads are short byte layouts in which multi-byte integers go low byte first and enum
 * arguments go out as ordinal() or getValue(). getTotalLength adds SiyiPacketCodec's header length
 * for the protocol version to the payload length.
 */
package biz.selrevio.protocol.camera.siyi;

import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType;
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.camera.AIModelType;
import app.camera.AITargetRecognitionTypeSelect;
import app.camera.AdvancedTakePictureParam;
import app.camera.AiSuperResolutionMode;
import app.camera.AwbMode;
import app.camera.MeterModel;
import app.camera.BurstConfig;
import app.camera.CalibrationCommand;
import app.camera.CalibrationMode;
import app.camera.CameraFrameType;
import app.camera.CameraLensType2;
import app.camera.CameraParam;
import app.camera.CameraScreenStatusInfo;
import app.camera.CameraScreenType;
import app.camera.CameraStatus;
import app.camera.CaptureMode;
import app.camera.ChannelFunction;
import app.camera.DehazeStatus;
import camera.DeviceInfoType;
import app.camera.GimbalModeKind;
import app.camera.GimbalModeType;
import app.camera.CameraRenderState;
import app.camera.InstallAIModelConfig;
import app.camera.IspMode;
import app.camera.LensOption;
import app.camera.LoadState;
import camera.MediaInfo;
import camera.AIModelLoadType;
import app.camera.CameraParamCategory;
import app.camera.NightFps;
import app.camera.PhotoResolutionData;
import app.camera.SerialBaudRateEntry;
import app.camera.StreamType;
import app.camera.ThermalEnvironmentCaliParameter;
import app.camera.ThermalGainMode;
import app.camera.ThermalTempCaliParameter;
import app.camera.VideoOutputType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.log.Log2;
import util.ByteArrayUtils;

/**
 * The only state this class adds is versionType; every other command field lives in
 * CameraCommandBuilder and is changed in place. Because nothing here is reset between calls, one
 * instance describes one frame at a time, and two threads sharing it would overwrite each other's
 * fields.
 */
public final class SiyiCameraCommand extends CameraCommandBuilder {
    /**
     * Static, so every instance shares this single codec, which is created once when the class
     * loads; its two constructor arguments are used as they stand.
     */
    public static final SiyiPacketCodec protocolVersion = new SiyiPacketCodec(25, 0);
    /**
     * Set once by the constructor. It supplies protocolType through getValue() and the header size
     * that getTotalLength gets from SiyiPacketCodec, so both follow from the same version.
     */
    public final SiyiProtocolVersion versionType;

    /**
     * Defaults to the main stream, which makes the sender ParamAdTool. Callers on the sub stream
     * must use the two-argument constructor to get ParamAdToolSub instead.
     */
    public SiyiCameraCommand(SiyiProtocolVersion versionType) {
        this(versionType, StreamType.Main);
    }

    /**
     * The head is returned as a long to match the inherited signature. Its value, 170, fits in a
     * single unsigned byte.
     */
    @Override
    public final long getHead() {
        return 170L;
    }

    /**
     * For example, a builder that sets a three-byte payload gives headerLength(versionType) + 3.
     * dataLength comes from the base class and has to describe the payload of the command
     * currently being built, so read this only after the builder call for that command.
     */
    @Override
    public final int getTotalLength() {
        // The frame's header and checksum plus its data (headerSize, a fixed 8, stood here: frames with more data
        // ran past the array, shorter ones left the checksum off the frame's end).
        return SiyiPacketCodec.headerLength(this.versionType) + this.dataLength;
    }

    /** The head (0xAA) takes one byte. Missing from the first commit; SiyiPacketCodec.headerLength counts one. */
    @Override
    public final int getHeadLength() {
        return 1;
    }

    /**
     * A null versionType fails at getValue() before any field is usable. crcType is fixed at 2 for
     * every instance. Any streamType other than Main, null included, selects the sub-stream
     * sender. The receiver starts as GIMBAL, but most builders below overwrite it.
     */
    public SiyiCameraCommand(SiyiProtocolVersion versionType, StreamType streamType) {
        super();
        this.versionType = versionType;
        this.protocolType = versionType.getValue();
        this.crcType = 2;
        if (streamType == StreamType.Main) {
            setSenderId(CheckVerifyCodeResponseType.ParamAdTool);
        } else {
            setSenderId(CheckVerifyCodeResponseType.ParamAdToolSub);
        }
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
    }

    /**
     * The method returns this through the CameraCommandResult type, so CameraCommandBuilder has to
     * be assignable to that type for the class to compile. This status command carries a null
     * payload.
     */
    @Override
    public final CameraCommandResult buildStatus() {
        // This ack/response/type/receiver pattern repeats in nearly every builder below. It
        // replaces whatever the previous command left in these fields, but it leaves the sender
        // alone.
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 128;
        setData(null);
        return this;
    }

    /**
     * The payload is two bytes: the frame type ordinal, then the photo resolution ordinal.
     * Ordinals are sent, so reordering either enum changes what goes out. withHeader reuses
     * command 177 but sends only the first byte.
     */
    @Override
    public final CameraCommandBuilder withDisplayData(PhotoResolutionData photoResolutionData, CameraFrameType cameraFrameType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 177;
        setData(new byte[]{(byte) cameraFrameType.ordinal(), (byte) photoResolutionData.photoResolution.ordinal()});
        return this;
    }

    /**
     * Command 213 goes out here with a null payload. withPhotoConfig, withRawReset and withUpload
     * reuse 213 with other payloads.
     */
    @Override
    public final CameraCommandBuilder withQuickStart() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 213;
        setData(null);
        return this;
    }

    /**
     * This is a gimbal command (message type 17). Both values are masked to their low byte, so a
     * value of 300 is sent as 44 (300 - 256) and -1 is sent as 0xFF.
     */
    @Override
    public final CameraCommandBuilder withTimedDisplay(ChannelFunction channelFunction, int value) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 119;
        setData(new byte[]{(byte) (channelFunction.getValue() & 255), (byte) (value & 255)});
        return this;
    }

    /**
     * Command 146 goes to the camera with a null payload; unlike most builders that send a null
     * payload, no other method here reuses this id.
     */
    @Override
    public final CameraCommandBuilder withGrid() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 146;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withYawEnabled(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 187;
        setData(new byte[]{});
        setData(data);
        return this;
    }

    /**
     * Command 201 is also built by withTarget, which passes null where this method passes an empty
     * array.
     */
    @Override
    public final CameraCommandBuilder withLedEnabled(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 201;
        setData(new byte[]{});
        return this;
    }

    /**
     * Command 160 goes to the gimbal with message type 17 here, while withRange and withSync send
     * 160 to the camera with type 22. Only the receiver and message type separate these frames.
     */
    @Override
    public final CameraCommandBuilder withAutoCalibration() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 160;
        setData(null);
        return this;
    }

    /**
     * This sends command 174 with a null payload. withCameraSettings sends the same id with a
     * one-byte load flag.
     */
    @Override
    public final CameraCommandBuilder withUpdate() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 174;
        setData(null);
        return this;
    }

    /**
     * Gimbal command 157 with an empty array. withEncoder sends the same id and receiver with null
     * instead.
     */
    @Override
    public final CameraCommandBuilder withZoomEnabled(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 157;
        setData(new byte[]{});
        return this;
    }

    /**
     * The single byte is the lens type's getValue() narrowed to a byte. Only values from 0 to 255
     * survive unchanged.
     */
    @Override
    public final CameraCommandBuilder withStorage(CameraLensType2 cameraLensType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 225;
        setData(new byte[]{(byte) cameraLensType.getValue()});
        return this;
    }

    /**
     * Command 211 carries a DeviceInfoType ordinal first. This method sends INFRARED_LIGHT alone.
     * withTransferReset sends WHITE_LIGHT alone, and withVolumeLevel and withWidth add a level
     * byte after WHITE_LIGHT and INFRARED_LIGHT respectively.
     */
    @Override
    public final CameraCommandBuilder withDisplay() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 211;
        setData(new byte[]{(byte) DeviceInfoType.INFRARED_LIGHT.ordinal()});
        return this;
    }

    /**
     * Command 227 carries three bytes: a CameraParam ordinal, the lens value, then the setting.
     * This method sends ISO_VAL with the baud-rate entry's ordinal as the setting. Seven other
     * builders use the same layout with other parameters, so CameraParam's declaration order is
     * part of the wire format.
     */
    @Override
    public final CameraCommandBuilder withSubCommand(CameraLensType2 cameraLensType, SerialBaudRateEntry serialBaudRateEntry) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 227;
        setData(new byte[]{(byte) CameraParam.ISO_VAL.ordinal(), (byte) cameraLensType.getValue(), (byte) serialBaudRateEntry.ordinal()});
        return this;
    }

    /**
     * A single lens byte under command 229. withVersionedRequest reuses 229 and adds an IspMode
     * ordinal as a second byte.
     */
    @Override
    public final CameraCommandBuilder withCommand(CameraLensType2 cameraLensType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 229;
        setData(new byte[]{(byte) cameraLensType.getValue()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withSpeed(int speed) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 124;
        setData(new byte[]{});
        return this;
    }

    /**
     * The cast keeps only the low eight bits: level 10 is sent as 0x0A, 256 as 0x00, and 257 as
     * 0x01.
     */
    @Override
    public final CameraCommandBuilder withZoomLevel(int level) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 153;
        setData(new byte[]{(byte) level});
        return this;
    }

    @Override
    public final CameraCommandBuilder withRecordingMode(int mode) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 198;
        setData(new byte[0]);
        return this;
    }

    /**
     * This is the BRIGHTNESS form of command 227. The value is narrowed to a byte, so 130 is sent
     * as 0x82, which reads as -126 if taken as signed.
     */
    @Override
    public final CameraCommandBuilder withParameter(int value, CameraLensType2 cameraLensType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 227;
        setData(new byte[]{(byte) CameraParam.BRIGHTNESS.ordinal(), (byte) cameraLensType.getValue(), (byte) value});
        return this;
    }

    /**
     * Gimbal command 154 with width and height each cut to one byte. Values above 255 wrap, so 320
     * is sent as 64.
     */
    @Override
    public final CameraCommandBuilder withResolution(int width, int height) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 154;
        setData(new byte[]{(byte) width, (byte) height});
        return this;
    }

    @Override
    public final CameraCommandBuilder withRawConfig(ThermalTempCaliParameter thermalTempCaliParameter) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 232;
        int offset = thermalTempCaliParameter.lowGainLowTemp * 100;
        int gain = thermalTempCaliParameter.lowGainHighTemp * 100;
        int lowLimit = thermalTempCaliParameter.highGainLowTemp * 100;
        int highLimit = thermalTempCaliParameter.highGainHighTemp * 100;
        setData(new byte[]{});
        return this;
    }

    /**
     * This is the CONTRAST form of command 227, with the same three-byte layout and the same
     * narrowing of value to its low byte.
     */
    @Override
    public final CameraCommandBuilder withIndexedParam(int value, CameraLensType2 cameraLensType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 227;
        setData(new byte[]{(byte) CameraParam.CONTRAST.ordinal(), (byte) cameraLensType.getValue(), (byte) value});
        return this;
    }

    @Override
    public final CameraCommandBuilder withKeyFlag(int value, boolean enabled) {
        needAck = false;
        isResponse = true;
        int scaled = value * 100;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 230;
        setData(new byte[]{});
        return this;
    }

    /**
     * Gimbal command 125 with a null payload; the message type is 17, as in the other gimbal
     * builders.
     */
    @Override
    public final CameraCommandBuilder withHome() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 125;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withZoomSpeed(int speed) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 241;
        setData(new byte[0]);
        return this;
    }

    /**
     * Shares command 201 with withLedEnabled; this method passes null where that one passes an
     * empty array.
     */
    @Override
    public final CameraCommandBuilder withTarget() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 201;
        setData(null);
        return this;
    }

    /**
     * The video mode ordinal comes first and the photo mode ordinal second, each masked to one
     * byte. This method shares command 160 with withSync and the gimbal-bound withAutoCalibration.
     */
    @Override
    public final CameraCommandBuilder withRange(AiSuperResolutionMode video, AiSuperResolutionMode photo) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 160;
        setData(new byte[]{(byte) (video.ordinal() & 255), (byte) (photo.ordinal() & 255)});
        return this;
    }

    /**
     * Command 175 is built three ways: here and in withVideoEnabled with an empty array, and in
     * withSnapshot with null.
     */
    @Override
    public final CameraCommandBuilder withMode() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 175;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withYaw() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 130;
        setData(null);
        return this;
    }

    /**
     * This has the same two-byte width/height layout and wrapping as withResolution, but goes to
     * the camera under command 147 with message type 22.
     */
    @Override
    public final CameraCommandBuilder withSize(int width, int height) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 147;
        setData(new byte[]{(byte) width, (byte) height});
        return this;
    }

    @Override
    public final CameraCommandBuilder withPause() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 168;
        setData(null);
        return this;
    }

    /**
     * This is the EXPOSURE_COMPENSATION form of command 227. A negative value is sent in two's
     * complement, so -2 goes out as 0xFE.
     */
    @Override
    public final CameraCommandBuilder withQueryParam(int value, CameraLensType2 cameraLensType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 227;
        setData(new byte[]{(byte) CameraParam.EXPOSURE_COMPENSATION.ordinal(), (byte) cameraLensType.getValue(), (byte) value});
        return this;
    }

    /**
     * Packs three dotted version strings into a 12-byte payload. Hardware starts at offset 0,
     * firmware at 4 and app at 8, and bytes that get no value stay zero. For example, hardware
     * "1.2.3" fills the first slot with 01 02 03 00.
     */
    @Override
    public final CameraCommandBuilder withDeviceInfo(Integer deviceId, String hardwareVersion, String firmwareVersion, String appVersion, String deviceName) {
        this.needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 117;
        // The payload is allocated before the try block, so even if parsing fails there is a
        // zero-filled array to log and send.
        byte[] payload = new byte[12];
        try {
            // Each dot-separated part is parsed as an int. A part that is not a number, such as
            // "3a" or the empty part in "1..2", becomes 0, and every value is cut to a byte, so
            // "1.300" gives 01 2C.
            Iterable hardwareParts = StringsKt.split(hardwareVersion, new String[]{"."}, false, 0);
            ArrayList hardwareBytes = new ArrayList(CollectionsKt.collectionSizeOrDefault(hardwareParts, 10));
            Iterator iterator = hardwareParts.iterator();
            while (iterator.hasNext()) {
                Integer number = StringsKt.toIntOrNull((String) iterator.next());
                hardwareBytes.add(Byte.valueOf(number != null ? (byte) number.intValue() : (byte) 0));
            }
            byte[] hardwareData = CollectionsKt.toByteArray(hardwareBytes);
            Iterable firmwareParts = StringsKt.split(firmwareVersion, new String[]{"."}, false, 0);
            ArrayList firmwareBytes = new ArrayList(CollectionsKt.collectionSizeOrDefault(firmwareParts, 10));
            Iterator iterator2 = firmwareParts.iterator();
            while (iterator2.hasNext()) {
                Integer number = StringsKt.toIntOrNull((String) iterator2.next());
                firmwareBytes.add(Byte.valueOf(number != null ? (byte) number.intValue() : (byte) 0));
            }
            byte[] firmwareData = CollectionsKt.toByteArray(firmwareBytes);
            Iterable appParts = StringsKt.split(appVersion, new String[]{"."}, false, 0);
            ArrayList appBytes = new ArrayList(CollectionsKt.collectionSizeOrDefault(appParts, 10));
            Iterator iterator3 = appParts.iterator();
            while (iterator3.hasNext()) {
                Integer number = StringsKt.toIntOrNull((String) iterator3.next());
                appBytes.add(Byte.valueOf(number != null ? (byte) number.intValue() : (byte) 0));
            }
            byte[] appData = CollectionsKt.toByteArray(appBytes);
            // The copies start four bytes apart, so a version with more than four parts has more
            // bytes than its slot holds.
            ByteArrayUtils.copyBytes(hardwareData, 0, payload, hardwareData.length);
            ByteArrayUtils.copyBytes(firmwareData, 4, payload, firmwareData.length);
            ByteArrayUtils.copyBytes(appData, 8, payload, appData.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log2 logger = Log2.INSTANCE;
        // The payload is logged in hex before it is set, so the log shows exactly the bytes this
        // command will carry.
        Log2.debugDefault(logger, "totalData: " + ByteArrayUtils.toHexString(payload), "SIYICameraCommonProtocol", 4);
        setData(payload);
        return this;
    }

    @Override
    public final CameraCommandBuilder withWhiteBalance() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 202;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withSensorConfig(GimbalModeKind gimbalModeKind) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Gimbal command 126 with an empty array. withRotation and withWait build an identical frame.
     */
    @Override
    public final CameraCommandBuilder withJoystick() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 126;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withOffsetFlag(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 233;
        setData(new byte[]{});
        return this;
    }

    @Override
    public final CameraCommandBuilder withOffset(int x, int y) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 151;
        setData(new byte[]{});
        return this;
    }

    /**
     * The value goes out as a single byte under command 165, so only its low eight bits survive.
     */
    @Override
    public final CameraCommandBuilder withChannel(int value) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 165;
        setData(new byte[]{(byte) value});
        return this;
    }

    @Override
    public final CameraCommandBuilder withIdle() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 207;
        setData(null);
        return this;
    }

    /**
     * Builds a variable-length payload for command 241 from an AI model config: three zero bytes,
     * the task type value, the load type value, then a tail that depends on the load type.
     * BUILT_IN always gives a 45-byte payload (5 + 32 + 8).
     */
    @Override
    public final CameraCommandBuilder withExposureConfig(InstallAIModelConfig installAIModelConfig) {
        int index = 0;
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 241;
        ArrayList list = new ArrayList();
        list.add(Byte.valueOf((byte) 0));
        list.add(Byte.valueOf((byte) 0));
        list.add(Byte.valueOf((byte) 0));
        list.add(Byte.valueOf((byte) installAIModelConfig.taskType.getValue()));
        AIModelLoadType loadType = installAIModelConfig.loadType;
        list.add(Byte.valueOf((byte) loadType.getValue()));
        // The load type is compared by identity with BUILT_IN; a load type that is not BUILT_IN,
        // including null, takes the string branch.
        if (loadType == AIModelLoadType.BUILT_IN) {
            list.addAll(ArraysKt.asList(new byte[]{}));
            list.addAll(ArraysKt.asList(new byte[]{}));
            list.addAll(ArraysKt.asList(new byte[]{}));
            // index starts at 0 from its declaration at the top of the method. The loop fills all
            // 32 bytes with 1, and the eight zero bytes that follow close the fixed-length form.
            byte[] flags = new byte[32];
            for (; index < 32; index++) {
                flags[index] = 1;
            }
            list.addAll(ArraysKt.asList(flags));
            list.addAll(ArraysKt.asList(new byte[8]));
        } else {
            // For other load types, config.version, config.fileName and config.password each go
            // out as their bytes plus a terminating 0, which marks where each string ends. The md5
            // bytes follow with no terminator, then the size.
            byte[] nameBytes = ByteArrayUtils.toBytes(installAIModelConfig.version);
            int nameLength = nameBytes.length;
            // Arrays.copyOf already pads the extra byte with zero, so the assignment on the next
            // line writes a value that is already there.
            byte[] terminatedName = Arrays.copyOf(nameBytes, nameLength + 1);
            terminatedName[nameLength] = 0;
            list.addAll(ArraysKt.asList(terminatedName));
            byte[] versionBytes = ByteArrayUtils.toBytes(installAIModelConfig.fileName);
            int versionLength = versionBytes.length;
            byte[] terminatedVersion = Arrays.copyOf(versionBytes, versionLength + 1);
            terminatedVersion[versionLength] = 0;
            list.addAll(ArraysKt.asList(terminatedVersion));
            byte[] fileNameBytes = ByteArrayUtils.toBytes(installAIModelConfig.password);
            int fileNameLength = fileNameBytes.length;
            byte[] terminatedFileName = Arrays.copyOf(fileNameBytes, fileNameLength + 1);
            terminatedFileName[fileNameLength] = 0;
            list.addAll(ArraysKt.asList(terminatedFileName));
            list.addAll(ArraysKt.asList(ByteArrayUtils.toBytes(installAIModelConfig.md5)));
            // The file size is written as eight bytes, low byte first: 0x0102 becomes 02 01 00 00
            // 00 00 00 00. Because >> is a signed shift, a negative size fills the high bytes with
            // 0xFF.
            byte[] sizeBytes = new byte[8];
            long fileSize = installAIModelConfig.fileSize;
            sizeBytes[0] = (byte) (fileSize & 255);
            sizeBytes[1] = (byte) ((fileSize >> 8) & 255);
            sizeBytes[2] = (byte) ((fileSize >> 16) & 255);
            sizeBytes[3] = (byte) ((fileSize >> 24) & 255);
            sizeBytes[4] = (byte) ((fileSize >> 32) & 255);
            sizeBytes[5] = (byte) ((fileSize >> 40) & 255);
            sizeBytes[6] = (byte) ((fileSize >> 48) & 255);
            sizeBytes[7] = (byte) ((fileSize >> 56) & 255);
            list.addAll(ArraysKt.asList(sizeBytes));
        }
        // Kotlin's toByteArray unboxes the list of Byte values into the final payload, keeping the
        // order in which they were added.
        setData(CollectionsKt.toByteArray(list));
        return this;
    }

    @Override
    public final CameraCommandBuilder withVideoEnabled(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 175;
        setData(new byte[0]);
        return this;
    }

    /**
     * Turns a hex string into bytes behind a leading zero under command 228. An empty payload is
     * sent when clearing or when no text is given.
     */
    @Override
    public final CameraCommandBuilder withNamedFlag(String hexText, boolean clear) {
        byte[] payload;
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 228;
        // clear takes priority over any text, and null text also gives an empty payload. An empty
        // but non-null string takes the other branch.
        if (clear || hexText == null) {
            payload = new byte[]{};
        } else {
            // Split the hex text into two-character chunks, one byte each
            int length = hexText.length();
            int chunkCount = length / 2;
            // The capacity is ceil(length / 2), so "ABC" gives 1 + 1 = 2 chunks.
            int remainder = length % 2 == 0 ? 0 : 1;
            ArrayList<String> chunks = new ArrayList<>(chunkCount + remainder);
            int next;
            // The start >= 0 and next >= 0 checks guard against overflow of start + 2. The last
            // chunk is cut at the end of the string, so odd-length text ends with a one-character
            // chunk.
            for (int start = 0; start >= 0 && start < length; start = next) {
                next = start + 2;
                chunks.add(hexText.subSequence(start, next >= 0 && next <= length ? next : length).toString());
            }
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(chunks, 10));
            for (String chunk : chunks) {
                // Each chunk is parsed in base 16 and narrowed to a byte, so "FF" gives 0xFF. A
                // one-character tail "C" gives 0x0C, not 0xC0. A chunk that is not hex throws
                // NumberFormatException, and nothing in this method catches it.
                arrayList.add(Byte.valueOf((byte) Integer.parseInt(chunk, 16)));
            }
            byte[] values = CollectionsKt.toByteArray(arrayList);
            // The parsed bytes are shifted one place right behind a leading 0: "0A1F" becomes 00
            // 0A 1F, and an empty string becomes the single byte 00.
            byte[] prefixed = new byte[values.length + 1];
            prefixed[0] = 0;
            for (int i = 1; i < prefixed.length; i++) {
                prefixed[i] = values[i - 1];
            }
            payload = prefixed;
        }
        setData(payload);
        return this;
    }

    /**
     * Two bytes under command 236: the index cut to one byte, then the CalibrationCommand ordinal.
     */
    @Override
    public final CameraCommandBuilder withIndexConfig(int index, CalibrationCommand calibrationCommand) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 236;
        setData(new byte[]{(byte) index, (byte) calibrationCommand.ordinal()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withRefresh() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Sends only the frame type ordinal under command 177. withDisplayData sends the same id with
     * a second, photo-resolution byte.
     */
    @Override
    public final CameraCommandBuilder withHeader(CameraFrameType cameraFrameType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 177;
        setData(new byte[]{(byte) cameraFrameType.ordinal()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withQueueReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 203;
        setData(null);
        return this;
    }

    /**
     * Gimbal command 194 with a null payload. withUploadConfig sends 194 to the camera with a
     * two-byte payload.
     */
    @Override
    public final CameraCommandBuilder withExtra() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 194;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withJoystickReset() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withQueue(CameraStatus aiSuperResolutionMode) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * The payload under command 5 is just the chunk bytes. ArraysKt.plus returns a new array, so
     * later changes to chunk do not reach the payload. A null chunk sends an empty payload.
     */
    @Override
    public final CameraCommandBuilder withFileChunk(long position, long total, byte[] chunk) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        this.commandId = 5;
        byte[] payload = new byte[0];
        if (chunk != null) {
            payload = ArraysKt.plus(payload, chunk);
        }
        setData(payload);
        return this;
    }

    /**
     * The layout is a fixed 1, then index and total as 16-bit low-byte-first values, then the
     * chunk. For example, index 258 and total 1000 give 01 02 01 E8 03 before the data. Values
     * above 65535 wrap, and a null chunk fails at chunk.length.
     */
    @Override
    public final CameraCommandBuilder withYawData(int index, int total, byte[] chunk) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 241;
        byte[] payload = new byte[chunk.length + 5];
        payload[0] = 1;
        payload[1] = (byte) (index & 255);
        payload[2] = (byte) ((index >>> 8) & 255);
        payload[3] = (byte) (total & 255);
        payload[4] = (byte) ((total >>> 8) & 255);
        ByteArrayUtils.copyBytes(chunk, 5, payload, chunk.length);
        setData(payload);
        return this;
    }

    /**
     * One byte under command 152; the value is narrowed, so only 0 to 255 are sent unchanged.
     */
    @Override
    public final CameraCommandBuilder withWatchValue(int value) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 152;
        setData(new byte[]{(byte) value});
        return this;
    }

    /**
     * Gimbal command 120 with an empty array. withExtraReset and withStopRecording build exactly
     * the same frame.
     */
    @Override
    public final CameraCommandBuilder withRestart() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 120;
        setData(new byte[]{});
        return this;
    }

    /**
     * Identical to withRestart and withStopRecording: the same receiver, message type, command 120
     * and empty payload.
     */
    @Override
    public final CameraCommandBuilder withExtraReset() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 120;
        setData(new byte[]{});
        return this;
    }

    /**
     * Gimbal command 156 with a null payload. withBeepEnabled reuses 156 with an empty array.
     */
    @Override
    public final CameraCommandBuilder withFlash() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 156;
        setData(null);
        return this;
    }

    /**
     * A single mode byte for gimbal command 155, cut to the low eight bits of mode.
     */
    @Override
    public final CameraCommandBuilder withFocusMode(int mode) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 155;
        setData(new byte[]{(byte) mode});
        return this;
    }

    /**
     * The low byte of the channel function value under gimbal command 118. withTimedDisplay uses
     * 119 and adds a second value byte.
     */
    @Override
    public final CameraCommandBuilder withDisplayConfig(ChannelFunction channelFunction) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 118;
        setData(new byte[]{(byte) (channelFunction.getValue() & 255)});
        return this;
    }

    /**
     * Gimbal command 186 with a null payload; it is the only builder here that uses this id.
     */
    @Override
    public final CameraCommandBuilder withBrightness() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 186;
        setData(null);
        return this;
    }

    /**
     * This is the SATURATION form of command 227, with the same [parameter, lens, value] layout
     * and one-byte narrowing of value.
     */
    @Override
    public final CameraCommandBuilder withIndexedInput(int value, CameraLensType2 cameraLensType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 227;
        setData(new byte[]{(byte) CameraParam.SATURATION.ordinal(), (byte) cameraLensType.getValue(), (byte) value});
        return this;
    }

    /**
     * Command 178 is built three ways: with a MediaInfo value here, with null in withVersion, and
     * with a DehazeStatus value in withOsdConfig.
     */
    @Override
    public final CameraCommandBuilder withMediaInfo(MediaInfo mediaInfoType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 178;
        setData(new byte[]{(byte) mediaInfoType.getValue()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withMute() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 162;
        setData(null);
        return this;
    }

    /**
     * NightFps.getValue() goes out as a single byte. Command 200 also appears in withGain (null
     * payload) and in the gimbal-bound withTrackConfig.
     */
    @Override
    public final CameraCommandBuilder withCommandConfig(NightFps nightFps) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 200;
        setData(new byte[]{(byte) nightFps.getValue()});
        return this;
    }

    /**
     * This is the SHUTTER form of command 227. The third byte is the LensOption ordinal rather
     * than a number.
     */
    @Override
    public final CameraCommandBuilder withJoystickData(CameraLensType2 cameraLensType, LensOption lensOption) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 227;
        setData(new byte[]{(byte) CameraParam.SHUTTER.ordinal(), (byte) cameraLensType.getValue(), (byte) lensOption.ordinal()});
        return this;
    }

    /**
     * Under command 213 the payload is a fixed 2, the number of flags, then one byte per flag. For
     * example, [true, false, true] gives 02 03 01 00 01.
     */
    @Override
    public final CameraCommandBuilder withPhotoConfig(AITargetRecognitionTypeSelect aITargetRecognitionTypeSelect) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 213;
        byte[] header = new byte[2];
        header[0] = 2;
        List list = aITargetRecognitionTypeSelect.typeRecognitionSelectList;
        // The count byte is list.size() cast to a byte, so a list of 256 flags reports 0 while all
        // 256 flag bytes still follow.
        header[1] = (byte) list.size();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each Boolean becomes 1 or 0. A null element fails during unboxing with a
            // NullPointerException.
            arrayList.add(Byte.valueOf(((Boolean) iterator.next()).booleanValue() ? (byte) 1 : (byte) 0));
        }
        byte[] flags = CollectionsKt.toByteArray(arrayList);
        setData(ArraysKt.plus(header, flags));
        return this;
    }

    @Override
    public final CameraCommandBuilder withRecordAudio(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 195;
        setData(new byte[0]);
        return this;
    }

    /**
     * One of three builders, with withPalette and withBeep, that set needAck true and isResponse
     * false. All three send command 253 with an empty payload and so produce identical frames.
     */
    @Override
    public final CameraCommandBuilder withOverlay() {
        needAck = true;
        isResponse = false;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 253;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withKeyReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 237;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withRetryFlag(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 204;
        setData(new byte[]{});
        return this;
    }

    /**
     * A message-type-240 command that carries a size. toGimbal chooses the receiver, and for one
     * camera model it also switches the sender.
     */
    @Override
    public final CameraCommandBuilder withRetry(boolean toGimbal, long size, Integer model) {
        Log2.debugDefault(Log2.INSTANCE, "genCommonUpgradeStart, model:" + model, "SIYICameraCommonProtocol", 4);
        needAck = false;
        isResponse = true;
        messageType = 240;
        if (toGimbal) {
            // Only the A2MINI model id changes the sender to SIYI_FPV. No later builder sets it
            // back, so the constructor's sender is replaced for every later command built on this
            // instance.
            if (model != null && model.intValue() == CameraModel.A2MINI.getValue()) {
                setSenderId(CheckVerifyCodeResponseType.SIYI_FPV);
            }
            setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        } else {
            setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        }
        this.commandId = 32;
        // The long size is given a four-byte width by ByteArrayUtils.littleEndian, so the low byte
        // comes first in the payload.
        setData(ByteArrayUtils.littleEndian(size, 4));
        return this;
    }

    /**
     * Camera command 195 with a null payload. withRecordAudio sends 195 to the gimbal instead.
     */
    @Override
    public final CameraCommandBuilder withContrast() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 195;
        setData(null);
        return this;
    }

    /**
     * The flag is inverted on the wire: enabled sends 0 and disabled sends 1.
     */
    @Override
    public final CameraCommandBuilder withUsbEnabled(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 167;
        setData(new byte[]{enabled ? (byte) 0 : (byte) 1});
        return this;
    }

    /**
     * One of four builders that set isResponse false, and the only one of those that leaves
     * needAck false. It always goes to the gimbal and takes on the same A2MINI sender switch as
     * the other transfer builders.
     */
    @Override
    public final CameraCommandBuilder withGridValue(Integer model) {
        needAck = false;
        isResponse = false;
        messageType = 240;
        if (model != null && model.intValue() == CameraModel.A2MINI.getValue()) {
            setSenderId(CheckVerifyCodeResponseType.SIYI_FPV);
        }
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 4;
        setData(null);
        return this;
    }

    /**
     * Two bytes under command 194: the screen type ordinal, then 1 or 0 for the status.
     * withEncoderConfig uses the same layout under 179.
     */
    @Override
    public final CameraCommandBuilder withUploadConfig(CameraScreenStatusInfo cameraScreenStatusInfo) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 194;
        boolean enabled = cameraScreenStatusInfo.status;
        CameraScreenType cameraScreenType = cameraScreenStatusInfo.cameraScreenType;
        // Only the second byte depends on the status, so the conditional just picks between
        // [ordinal, 1] and [ordinal, 0].
        setData(enabled ? new byte[]{(byte) cameraScreenType.ordinal(), (byte) 1} : new byte[]{(byte) cameraScreenType.ordinal(), (byte) 0});
        return this;
    }

    /**
     * A single byte under command 131; the index is narrowed, so index 256 is sent as 0.
     */
    @Override
    public final CameraCommandBuilder withIndex(int index) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 131;
        setData(new byte[]{(byte) index});
        return this;
    }

    @Override
    public final CameraCommandBuilder withEncodingParams(int width, int height, boolean enabled, int bitrate, int frameRate) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 170;
        setData(new byte[]{});
        return this;
    }

    /**
     * This is the METER_MODEL form of command 227, with the MeterModel ordinal as the third byte.
     */
    @Override
    public final CameraCommandBuilder withAlarmConfig(CameraLensType2 cameraLensType, MeterModel batteryListener) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 227;
        setData(new byte[]{(byte) CameraParam.METER_MODEL.ordinal(), (byte) cameraLensType.getValue(), (byte) batteryListener.ordinal()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withBeepEnabled(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 156;
        setData(enabled ? new byte[]{} : new byte[]{});
        return this;
    }

    /**
     * This has the same two-byte layout as withUploadConfig but goes out under command 179.
     */
    @Override
    public final CameraCommandBuilder withEncoderConfig(CameraScreenStatusInfo cameraScreenStatusInfo) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 179;
        boolean enabled = cameraScreenStatusInfo.status;
        CameraScreenType cameraScreenType = cameraScreenStatusInfo.cameraScreenType;
        setData(enabled ? new byte[]{(byte) cameraScreenType.ordinal(), (byte) 1} : new byte[]{(byte) cameraScreenType.ordinal(), (byte) 0});
        return this;
    }

    @Override
    public final CameraCommandBuilder withAudioEnabled(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 163;
        setData(new byte[0]);
        return this;
    }

    /**
     * One lens byte under command 209. withWatchParam sends the same layout under 208.
     */
    @Override
    public final CameraCommandBuilder withIndexParam(CameraLensType2 cameraLensType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 209;
        setData(new byte[]{(byte) cameraLensType.getValue()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withStabilization(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 129;
        setData(new byte[]{});
        return this;
    }

    @Override
    public final CameraCommandBuilder withGainEnabled(boolean enabled) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * The VideoOutputType ordinal is sent, so reordering that enum changes the byte.
     */
    @Override
    public final CameraCommandBuilder withTransfer(VideoOutputType transferMode) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 197;
        setData(new byte[]{(byte) transferMode.ordinal()});
        return this;
    }

    /**
     * Command 178 with a null payload; see withMediaInfo for the other payloads this id carries.
     */
    @Override
    public final CameraCommandBuilder withVersion() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 178;
        setData(null);
        return this;
    }

    /**
     * Command 116 with a null payload. withDeviceInfo uses the next id, 117, with a 12-byte
     * payload.
     */
    @Override
    public final CameraCommandBuilder withReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 116;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withKey(int key) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 241;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withAlarm() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withUploadReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 239;
        setData(null);
        return this;
    }

    /**
     * Gimbal command 127 with a null payload; the receiver and message type are set as in the
     * other gimbal builders.
     */
    @Override
    public final CameraCommandBuilder withInput() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 127;
        setData(null);
        return this;
    }

    /**
     * Command 229 with the lens value and then the IspMode ordinal, one byte longer than
     * withCommand.
     */
    @Override
    public final CameraCommandBuilder withVersionedRequest(CameraLensType2 cameraLensType, IspMode ispMode) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 229;
        setData(new byte[]{(byte) cameraLensType.getValue(), (byte) ispMode.ordinal()});
        return this;
    }

    /**
     * Camera command 160 with a null payload, the same id that withRange sends with two mode
     * bytes.
     */
    @Override
    public final CameraCommandBuilder withSync() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 160;
        setData(null);
        return this;
    }

    /**
     * Gimbal command 123 with a null payload; no other builder here uses this id.
     */
    @Override
    public final CameraCommandBuilder withClear() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 123;
        setData(null);
        return this;
    }

    /**
     * This uses message type 240 like the transfer builders, but it always goes to the camera and
     * never changes the sender.
     */
    @Override
    public final CameraCommandBuilder withNoOp() {
        needAck = false;
        isResponse = true;
        messageType = 240;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 1;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withOff() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 172;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withCacheUse(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 122;
        if (enabled) {
            setData(new byte[0]);
        } else {
            setData(new byte[0]);
        }
        return this;
    }

    /**
     * Identical to withJoystick and withWait: gimbal command 126 with an empty array.
     */
    @Override
    public final CameraCommandBuilder withRotation() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 126;
        setData(new byte[0]);
        return this;
    }

    /**
     * Gimbal command 157 with null, while withZoomEnabled sends the same id with an empty array.
     */
    @Override
    public final CameraCommandBuilder withEncoder() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 157;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withOutput(ThermalEnvironmentCaliParameter thermalEnvironmentCaliParameter) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 234;
        int distance = (int) (thermalEnvironmentCaliParameter.targetDistance * 100.0f);
        int emissivity = (int) (thermalEnvironmentCaliParameter.targetEmissivity * 100.0f);
        int humidity = (int) (thermalEnvironmentCaliParameter.ambientHumidity * 100.0f);
        int ambientTemperature = (int) (thermalEnvironmentCaliParameter.atmosphericTemp * 100.0f);
        setData(new byte[]{});
        return this;
    }

    @Override
    public final CameraCommandBuilder withVolume(int volume) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 7;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withHeaderData(int x1, int y1, int x2, int y2, CameraRenderState state) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 139;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withRetryReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 231;
        setData(null);
        return this;
    }

    /**
     * Gimbal command 121 with null. withUnlock uses a different id, 199, with an empty array.
     */
    @Override
    public final CameraCommandBuilder withLock() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 121;
        setData(null);
        return this;
    }

    /**
     * The layout is index as a 16-bit low-byte-first value, then the chunk, under command 9. For
     * example, index 513 gives 01 02. A null chunk fails at chunk.length.
     */
    @Override
    public final CameraCommandBuilder withIndexedData(int index, byte[] chunk) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 9;
        byte[] payload = new byte[chunk.length + 2];
        payload[0] = (byte) (index & 255);
        payload[1] = (byte) ((index >>> 8) & 255);
        setData(payload);
        ByteArrayUtils.copyBytes(chunk, 2, payload, chunk.length);
        return this;
    }

    @Override
    public final CameraCommandBuilder withLightEnabled(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 134;
        setData(new byte[]{});
        return this;
    }

    @Override
    public final CameraCommandBuilder withNetworkReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 190;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withModeFlag(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 141;
        setData(new byte[]{});
        return this;
    }

    /**
     * One DehazeStatus value byte under command 178, shared with withMediaInfo and withVersion.
     */
    @Override
    public final CameraCommandBuilder withOsdConfig(DehazeStatus dehazeStatus) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 178;
        setData(new byte[]{(byte) dehazeStatus.getValue()});
        return this;
    }

    /**
     * WHITE_LIGHT's ordinal, then the level as one byte, under command 211.
     */
    @Override
    public final CameraCommandBuilder withVolumeLevel(int level) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 211;
        setData(new byte[]{(byte) DeviceInfoType.WHITE_LIGHT.ordinal(), (byte) level});
        return this;
    }

    /**
     * INFRARED_LIGHT's ordinal, then the level byte, mirroring withVolumeLevel for the other
     * light.
     */
    @Override
    public final CameraCommandBuilder withWidth(int level) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 211;
        setData(new byte[]{(byte) DeviceInfoType.INFRARED_LIGHT.ordinal(), (byte) level});
        return this;
    }

    /**
     * The CalibrationMode ordinal under command 235. withVolumeReset sends 235 with a null
     * payload.
     */
    @Override
    public final CameraCommandBuilder withGridConfig(CalibrationMode calibrationMode) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 235;
        setData(new byte[]{(byte) calibrationMode.ordinal()});
        return this;
    }

    /**
     * WHITE_LIGHT's ordinal alone under command 211, the counterpart of withDisplay for infrared.
     */
    @Override
    public final CameraCommandBuilder withTransferReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 211;
        setData(new byte[]{(byte) DeviceInfoType.WHITE_LIGHT.ordinal()});
        return this;
    }

    /**
     * The payload under command 254 depends on the capture mode. SINGLE sends one mode byte, and
     * BURST sends the mode byte plus a 16-bit count.
     */
    @Override
    public final CameraCommandBuilder withNetwork(AdvancedTakePictureParam advancedTakePictureParam) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 254;
        byte[] payload;
        // A null mode throws NullPointerException at the switch. The default branch throws
        // NoWhenBranchMatchedException for any constant outside these four.
        switch (advancedTakePictureParam.mode) {
            case SINGLE:
                payload = new byte[]{(byte) CaptureMode.SINGLE.getValue()};
                break;
            case BURST: {
                payload = null;
                BurstConfig burst = advancedTakePictureParam.burst;
                // BURST without a burst config leaves the payload null, like INTERVAL and
                // CONTINUOUS. A count of 300 is sent as 2C 01.
                if (burst != null) {
                    payload = new byte[3];
                    payload[0] = (byte) CaptureMode.BURST.getValue();
                    int count = burst.count;
                    payload[1] = (byte) (count & 255);
                    payload[2] = (byte) ((count >>> 8) & 255);
                }
                break;
            }
            case INTERVAL:
                payload = null;
                break;
            case CONTINUOUS:
                payload = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        setData(payload);
        return this;
    }

    /**
     * x and y each go out as 16-bit low-byte-first values, followed by the state ordinal. For
     * example, x 1920 and y 1080 give 80 07 38 04.
     */
    @Override
    public final CameraCommandBuilder withFlashData(int x, int y, CameraRenderState state) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 138;
        setData(new byte[]{(byte) (x & 255), (byte) ((x >>> 8) & 255), (byte) (y & 255), (byte) ((y >>> 8) & 255), (byte) state.ordinal()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withVolumeReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 235;
        setData(null);
        return this;
    }

    /**
     * One AIModelType value byte under command 169. withNext sends 169 with a null payload.
     */
    @Override
    public final CameraCommandBuilder withTrackingConfig(AIModelType aIModelType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 169;
        setData(new byte[]{(byte) aIModelType.getValue()});
        return this;
    }

    /**
     * Camera command 200 with null, the same id that withCommandConfig sends with a NightFps byte.
     */
    @Override
    public final CameraCommandBuilder withGain() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 200;
        setData(null);
        return this;
    }

    /**
     * Identical to withJoystick and withRotation: gimbal command 126 with an empty array.
     */
    @Override
    public final CameraCommandBuilder withWait() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 126;
        setData(new byte[0]);
        return this;
    }

    /**
     * The caller's bytes are handed to setData as they are, with no framing added. A null argument
     * passes null on unchanged.
     */
    @Override
    public final CameraCommandBuilder withRawData(byte[] payload) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 6;
        setData(payload);
        return this;
    }

    /**
     * One lens byte under command 208. withIndexParam sends the same layout under 209.
     */
    @Override
    public final CameraCommandBuilder withWatchParam(CameraLensType2 cameraLensType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 208;
        setData(new byte[]{(byte) cameraLensType.getValue()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withWatch() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 148;
        setData(null);
        return this;
    }

    /**
     * Command 35 carries a 16-bit low-byte-first index, then the data bytes. Routing and the
     * A2MINI sender switch match withRetry, and a null data array fails at data.length.
     */
    @Override
    public final CameraCommandBuilder withPacket(boolean toGimbal, int index, byte[] data, Integer model) {
        needAck = false;
        isResponse = true;
        messageType = 240;
        if (toGimbal) {
            if (model != null && model.intValue() == CameraModel.A2MINI.getValue()) {
                setSenderId(CheckVerifyCodeResponseType.SIYI_FPV);
            }
            setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        } else {
            setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        }
        commandId = 35;
        byte[] payload = new byte[data.length + 2];
        payload[0] = (byte) (index & 255);
        payload[1] = (byte) ((index >>> 8) & 255);
        ByteArrayUtils.copyBytes(data, 2, payload, data.length);
        setData(payload);
        return this;
    }

    /**
     * Gimbal command 180 with null. withInputReset sends 180 to the camera.
     */
    @Override
    public final CameraCommandBuilder withZoom() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 180;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withPacketReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 188;
        setData(null);
        return this;
    }

    /**
     * The lens value, then the value times ten as a 16-bit low-byte-first number, under command
     * 210.
     */
    @Override
    public final CameraCommandBuilder withSlotValue(CameraLensType2 cameraLensType, float value) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 210;
        // The cast truncates toward zero: 2.57 becomes 25 and is sent as 19 00, while -1.5 becomes
        // -15 and is sent as F1 FF.
        int scaled = (int) (value * 10);
        setData(new byte[]{(byte) cameraLensType.getValue(), (byte) (scaled & 255), (byte) ((scaled >>> 8) & 255)});
        return this;
    }

    @Override
    public final CameraCommandBuilder withModeReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 140;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withRaw() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Camera command 180 with a null payload, the same id withZoom sends to the gimbal.
     */
    @Override
    public final CameraCommandBuilder withInputReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 180;
        setData(null);
        return this;
    }

    /**
     * This is the AWB_MODE form of command 227, with the AwbMode ordinal as the third byte.
     */
    @Override
    public final CameraCommandBuilder withTimestamp(AwbMode value, CameraLensType2 cameraLensType) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 227;
        setData(new byte[]{(byte) CameraParam.AWB_MODE.ordinal(), (byte) cameraLensType.getValue(), (byte) value.ordinal()});
        return this;
    }

    /**
     * LOAD sends 1. Any other state, null included, sends 0.
     */
    @Override
    public final CameraCommandBuilder withCameraSettings(LoadState loadState) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 174;
        setData(new byte[]{(byte) (loadState == LoadState.LOAD ? 1 : 0)});
        return this;
    }

    @Override
    public final CameraCommandBuilder withMultiRegion(int x1, int y1, int x2, int y2, int width, int height) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 132;
        setData(new byte[]{});
        return this;
    }

    @Override
    public final CameraCommandBuilder withPosition(float x, float y) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        float scale = 1000;
        int scaledX = (int) (x * scale);
        int scaledY = (int) (y * scale);
        commandId = 207;
        setData(new byte[]{});
        return this;
    }

    /**
     * Command 169 with null; see withTrackingConfig for the one-byte form of this id.
     */
    @Override
    public final CameraCommandBuilder withNext() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 169;
        setData(null);
        return this;
    }

    /**
     * Command 175 with null; withMode and withVideoEnabled send the same id with an empty array.
     */
    @Override
    public final CameraCommandBuilder withSnapshot() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 175;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withRawReset() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 213;
        setData(new byte[]{});
        return this;
    }

    @Override
    public final CameraCommandBuilder withUpload(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 213;
        setData(new byte[]{});
        return this;
    }

    @Override
    public final CameraCommandBuilder withPowerSave(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 202;
        setData(new byte[]{});
        return this;
    }

    /**
     * Has the same ack and response flags, command 253 and empty payload as withOverlay and
     * withBeep.
     */
    @Override
    public final CameraCommandBuilder withPalette(int x, int y, int style) {
        needAck = true;
        isResponse = false;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 253;
        setData(new byte[]{});
        return this;
    }

    /**
     * Command 133 with a null payload; no other builder here uses this id.
     */
    @Override
    public final CameraCommandBuilder withLaser() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 133;
        setData(null);
        return this;
    }

    /**
     * Identical to withOverlay and withPalette: it requests an ack and is not a response.
     */
    @Override
    public final CameraCommandBuilder withBeep() {
        needAck = true;
        isResponse = false;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 253;
        setData(new byte[]{});
        return this;
    }

    /**
     * The GimbalModeType ordinal under gimbal command 200, which camera-bound builders also use.
     */
    @Override
    public final CameraCommandBuilder withTrackConfig(GimbalModeType gimbalModeType) {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 200;
        setData(new byte[]{(byte) gimbalModeType.ordinal()});
        return this;
    }

    /**
     * This builds the same frame as withRestart and withExtraReset.
     */
    @Override
    public final CameraCommandBuilder withStopRecording() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 120;
        setData(new byte[]{});
        return this;
    }

    /**
     * Gimbal command 199 with an empty array, the counterpart id to withLock's 121.
     */
    @Override
    public final CameraCommandBuilder withUnlock() {
        needAck = false;
        isResponse = true;
        messageType = 17;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        commandId = 199;
        setData(new byte[]{});
        return this;
    }

    /**
     * Returns the constant 1 whatever the stream type or protocol version.
     */
    public final int getChannel() {
        return 1;
    }

    @Override
    public final CameraCommandBuilder withNetworkFlag(boolean enabled) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 191;
        setData(new byte[]{});
        return this;
    }

    /**
     * The ThermalGainMode ordinal as one byte under command 189.
     */
    @Override
    public final CameraCommandBuilder withPacketConfig(ThermalGainMode thermalGainMode) {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 189;
        setData(new byte[]{(byte) thermalGainMode.ordinal()});
        return this;
    }

    /**
     * Command 38 carries an eight-byte payload: the size, then the index, each as four bytes.
     * Routing and the A2MINI sender switch follow withRetry.
     */
    @Override
    public final CameraCommandBuilder withTimestampedPacket(boolean toGimbal, long size, int index, Integer model) {
        needAck = false;
        isResponse = true;
        messageType = 240;
        if (toGimbal) {
            if (model != null && model.intValue() == CameraModel.A2MINI.getValue()) {
                setSenderId(CheckVerifyCodeResponseType.SIYI_FPV);
            }
            setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        } else {
            setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        }
        this.commandId = 38;
        byte[] sizeBytes = ByteArrayUtils.littleEndian(size, 4);
        Log2 logger = Log2.INSTANCE;
        Log2.debugDefault(logger, "trans dataSizeData:" + ByteArrayUtils.toHexString(sizeBytes), null, 6);
        byte[] indexBytes = ByteArrayUtils.littleEndian(index, 4);
        // Takes the first four bytes of each encoding, so size 1024 and index 3 give 00 04 00 00
        // 03 00 00 00.
        byte[] payload = {sizeBytes[0], sizeBytes[1], sizeBytes[2], sizeBytes[3], indexBytes[0], indexBytes[1], indexBytes[2], indexBytes[3]};
        Log2.debugDefault(logger, "end trans total data: " + ByteArrayUtils.toHexString(payload), "SIYICameraCommonProtocol", 4);
        setData(payload);
        return this;
    }

    @Override
    public final CameraCommandBuilder withSlot() {
        needAck = false;
        isResponse = true;
        messageType = 22;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 196;
        setData(null);
        return this;
    }

    /**
     * Message type 240 to the gimbal, but unlike the other gimbal-bound 240 builders it never
     * switches the sender.
     */
    @Override
    public final CameraCommandBuilder withQuery() {
        needAck = false;
        isResponse = true;
        messageType = 240;
        commandId = 12;
        setReceiverId(CheckVerifyCodeResponseType.GIMBAL);
        setData(null);
        return this;
    }

    /**
     * A camera-bound 240 command whose single byte is the CAMERA_ISP category value.
     */
    @Override
    public final CameraCommandBuilder withSlotReset() {
        needAck = false;
        isResponse = true;
        messageType = 240;
        setReceiverId(CheckVerifyCodeResponseType.CAMERA);
        commandId = 59;
        setData(new byte[]{(byte) CameraParamCategory.CAMERA_ISP.getValue()});
        return this;
    }
}
