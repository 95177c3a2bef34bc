/*
 * Builds outgoing camera command packets. Each builder method writes the inherited fields of this
 * one instance (response flag, acknowledge flag, command id and payload) and returns the same
 * object, and toBytes then turns those fields into a framed byte array. The frame is a 4-byte
 * magic value, a flag byte, a 4-byte little-endian payload length, a 2-byte little-endian sequence
 * number, a 1-byte command id, a 4-byte checksum of those first 12 bytes, the payload, and a
 * 4-byte checksum of everything before it. Every builder overwrites the same fields, so the last
 * builder called before toBytes decides the packet, and one instance cannot build two commands at
 * once. No method here assigns sequenceNumber, so toBytes writes whatever value it holds. Many
 * builders encode enum arguments by ordinal, so reordering those enums changes the bytes on the
 * wire.
 */
package biz.selrevio.protocol.camera.siyi;

import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.camera.AIModelType;
import app.camera.AITargetRecognitionTypeSelect;
import app.camera.AdvancedTakePictureParam;
import app.camera.AwbMode;
import app.camera.CameraFrameType;
import app.camera.CameraParam;
import app.camera.PhotoResolutionData;
import app.camera.AiSuperResolutionMode;
import app.camera.CameraScreenStatusInfo;
import app.camera.ThermalEnvironmentCaliParameter;
import app.camera.ThermalGainMode;
import app.camera.CameraStatus;
import app.camera.GimbalModeKind;
import app.camera.ThermalTempCaliParameter;
import app.camera.CameraParamCategory;
import app.camera.ChannelFunction;
import app.camera.GimbalModeType;
import app.camera.VideoOutputType;
import app.camera.IspMode;
import app.camera.CalibrationCommand;
import app.camera.InstallAIModelConfig;
import app.camera.LoadState;
import app.camera.SerialBaudRateEntry;
import app.camera.MeterModel;
import app.camera.LensOption;
import app.camera.CalibrationMode;
import app.camera.CameraLensType2;
import camera.MediaInfo;
import app.camera.NightFps;
import app.camera.DehazeStatus;
import app.camera.CameraRenderState;
import camera.AIModelLoadType;
import util.ByteArrayUtils;

public final class SiyiCameraRequest extends CameraCommandBuilder {
    /**
     * Created once when the class loads and shared by all instances; toBytes reaches this codec
     * class only through its static computeCrc.
     */
    public static final SiyiPacketCodec COMMAND_INFO = new SiyiPacketCodec(27, 0);

    /**
     * Returns the frame's magic value. toBytes writes the same constant directly instead of
     * calling this method, so the two must change together. The value is above 2^31 (2147483648)
     * but below 2^32, which is why it is held in a long: as an int it would be negative.
     */
    @Override
    public final long getHead() {
        return 3148506709L;
    }

    /**
     * Adds 20 bytes of framing to the payload. The 4 magic, 1 flag, 4 length, 2 sequence, 1
     * command id and 4 header checksum bytes make the 16 bytes before the payload, and 4 trailing
     * checksum bytes follow it. A 3-byte payload therefore gives a 23-byte packet, and an empty
     * one gives 20. toBytes sizes its buffer from this value, so the value must match the layout
     * written there.
     */
    @Override
    public final int getTotalLength() {
        return dataLength + 20;
    }

    /**
     * Matches the four magic bytes that toBytes writes first.
     */
    @Override
    public final int getHeadLength() {
        return 4;
    }

    /**
     * Sends a header-only command with a null payload. toBytes then skips the payload copy, so
     * when dataLength is zero the trailing checksum sits right after the header at offset 16.
     */
    @Override
    public final CameraCommandBuilder withReset() {
        isResponse = true;
        needAck = false;
        commandId = 186;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withIdle() {
        isResponse = true;
        needAck = false;
        commandId = 128;
        setData(null);
        return this;
    }

    /**
     * Command 169 is also used by withTrackingConfig, which adds a one-byte model value; here the
     * payload is null.
     */
    @Override
    public final CameraCommandBuilder withMute() {
        isResponse = true;
        needAck = false;
        commandId = 169;
        setData(null);
        return this;
    }

    /**
     * Command 175 is also used by withVideoEnabled and withQuickStart, which pass an empty array
     * instead of null. toBytes skips copyInto for a null payload but still runs it for an empty
     * one.
     */
    @Override
    public final CameraCommandBuilder withSnapshot() {
        isResponse = true;
        needAck = false;
        commandId = 175;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withRefresh() {
        isResponse = true;
        needAck = false;
        commandId = 162;
        setData(null);
        return this;
    }

    /**
     * Shares command id 213 with withPhotoConfig, withQueueReset and withUpload. Here the payload
     * is an empty array, while withQueueReset passes null and withPhotoConfig a list of flags.
     */
    @Override
    public final CameraCommandBuilder withOff() {
        isResponse = true;
        needAck = false;
        commandId = 213;
        setData(new byte[]{});
        return this;
    }

    @Override
    public final CameraCommandBuilder withZoom() {
        isResponse = true;
        needAck = false;
        commandId = 172;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withUpdate() {
        isResponse = true;
        needAck = false;
        commandId = 239;
        setData(null);
        return this;
    }

    /**
     * Shares command id 201 with withPowerSave; this one sends a null payload, that one an empty
     * array.
     */
    @Override
    public final CameraCommandBuilder withWhiteBalance() {
        isResponse = true;
        needAck = false;
        commandId = 201;
        setData(null);
        return this;
    }

    /**
     * Shares command id 174 with withCameraSettings, which adds a single load-state byte.
     */
    @Override
    public final CameraCommandBuilder withTarget() {
        isResponse = true;
        needAck = false;
        commandId = 174;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withStabilization(boolean enable) {
        isResponse = true;
        needAck = false;
        commandId = 191;
        setData(new byte[]{});
        return this;
    }

    /**
     * Shares command id 202 with withUsbEnabled; only the null-versus-empty payload differs.
     */
    @Override
    public final CameraCommandBuilder withSlot() {
        isResponse = true;
        needAck = false;
        commandId = 202;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withYaw() {
        isResponse = true;
        needAck = false;
        commandId = 194;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withZoomSpeed(int speed) {
        isResponse = true;
        needAck = false;
        commandId = 241;
        setData(new byte[]{});
        return this;
    }

    /**
     * Two-byte payload under command 229. The lens byte comes from getValue() and the ISP byte
     * from the IspMode ordinal. withCommand sends the same command with only the lens byte, so the
     * two packets differ in payload length and in this second byte. A null argument throws
     * NullPointerException before any field changes.
     */
    @Override
    public final CameraCommandBuilder withVersionedRequest(CameraLensType2 cameraLensType, IspMode param) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[2];
        dataBytes[0] = (byte) cameraLensType.getValue();
        dataBytes[1] = (byte) param.ordinal();
        commandId = 229;
        setData(dataBytes);
        return this;
    }

    @Override
    public final CameraCommandBuilder withAlarm() {
        isResponse = true;
        needAck = false;
        commandId = 130;
        setData(null);
        return this;
    }

    /**
     * Command 227 carries a three-byte parameter write that several builders share. Byte 0 is a
     * CameraParam ordinal choosing the setting, byte 1 the lens ordinal and byte 2 the value, here
     * the MeterModel ordinal. The lens goes out as ordinal(), not the getValue() used by
     * withCommand and withStorage, so the two encodings agree only if the enum's values run from
     * zero in declaration order.
     */
    @Override
    public final CameraCommandBuilder withAlarmConfig(CameraLensType2 cameraLensType, MeterModel value) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[3];
        dataBytes[0] = (byte) CameraParam.METER_MODEL.ordinal();
        dataBytes[1] = (byte) cameraLensType.ordinal();
        dataBytes[2] = (byte) value.ordinal();
        commandId = 227;
        setData(dataBytes);
        return this;
    }

    @Override
    public final CameraCommandBuilder withBeep() {
        isResponse = true;
        needAck = false;
        commandId = 180;
        setData(null);
        return this;
    }

    /**
     * Same command 229 as withVersionedRequest but with only the lens byte. getValue() is cast
     * straight to a byte, so a value above 255 keeps only its low 8 bits.
     */
    @Override
    public final CameraCommandBuilder withCommand(CameraLensType2 cameraLensType) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[1];
        dataBytes[0] = (byte) cameraLensType.getValue();
        commandId = 229;
        setData(dataBytes);
        return this;
    }

    /**
     * CONTRAST variant of the 227 layout. id is cast to a byte, so only 0..255 goes out unchanged:
     * 300 would be sent as 44 (300 - 256).
     */
    @Override
    public final CameraCommandBuilder withIndexedParam(int id, CameraLensType2 cameraLensType) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[3];
        dataBytes[0] = (byte) CameraParam.CONTRAST.ordinal();
        dataBytes[1] = (byte) cameraLensType.ordinal() ;
        dataBytes[2] = (byte) id;
        commandId = 227;
        setData(dataBytes);
        return this;
    }

    /**
     * EXPOSURE_COMPENSATION variant. A negative id keeps its two's-complement low byte, so -1
     * becomes 0xFF, and the receiver sees only that one byte.
     */
    @Override
    public final CameraCommandBuilder withQueryParam(int id, CameraLensType2 cameraLensType) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[3];
        dataBytes[0] = (byte) CameraParam.EXPOSURE_COMPENSATION.ordinal();
        dataBytes[1] = (byte) cameraLensType.ordinal() ;
        dataBytes[2] = (byte) id;
        commandId = 227;
        setData(dataBytes);
        return this;
    }

    /**
     * Command 225 with the lens getValue() as its single payload byte, not the ordinal used by the
     * 227 builders.
     */
    @Override
    public final CameraCommandBuilder withStorage(CameraLensType2 cameraLensType) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[1];
        dataBytes[0] = (byte) cameraLensType.getValue();
        commandId = 225;
        setData(dataBytes);
        return this;
    }

    /**
     * BRIGHTNESS variant of the 227 layout; the value byte is the raw id rather than an enum
     * ordinal.
     */
    @Override
    public final CameraCommandBuilder withParameter(int id, CameraLensType2 cameraLensType) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[3];
        dataBytes[0] = (byte) CameraParam.BRIGHTNESS.ordinal();
        dataBytes[1] = (byte) cameraLensType.ordinal() ;
        dataBytes[2] = (byte) id;
        commandId = 227;
        setData(dataBytes);
        return this;
    }

    /**
     * AWB_MODE variant. The AwbMode ordinal goes in the value byte, after the lens byte, even
     * though the arguments arrive in the opposite order.
     */
    @Override
    public final CameraCommandBuilder withTimestamp(AwbMode value, CameraLensType2 cameraLensType) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[3];
        dataBytes[0] = (byte) CameraParam.AWB_MODE.ordinal();
        dataBytes[1] = (byte) cameraLensType.ordinal() ;
        dataBytes[2] = (byte) value.ordinal();
        commandId = 227;
        setData(dataBytes);
        return this;
    }

    /**
     * ISO_VAL variant of the 227 layout; the value byte is the ordinal of the SerialBaudRateEntry
     * argument.
     */
    @Override
    public final CameraCommandBuilder withSubCommand(CameraLensType2 cameraLensType, SerialBaudRateEntry value) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[3];
        dataBytes[0] = (byte) CameraParam.ISO_VAL.ordinal();
        dataBytes[1] = (byte) cameraLensType.ordinal() ;
        dataBytes[2] = (byte) value.ordinal();
        commandId = 227;
        setData(dataBytes);
        return this;
    }

    /**
     * SATURATION variant, with id passed as the raw value byte and narrowed to its low 8 bits.
     */
    @Override
    public final CameraCommandBuilder withIndexedInput(int id, CameraLensType2 cameraLensType) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[3];
        dataBytes[0] = (byte) CameraParam.SATURATION.ordinal();
        dataBytes[1] = (byte) cameraLensType.ordinal() ;
        dataBytes[2] = (byte) id;
        commandId = 227;
        setData(dataBytes);
        return this;
    }

    /**
     * SHUTTER variant; the LensOption ordinal is the value byte.
     */
    @Override
    public final CameraCommandBuilder withJoystickData(CameraLensType2 cameraLensType, LensOption value) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[3];
        dataBytes[0] = (byte) CameraParam.SHUTTER.ordinal();
        dataBytes[1] = (byte) cameraLensType.ordinal() ;
        dataBytes[2] = (byte) value.ordinal();
        commandId = 227;
        setData(dataBytes);
        return this;
    }

    @Override
    public final CameraCommandBuilder withContrast() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withBrightness() {
        isResponse = true;
        needAck = false;
        commandId = 205;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withPhotoConfig(AITargetRecognitionTypeSelect targetRecTypeSelect) {
        isResponse = true;
        needAck = false;
        commandId = 213;
        byte[] dataBytes = new byte[2];
        // Fixed leading byte 2, followed by a count byte and then one byte per flag.
        dataBytes[0] = 2;
        List<Boolean> selectList = targetRecTypeSelect.typeRecognitionSelectList;
        // The count is cast to a byte, so a list longer than 255 reports a wrapped count while
        // every flag is still appended.
        dataBytes[1] = (byte) selectList.size();
        List<Byte> typeRecognitionSelectList = new ArrayList<>();
        // Each Boolean is unboxed by the conditional, so a null entry throws NullPointerException.
        // For [true, false, true] the flags become 1, 0, 1 and the full payload is {2, 3, 1, 0,
        // 1}.
        for (Boolean item : selectList) {
            typeRecognitionSelectList.add((byte)(item?1:0));
        }
        byte[] recognitionSelectListByteArray = CollectionsKt.toByteArray(typeRecognitionSelectList);
        // ArraysKt.plus returns a new array holding the two-byte prefix followed by the flag
        // bytes.
        setData(ArraysKt.plus(dataBytes, recognitionSelectListByteArray));
        return this;
    }

    @Override
    public final CameraCommandBuilder withEncoderConfig(CameraScreenStatusInfo encoderConfig) {
        return this;
    }

    @Override
    public final CameraCommandBuilder withInputReset() {
        return this;
    }

    @Override
    public final CameraCommandBuilder withTimestampedPacket(boolean flag, long value, int index, Integer extra) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withDisplayData(PhotoResolutionData resolution, CameraFrameType frameType) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withAutoCalibration() {
        isResponse = true;
        needAck = false;
        commandId = 160;
        setData(null);
        return this;
    }

    /**
     * One byte from AIModelType.getValue() under command 169, the same id that withMute sends with
     * no payload.
     */
    @Override
    public final CameraCommandBuilder withTrackingConfig(AIModelType param) {
        isResponse = true;
        needAck = false;
        byte[] dataBytes = new byte[1];
        dataBytes[0] = (byte) param.getValue();
        commandId = 169;
        setData(dataBytes);
        return this;
    }

    @Override
    public final CameraCommandBuilder withRecordingMode(int param) {
        // Chooses the command id by camera model. If param equals the getValue() of ZT_AD, MT11,
        // ZT_3 or SUPER_MINI, the id is 198, and any other value gives 159; passing
        // CameraModel.MT11.getValue() therefore gives 198. Both branches send an empty payload.
        if (param == CameraModel.ZT_AD.getValue() ||
            param == CameraModel.MT11.getValue() ||
            param == CameraModel.ZT_3.getValue() ||
            param == CameraModel.SUPER_MINI.getValue()) {
            isResponse = true;
            needAck = false;
            commandId = 198;
            setData(new byte[0]);
        } else {
            isResponse = true;
            needAck = false;
            commandId = 159;
            setData(new byte[0]);
        }
        return this;
    }

    @Override
    public final CameraCommandBuilder withVideoEnabled(boolean param) {
        isResponse = true;
        needAck = false;
        commandId = 175;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withAudioEnabled(boolean param) {
        isResponse = true;
        needAck = false;
        commandId = 163;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withEncodingParams(int sharpness, int contrast, boolean enableEncoding, int quality, int bitrate) {
        isResponse = true;
        needAck = false;
        commandId = 170;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withNext() {
        isResponse = true;
        needAck = false;
        commandId = 116;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withLedEnabled(boolean param) {
        isResponse = true;
        needAck = false;
        commandId = 134;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withQuery() {
        isResponse = true;
        needAck = false;
        commandId = 207;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withGainEnabled(boolean param) {
        isResponse = true;
        needAck = false;
        commandId = 129;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withPowerSave(boolean param) {
        isResponse = true;
        needAck = false;
        commandId = 201;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withUsbEnabled(boolean param) {
        isResponse = true;
        needAck = false;
        commandId = 202;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withLaser() {
        isResponse = true;
        needAck = false;
        commandId = 133;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withRecordAudio(boolean param) {
        isResponse = true;
        needAck = false;
        commandId = 195;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withLightEnabled(boolean param) {
        isResponse = true;
        needAck = false;
        commandId = 167;
        setData(new byte[0]);
        return this;
    }

    /**
     * Width and height each become one byte holding only their low 8 bits, so values above 255 do
     * not survive: 1920 (0x780) would be sent as 0x80.
     */
    @Override
    public final CameraCommandBuilder withResolution(int width, int height) {
        isResponse = true;
        needAck = false;
        commandId = 154;
        setData(new byte[]{(byte) width, (byte) height});
        return this;
    }

    @Override
    public final CameraCommandBuilder withIndex(int param) {
        isResponse = true;
        needAck = false;
        commandId = 155;
        // Single-byte payload: param narrowed to 8 bits under command 155.
        setData(new byte[]{(byte) param});
        return this;
    }

    /**
     * Same two-byte width-then-height layout as withResolution, under command 147, with the same
     * 8-bit narrowing.
     */
    @Override
    public final CameraCommandBuilder withSize(int width, int height) {
        isResponse = true;
        needAck = false;
        commandId = 147;
        setData(new byte[]{(byte) width, (byte) height});
        return this;
    }

    @Override
    public final CameraCommandBuilder withFocusMode(int param) {
        isResponse = true;
        needAck = false;
        commandId = 153;
        // Single-byte payload under command 153; values outside -128..255 wrap to their low 8
        // bits.
        setData(new byte[]{(byte) param});
        return this;
    }

    @Override
    public final CameraCommandBuilder withOffset(int idrFrameInterval, int frameRateControl) {
        isResponse = true;
        needAck = false;
        commandId = 151;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withWatchValue(int param) {
        isResponse = true;
        needAck = false;
        commandId = 165;
        // Single-byte payload under command 165, narrowed the same way as the other one-byte
        // builders.
        setData(new byte[]{(byte) param});
        return this;
    }

    @Override
    public final CameraCommandBuilder withZoomLevel(int param) {
        isResponse = true;
        needAck = false;
        commandId = 152;
        // Single-byte payload under command 152.
        setData(new byte[]{(byte) param});
        return this;
    }

    @Override
    public final CameraCommandBuilder withKey(int param) {
        isResponse = true;
        needAck = false;
        commandId = 241;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withUnlock() {
        isResponse = true;
        needAck = false;
        commandId = 199;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withExtra() {
        isResponse = true;
        needAck = false;
        commandId = 182;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withChannel(int param) {
        isResponse = true;
        needAck = false;
        commandId = 131;
        // Single-byte payload under command 131.
        setData(new byte[]{(byte) param});
        return this;
    }

    @Override
    public final CameraCommandBuilder withUploadConfig(CameraScreenStatusInfo encoderConfig) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withNamedFlag(String content, boolean isProperty) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withCameraSettings(LoadState loadState) {
        isResponse = true;
        needAck = false;
        commandId = 174;
        // Sends 1 when loadState is LOAD and 0 for any other state. Because == compares
        // references, a null state also gives 0 instead of throwing.
        setData(new byte[]{(byte) (loadState== LoadState.LOAD?1:0)});
        return this;
    }

    @Override
    public final CameraCommandBuilder withUploadReset() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withGridValue(Integer value) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withRetry(boolean isPrefetch, long bandwidthLimit, Integer maxBitRate) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withPacketConfig(ThermalGainMode mode) {
        isResponse = true;
        needAck = false;
        commandId = 189;
        // The ThermalGainMode ordinal becomes the only payload byte, and a null mode throws
        // NullPointerException.
        setData(new byte[]{(byte) mode.ordinal()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withQueueReset() {
        isResponse = true;
        needAck = false;
        commandId = 213;
        // Command 213 with a null payload, unlike withOff and withUpload, which send an empty
        // array under the same id.
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder buildStatus() {
        isResponse = true;
        needAck = false;
        // Header-only status command, id 238, with no payload bytes.
        commandId = 238;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withLock() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withRetryFlag(boolean param) {
        isResponse = true;
        needAck = false;
        commandId = 183;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withExposureConfig(InstallAIModelConfig aiModelConfig) {
        isResponse = true;
        needAck = false;
        commandId = 241;

        // The payload starts with three zero bytes, then the task type and load type, each taken
        // from getValue() and narrowed to one byte.
        ArrayList<Byte> arrayData = new ArrayList<>();
        arrayData.add((byte)0);
        arrayData.add((byte)0);
        arrayData.add((byte)0);
        arrayData.add((byte)aiModelConfig.taskType.getValue());
        AIModelLoadType loadType = aiModelConfig.loadType;
        arrayData.add((byte)loadType.getValue());

        if (loadType == AIModelLoadType.BUILT_IN) {
            arrayData.addAll(ArraysKt.asList(new byte[]{}));
            arrayData.addAll(ArraysKt.asList(new byte[]{}));
            arrayData.addAll(ArraysKt.asList(new byte[]{}));

            // In the BUILT_IN branch the five leading bytes are followed by 32 bytes each set to 1
            // and then 8 zero bytes, so the payload is 45 bytes.
            byte[] configNameBuffer = new byte[32];
            Arrays.fill(configNameBuffer, (byte)1);
            arrayData.addAll(ArraysKt.asList(configNameBuffer));

            // A new byte array starts zeroed, so this adds eight zero bytes.
            byte[] passwordBuffer = new byte[8];
            arrayData.addAll(ArraysKt.asList(passwordBuffer));
        } else {
            // null-terminated strings
            byte[] modelNameBytes = ByteArrayUtils.toBytes(aiModelConfig.version);
            // copyOf pads the extra slot with zero, so the version string goes out as its bytes
            // followed by one zero terminator; the explicit assignment keeps the terminator even
            // if the padding changes.
            byte[] modelNameBuffer = Arrays.copyOf(modelNameBytes, modelNameBytes.length + 1);
            modelNameBuffer[modelNameBuffer.length - 1] = 0;
            arrayData.addAll(ArraysKt.asList(modelNameBuffer));

            // The file name is written the same way, right after the version's terminator, so its
            // offset depends on the version's byte length.
            byte[] configFileNameBytes = ByteArrayUtils.toBytes(aiModelConfig.fileName);
            byte[] configFileNameBuffer = Arrays.copyOf(configFileNameBytes, configFileNameBytes.length + 1);
            configFileNameBuffer[configFileNameBuffer.length - 1] = 0;
            arrayData.addAll(ArraysKt.asList(configFileNameBuffer));

            // The password follows with its own terminator; an empty password still contributes
            // one zero byte.
            byte[] passwordBytes = ByteArrayUtils.toBytes(aiModelConfig.password);
            byte[] passwordBuffer = Arrays.copyOf(passwordBytes, passwordBytes.length + 1);
            passwordBuffer[passwordBuffer.length - 1] = 0;
            arrayData.addAll(ArraysKt.asList(passwordBuffer));

            // The md5 bytes go out as toBytes returns them, with no terminator and no fixed
            // length, so the file size starts right after them.
            byte[] configFileMd5Bytes = ByteArrayUtils.toBytes(aiModelConfig.md5);
            arrayData.addAll(ArraysKt.asList(configFileMd5Bytes));

            // file size, little endian
            byte[] fileSizeBytes = new byte[8];
            // Example of the little-endian write: 1,000,000 (0x0F4240) becomes 40 42 0F 00 00 00
            // 00 00. Masking each shifted value keeps the sign-extending >> from leaking into any
            // byte.
            long value = aiModelConfig.fileSize;
            fileSizeBytes[0] = (byte)(value & 0xFF);
            fileSizeBytes[1] = (byte)((value >> 8) & 0xFF);
            fileSizeBytes[2] = (byte)((value >> 16) & 0xFF);
            fileSizeBytes[3] = (byte)((value >> 24) & 0xFF);
            fileSizeBytes[4] = (byte)((value >> 32) & 0xFF);
            fileSizeBytes[5] = (byte)((value >> 40) & 0xFF);
            fileSizeBytes[6] = (byte)((value >> 48) & 0xFF);
            fileSizeBytes[7] = (byte)((value >> 56) & 0xFF);
            arrayData.addAll(ArraysKt.asList(fileSizeBytes));
        }

        // toByteArray unboxes the list into the final payload, and both branches reach the single
        // setData call here.
        byte[] data = CollectionsKt.toByteArray(arrayData);
        setData(data);
        return this;
    }

    @Override
    public final CameraCommandBuilder withTransfer(VideoOutputType mode) {
        isResponse = true;
        needAck = false;
        commandId = 197;
        // The VideoOutputType ordinal is the only payload byte, under command 197.
        setData(new byte[]{(byte) mode.ordinal()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withMediaInfo(MediaInfo mediaInfo) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withWait() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withStopRecording() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withWidth(int width) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withClear() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withDisplayConfig(ChannelFunction displayConfig) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withSync() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withExtraReset() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withKeyFlag(int keyCode, boolean value) {
        isResponse = true;
        needAck = false;
        int scaledValue = keyCode * 100;
        commandId = 230;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withNoOp() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withOsdConfig(DehazeStatus osdConfig) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withOverlay() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withPause() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withPalette(int red, int green, int blue) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withCommandConfig(NightFps gainConfig) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withPosition(float roll, float yaw) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withSpeed(int speedMps) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withHome() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withVersion() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withPacket(boolean value, int idrFrameInterval, byte[] data, Integer frameRateControl) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withEncoder() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withMultiRegion(int cooldownConfig, int minTemp, int maxTemp, int contrast, int highTempROIX, int brightness) {
        isResponse = true;
        needAck = false;
        commandId = 132;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withRestart() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withIndexConfig(int baudRate, CalibrationCommand calibrationCommand) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withQuickStart() {
        isResponse = true;
        needAck = false;
        commandId = 175;
        setData(new byte[]{});
        return this;
    }

    @Override
    public final CameraCommandBuilder withPacketReset() {
        isResponse = true;
        needAck = false;
        commandId = 140;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withSensorConfig(GimbalModeKind mode) {
        isResponse = true;
        needAck = false;
        commandId = 206;
        setData(new byte[]{(byte) mode.ordinal()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withTrackConfig(GimbalModeType trackConfig) {
        isResponse = true;
        needAck = false;
        commandId = 200;
        setData(new byte[]{(byte) trackConfig.ordinal()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withDeviceInfo(Integer totalRam, String events, String outputWidth, String hdr, String text) {
        isResponse = true;
        needAck = false;
        commandId = 117;

        // The buffer is 20 bytes only when both text and totalRam are non-null. Otherwise it is 12
        // bytes and those two arguments are not encoded at all.
        byte[] data = new byte[(text != null && totalRam != null) ? 20 : 12];

        try {
            // each dotted version string becomes up to 4 bytes
            List<String> partsA = StringsKt.split(events, new String[]{"."}, false, 0);
            List<Byte> listA = new ArrayList<>();
            for (String item : partsA) {
                Integer number = StringsKt.toIntOrNull(item);
                listA.add(number != null ? (byte) number.intValue() : (byte) 0);
            }
            byte[] bytesA = CollectionsKt.toByteArray(listA);

            // outputWidth is parsed the same way for the second 4-byte slot.
            List<String> partsB = StringsKt.split(outputWidth, new String[]{"."}, false, 0);
            List<Byte> listB = new ArrayList<>();
            for (String item : partsB) {
                Integer number = StringsKt.toIntOrNull(item);
                listB.add(number != null ? (byte) number.intValue() : (byte) 0);
            }
            byte[] bytesB = CollectionsKt.toByteArray(listB);

            // hdr is parsed the same way for the third slot.
            List<String> partsC = StringsKt.split(hdr, new String[]{"."}, false, 0);
            List<Byte> listC = new ArrayList<>();
            for (String item : partsC) {
                Integer number = StringsKt.toIntOrNull(item);
                listC.add(number != null ? (byte) number.intValue() : (byte) 0);
            }
            byte[] bytesC = CollectionsKt.toByteArray(listC);

            // The slots start at offsets 0, 4 and 8 of data. Because a new array starts zeroed, a
            // version with fewer than four parts leaves the rest of its slot zero, so "1.2"
            // occupies {1, 2, 0, 0}. A string with more than four parts does not fit its slot.
            ByteArrayUtils.copyBytes(bytesA, 0, data, bytesA.length);
            ByteArrayUtils.copyBytes(bytesB, 4, data, bytesB.length);
            ByteArrayUtils.copyBytes(bytesC, 8, data, bytesC.length);

            if (text != null && totalRam != null) {
                // text fills the fourth slot at offset 12, parsed like the other three.
                List<String> partsD = StringsKt.split(text, new String[]{"."}, false, 0);
                List<Byte> listD = new ArrayList<>();
                for (String item : partsD) {
                    Integer number = StringsKt.toIntOrNull(item);
                    listD.add(number != null ? (byte) number.intValue() : (byte) 0);
                }
                byte[] bytesD = CollectionsKt.toByteArray(listD);

                ByteArrayUtils.copyBytes(bytesD, 12, data, bytesD.length);

                // totalRam is written least significant byte first at offset 16, so 4096 (0x1000)
                // becomes 00 10 00 00. The unsigned shifts and masks keep each byte to its own 8
                // bits.
                byte[] memoryFlagBytes = new byte[4];
                int memoryValue = totalRam;
                memoryFlagBytes[0] = (byte)(memoryValue & 0xFF);
                memoryFlagBytes[1] = (byte)((memoryValue >>> 8) & 0xFF);
                memoryFlagBytes[2] = (byte)((memoryValue >>> 16) & 0xFF);
                memoryFlagBytes[3] = (byte)((memoryValue >>> 24) & 0xFF);

                ByteArrayUtils.copyBytes(memoryFlagBytes, 16, data, memoryFlagBytes.length);
            }
        } catch (Exception e) {
            // Any exception during parsing or copying is printed and swallowed. setData still
            // runs, so the payload keeps whatever slots were filled before the failure and zeros
            // elsewhere.
            e.printStackTrace();
        }

        setData(data);
        return this;
    }

    @Override
    public final CameraCommandBuilder withIndexParam(CameraLensType2 param) {
        isResponse = true;
        needAck = false;
        commandId = 208;
        // The lens getValue() is the single payload byte, under command 208.
        setData(new byte[]{(byte) param.getValue()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withBeepEnabled(boolean time) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withFileChunk(long param, long width, byte[] data) {
        isResponse = true;
        needAck = false;
        commandId = 5;
        // A null chunk leaves an empty payload. Otherwise plus builds a fresh array, so later
        // edits to the caller's array do not change the packet.
        byte[] realData = new byte[]{};
        if (data != null) {
            realData = ArraysKt.plus(realData, data);
        }
        setData(realData);
        return this;
    }

    @Override
    public final CameraCommandBuilder withYawEnabled(boolean enabled) {
        isResponse = true;
        needAck = false;
        commandId = 187;
        setData(new byte[0]);
        setData(data);
        return this;
    }

    @Override
    public final CameraCommandBuilder withTimedDisplay(ChannelFunction displayConfig, int duration) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withGridConfig(CalibrationMode mode) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withQueue(CameraStatus status) {
        isResponse = true;
        needAck = false;
        commandId = 237;
        // LOW maps to 0, and any other status, null included, maps to 1.
        byte enableValue = (status == CameraStatus.LOW) ? (byte)0 : (byte)1;
        setData(new byte[]{enableValue});
        return this;
    }

    @Override
    public final CameraCommandBuilder withRawConfig(ThermalTempCaliParameter caliParameter) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withIndexedData(int index, byte[] data) {
        isResponse = true;
        needAck = false;
        commandId = 9;

        // The payload is a two-byte little-endian index followed by data, so index 513 (0x0201)
        // gives 01 02 and only the low 16 bits of index are kept. data must not be null, since its
        // length sizes the buffer.
        byte[] combinedData = new byte[data.length + 2];
        combinedData[0] = (byte)(index & 0xFF);
        combinedData[1] = (byte)((index >>> 8) & 0xFF);
        setData(combinedData);

        ByteArrayUtils.copyBytes(data, 2, combinedData, data.length);

        return this;
    }

    @Override
    public final CameraCommandBuilder withNetwork(AdvancedTakePictureParam param) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withNetworkReset() {
        isResponse = true;
        needAck = false;
        commandId = 190;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withRetryReset() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withRawData(byte[] data) {
        isResponse = true;
        needAck = false;
        commandId = 6;
        // data becomes the payload under command 6 exactly as given, with no prefix added.
        setData(data);
        return this;
    }

    @Override
    public final CameraCommandBuilder withGrid() {
        isResponse = true;
        needAck = false;
        commandId = 188;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withRotation() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withRawReset() {
        isResponse = true;
        needAck = false;
        commandId = 203;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withNetworkFlag(boolean enabled) {
        isResponse = true;
        needAck = false;
        commandId = 141;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withJoystick() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withHeader(CameraFrameType headerType) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withOffsetFlag(boolean enabled) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withFlash() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withYawData(int delayMs, int length, byte[] data) {
        isResponse = true;
        needAck = false;
        commandId = 241;
        // The payload is a leading 1, then delayMs and length as two-byte little-endian values,
        // then data; delayMs 300 (0x012C) becomes 2C 01. Its size is data.length + 5, so a null
        // data throws before the payload is set.
        byte[] remaining = new byte[data.length + 5];
        remaining[0] = 1;
        remaining[1] = (byte) (delayMs & 255);
        remaining[2] = (byte) ((delayMs >>> 8) & 255);
        remaining[3] = (byte) (length & 255);
        remaining[4] = (byte) ((length >>> 8) & 255);
        ByteArrayUtils.copyBytes(data, 5, remaining, data.length);
        setData(remaining);
        return this;
    }

    @Override
    public final CameraCommandBuilder withOutput(ThermalEnvironmentCaliParameter environmentCaliParameter) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withFlashData(int baudRate, int offset, CameraRenderState state) {
        isResponse = true;
        needAck = false;
        commandId = 138;

        // Five bytes: baudRate and offset as 16-bit little-endian values, then the state ordinal.
        // Only the low 16 bits survive, so 115200 (0x1C200) would go out as 00 C2.
        byte[] flashData = new byte[]{
            (byte) (baudRate & 255),
            (byte) ((baudRate >>> 8) & 255),
            (byte) (offset & 255),
            (byte) ((offset >>> 8) & 255),
            (byte) state.ordinal()
        };

        setData(flashData);
        return this;
    }

    @Override
    public final CameraCommandBuilder withJoystickReset() {
        isResponse = true;
        needAck = false;
        commandId = 196;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withHeaderData(int groupIndex, int roiIndex, int width, int height, CameraRenderState state) {
        isResponse = true;
        needAck = false;
        commandId = 139;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withCacheUse(boolean enabled) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withModeReset() {
        isResponse = true;
        needAck = false;
        commandId = 148;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withGain() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withUpload(boolean enabled) {
        isResponse = true;
        needAck = false;
        commandId = 213;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withZoomEnabled(boolean enabled) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withModeFlag(boolean enabled) {
        isResponse = true;
        needAck = false;
        commandId = 204;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withKeyReset() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withRaw() {
        isResponse = true;
        needAck = false;
        commandId = 146;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withTransferReset() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withVolume(int volume) {
        isResponse = true;
        needAck = false;
        commandId = 7;
        setData(new byte[0]);
        return this;
    }

    @Override
    public final CameraCommandBuilder withVolumeReset() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withVolumeLevel(int width) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withWatch() {
        isResponse = true;
        needAck = false;
        // Header-only command 12 with a null payload.
        commandId = 12;
        setData(null);
        return this;
    }

    @Override
    public final CameraCommandBuilder withDisplay() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withWatchParam(CameraLensType2 param) {
        isResponse = true;
        needAck = false;
        commandId = 209;
        // The lens getValue() is the single payload byte, under command 209, mirroring
        // withIndexParam with a different id.
        setData(new byte[]{(byte) param.getValue()});
        return this;
    }

    @Override
    public final CameraCommandBuilder withInput() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withRange(AiSuperResolutionMode video, AiSuperResolutionMode photo) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withMode() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CameraCommandBuilder withSlotValue(CameraLensType2 param, float val) {
        isResponse = true;
        needAck = false;
        commandId = 210;
        // The float is scaled by 10 and truncated toward zero, so 2.5 becomes 25 (sent as 19 00),
        // 1.23 becomes 12 and only one decimal place survives. -1.5 gives -15, sent as F1 FF. The
        // lens byte comes first, then this 16-bit little-endian value.
        int value = (int) (val * 10);
        setData(new byte[]{(byte) param.getValue(), (byte) (value & 255), (byte) ((value >>> 8) & 255)});
        return this;
    }

    @Override
    public final CameraCommandBuilder withSlotReset() {
        isResponse = true;
        needAck = false;
        commandId = 59;
        // Sends one byte, the CAMERA_ISP category value, under command 59, instead of a null or
        // empty payload.
        setData(new byte[]{(byte) CameraParamCategory.CAMERA_ISP.getValue()});
        return this;
    }

    @Override
    public final byte[] toBytes() {
        // i counts magic bytes and i2 is the write position. They advance together, so i2 is 4
        // after the loop and is the base for every later header offset.
        int i = 0;
        byte[] bArr = new byte[getTotalLength()];
        int i2 = 0;
        // 4-byte magic, little endian
        while (i < 4) {
            bArr[i2] = (byte) ((3148506709L >>> (i * 8)) & 255);
            i++;
            i2++;
        }
        // Bit 0 holds isResponse and bit 1 holds needAck. Every builder here that sets fields
        // makes isResponse true and needAck false, so this byte comes out as 1.
        int i4 = this.isResponse ? 1 : 0;
        if (this.needAck) {
            i4 |= 2;
        }
        bArr[i2] = (byte) i4;
        // dataLength goes to offsets 5 to 8, least significant byte first, so a 3-byte payload
        // gives 03 00 00 00.
        int length = this.dataLength;
        bArr[i2 + 1] = (byte) (length & 255);
        bArr[i2 + 2] = (byte) ((length >>> 8) & 255);
        bArr[i2 + 3] = (byte) ((length >>> 16) & 255);
        bArr[i2 + 4] = (byte) ((length >>> 24) & 255);
        // sequenceNumber fills offsets 9 and 10, low byte first, and values above 65535 lose their
        // upper bits.
        int i6 = this.sequenceNumber;
        bArr[i2 + 5] = (byte) (i6 & 255);
        bArr[i2 + 6] = (byte) ((i6 >>> 8) & 255);
        // Only the low 8 bits of commandId are kept. Every id assigned in this class is 241 or
        // less, so none is cut.
        bArr[i2 + 7] = (byte) (this.commandId & 255);
        int i7 = i2 + 8;
        // header checksum
        int c = SiyiPacketCodec.computeCrc(i7, bArr);
        // The header checksum is stored little-endian at offsets 12 to 15, directly after the 12
        // bytes counted by i7.
        bArr[i7] = (byte) (c & 255);
        bArr[i2 + 9] = (byte) ((c >>> 8) & 255);
        bArr[i2 + 10] = (byte) ((c >>> 16) & 255);
        bArr[i2 + 11] = (byte) ((c >>> 24) & 255);
        // The payload starts at offset 16.
        int i9 = i2 + 12;
        byte[] bArr2 = this.data;
        // A null payload skips the copy and leaves i9 at 16. Otherwise copyInto takes dataLength
        // bytes from the start of data and throws if data is shorter than that.
        if (bArr2 != null) {
            ArraysKt.copyInto(bArr2, bArr, i9, 0, this.dataLength);
            i9 += this.dataLength;
        }
        // checksum over header and payload
        int c2 = SiyiPacketCodec.computeCrc(i9, bArr);
        // i9 now equals 16 + dataLength, which is both the count given to the final computeCrc and
        // the start of the last four bytes. With a 3-byte payload the checksum covers offsets 0 to
        // 18 and lands at 19 to 22, filling the 23-byte buffer exactly.
        bArr[i9] = (byte) (c2 & 255);
        bArr[i9 + 1] = (byte) ((c2 >>> 8) & 255);
        bArr[i9 + 2] = (byte) ((c2 >>> 16) & 255);
        bArr[i9 + 3] = (byte) ((c2 >>> 24) & 255);
        return bArr;
    }
}
