/*
 * Declares the request vocabulary for a family of camera packets. This abstract SIYIPacket subtype
 * leaves every with... method and buildStatus to a concrete subclass. Each with... method takes
 * the values for one request and returns a CameraCommandBuilder, so calls can be chained before
 * buildStatus produces a CameraCommandResult. The final methods at the end hold no logic of their
 * own: each forwards its arguments to one abstract method. This lets tracking and upgrade code
 * name requests by purpose, while what is actually sent stays in the subclass.
 */
package biz.selrevio.protocol.camera.siyi;

import biz.selrevio.protocol.manufacturer.siyi.CameraCommandResult;
import biz.selrevio.protocol.manufacturer.siyi.SIYIPacket;
import app.camera.AITargetRecognitionTypeSelect;
import app.camera.AIModelType;
import app.camera.AdvancedTakePictureParam;
import app.camera.AiSuperResolutionMode;
import app.camera.AwbMode;
import app.camera.MeterModel;
import app.camera.CalibrationCommand;
import app.camera.CalibrationMode;
import app.camera.CameraFrameType;
import app.camera.CameraLensType2;
import app.camera.CameraRenderState;
import app.camera.CameraScreenStatusInfo;
import app.camera.CameraStatus;
import app.camera.ChannelFunction;
import app.camera.DehazeStatus;
import app.camera.GimbalModeKind;
import app.camera.GimbalModeType;
import app.camera.InstallAIModelConfig;
import app.camera.IspMode;
import app.camera.LensOption;
import app.camera.LoadState;
import camera.MediaInfo;
import app.camera.NightFps;
import app.camera.PhotoResolutionData;
import app.camera.SerialBaudRateEntry;
import app.camera.ThermalEnvironmentCaliParameter;
import app.camera.ThermalGainMode;
import app.camera.ThermalTempCaliParameter;
import app.camera.VideoOutputType;

/**
 * Being abstract, it cannot be created directly; a subclass must implement every abstract method
 * below before it can be instantiated.
 */
public abstract class CameraCommandBuilder extends SIYIPacket {
    /**
     * No-argument methods such as this one take no caller input, so any request content they
     * produce comes from the implementation or the builder's own state.
     */
    public abstract CameraCommandBuilder withRefresh();

    public abstract CameraCommandBuilder withAlarm();

    public abstract CameraCommandBuilder withAlarmConfig(CameraLensType2 lensType, MeterModel batteryListener);

    public abstract CameraCommandBuilder withAudioEnabled(boolean enabled);

    public abstract CameraCommandBuilder withAutoCalibration();

    public abstract CameraCommandBuilder withBeep();

    public abstract CameraCommandBuilder withBeepEnabled(boolean enabled);

    public abstract CameraCommandBuilder withBrightness();

    public abstract CameraCommandBuilder withCacheUse(boolean enabled);

    public abstract CameraCommandBuilder withCameraSettings(LoadState loadState);

    public abstract CameraCommandBuilder withChannel(int channel);

    public abstract CameraCommandBuilder withClear();

    public abstract CameraCommandBuilder withCommand(CameraLensType2 lensType);

    public abstract CameraCommandBuilder withCommandConfig(NightFps nightFps);

    public abstract CameraCommandBuilder withContrast();

    /**
     * The id is a boxed Integer, so null is a legal argument here, unlike the int parameters
     * elsewhere. The four strings are passed as given, with no checks at this level.
     */
    public abstract CameraCommandBuilder withDeviceInfo(Integer id, String name, String model, String version, String serial);

    public abstract CameraCommandBuilder withDisplay();

    public abstract CameraCommandBuilder withDisplayConfig(ChannelFunction channelFunction);

    public abstract CameraCommandBuilder withDisplayData(PhotoResolutionData photoResolutionData, CameraFrameType cameraFrameType);

    public abstract CameraCommandBuilder withEncoder();

    public abstract CameraCommandBuilder withEncoderConfig(CameraScreenStatusInfo cameraScreenStatusInfo);

    /**
     * Parameter order is the contract for the tracking helpers below. setTrackingRegion maps x, y,
     * track, endX, endY onto first, second, flag, third, fourth. So a region from (10, 20) to
     * (110, 90) with tracking on becomes withEncodingParams(10, 20, true, 110, 90).
     */
    public abstract CameraCommandBuilder withEncodingParams(int first, int second, boolean flag, int third, int fourth);

    public abstract CameraCommandBuilder withExposureConfig(InstallAIModelConfig installAIModelConfig);

    public abstract CameraCommandBuilder withExtra();

    public abstract CameraCommandBuilder withExtraReset();

    /**
     * setStartInfo fills offset with the file size and total with 0, so starting an upgrade of a
     * 4096-byte file calls withFileChunk(4096, 0, head).
     */
    public abstract CameraCommandBuilder withFileChunk(long offset, long total, byte[] data);

    public abstract CameraCommandBuilder withFlash();

    /**
     * Takes a single point plus a render state, while withHeaderData below takes a full rectangle
     * with the same state type.
     */
    public abstract CameraCommandBuilder withFlashData(int x, int y, CameraRenderState cameraRenderState);

    public abstract CameraCommandBuilder withFocusMode(int mode);

    public abstract CameraCommandBuilder withGain();

    public abstract CameraCommandBuilder withGainEnabled(boolean enabled);

    public abstract CameraCommandBuilder withGrid();

    public abstract CameraCommandBuilder withGridConfig(CalibrationMode calibrationMode);

    /**
     * Takes a boxed Integer, so callers may pass null; what happens with null is decided by the
     * implementation.
     */
    public abstract CameraCommandBuilder withGridValue(Integer value);

    public abstract CameraCommandBuilder withHeader(CameraFrameType cameraFrameType);

    public abstract CameraCommandBuilder withHeaderData(int x, int y, int width, int height, CameraRenderState cameraRenderState);

    public abstract CameraCommandBuilder withHome();

    public abstract CameraCommandBuilder withIdle();

    public abstract CameraCommandBuilder withIndex(int index);

    public abstract CameraCommandBuilder withIndexConfig(int index, CalibrationCommand calibrationCommand);

    public abstract CameraCommandBuilder withIndexParam(CameraLensType2 lensType);

    /**
     * setIndexedData forwards here without changing either argument, so block 3 of an upgrade file
     * arrives as withIndexedData(3, bytes); the index numbering is whatever the caller chose.
     */
    public abstract CameraCommandBuilder withIndexedData(int index, byte[] data);

    public abstract CameraCommandBuilder withIndexedInput(int index, CameraLensType2 lensType);

    public abstract CameraCommandBuilder withIndexedParam(int index, CameraLensType2 lensType);

    public abstract CameraCommandBuilder withInput();

    public abstract CameraCommandBuilder withInputReset();

    public abstract CameraCommandBuilder withJoystick();

    public abstract CameraCommandBuilder withJoystickData(CameraLensType2 lensType, LensOption lensOption);

    public abstract CameraCommandBuilder withJoystickReset();

    public abstract CameraCommandBuilder withKey(int key);

    public abstract CameraCommandBuilder withKeyFlag(int key, boolean enabled);

    public abstract CameraCommandBuilder withKeyReset();

    public abstract CameraCommandBuilder withLaser();

    public abstract CameraCommandBuilder withLedEnabled(boolean enabled);

    public abstract CameraCommandBuilder withLightEnabled(boolean enabled);

    public abstract CameraCommandBuilder withLock();

    public abstract CameraCommandBuilder withMediaInfo(MediaInfo mediaInfo);

    public abstract CameraCommandBuilder withMode();

    public abstract CameraCommandBuilder withModeFlag(boolean enabled);

    public abstract CameraCommandBuilder withModeReset();

    /**
     * Six ints with no grouping type, so only argument order separates the two points from the
     * width and height. Callers must keep the order x1, y1, x2, y2, width, height.
     */
    public abstract CameraCommandBuilder withMultiRegion(int x1, int y1, int x2, int y2, int width, int height);

    public abstract CameraCommandBuilder withMute();

    public abstract CameraCommandBuilder withNamedFlag(String name, boolean enabled);

    public abstract CameraCommandBuilder withNetwork(AdvancedTakePictureParam advancedTakePictureParam);

    public abstract CameraCommandBuilder withNetworkFlag(boolean enabled);

    public abstract CameraCommandBuilder withNetworkReset();

    public abstract CameraCommandBuilder withNext();

    public abstract CameraCommandBuilder withNoOp();

    public abstract CameraCommandBuilder withOff();

    public abstract CameraCommandBuilder withOffset(int x, int y);

    public abstract CameraCommandBuilder withOffsetFlag(boolean enabled);

    public abstract CameraCommandBuilder withOsdConfig(DehazeStatus dehazeStatus);

    public abstract CameraCommandBuilder withOutput(ThermalEnvironmentCaliParameter thermalEnvironmentCaliParameter);

    public abstract CameraCommandBuilder withOverlay();

    /**
     * data and extra are references and may be null; flag and index are primitives and always
     * carry a value.
     */
    public abstract CameraCommandBuilder withPacket(boolean flag, int index, byte[] data, Integer extra);

    public abstract CameraCommandBuilder withPacketConfig(ThermalGainMode thermalGainMode);

    public abstract CameraCommandBuilder withPacketReset();

    public abstract CameraCommandBuilder withPalette(int first, int second, int third);

    public abstract CameraCommandBuilder withParameter(int index, CameraLensType2 lensType);

    public abstract CameraCommandBuilder withPause();

    public abstract CameraCommandBuilder withPhotoConfig(AITargetRecognitionTypeSelect aiTargetRecognitionTypeSelect);

    /**
     * The only request here that takes float coordinates; withOffset, withFlashData,
     * withHeaderData and withMultiRegion all take ints.
     */
    public abstract CameraCommandBuilder withPosition(float x, float y);

    public abstract CameraCommandBuilder withPowerSave(boolean enabled);

    public abstract CameraCommandBuilder withQuery();

    public abstract CameraCommandBuilder withQueryParam(int index, CameraLensType2 lensType);

    public abstract CameraCommandBuilder withQuickStart();

    public abstract CameraCommandBuilder withQueue(CameraStatus cameraStatus);

    public abstract CameraCommandBuilder withQueueReset();

    /**
     * Both parameters share the AiSuperResolutionMode type, so swapping them still compiles;
     * argument order is the only guard.
     */
    public abstract CameraCommandBuilder withRange(AiSuperResolutionMode first, AiSuperResolutionMode second);

    public abstract CameraCommandBuilder withRaw();

    public abstract CameraCommandBuilder withRawConfig(ThermalTempCaliParameter thermalTempCaliParameter);

    public abstract CameraCommandBuilder withRawData(byte[] data);

    public abstract CameraCommandBuilder withRawReset();

    public abstract CameraCommandBuilder withRecordAudio(boolean enabled);

    public abstract CameraCommandBuilder withRecordingMode(int mode);

    public abstract CameraCommandBuilder withReset();

    public abstract CameraCommandBuilder withResolution(int width, int height);

    public abstract CameraCommandBuilder withRestart();

    /**
     * Shares its flag, long timestamp and boxed extra with withTimestampedPacket, which adds an
     * int index between timestamp and extra.
     */
    public abstract CameraCommandBuilder withRetry(boolean flag, long timestamp, Integer extra);

    public abstract CameraCommandBuilder withRetryFlag(boolean enabled);

    public abstract CameraCommandBuilder withRetryReset();

    public abstract CameraCommandBuilder withRotation();

    public abstract CameraCommandBuilder withSensorConfig(GimbalModeKind gimbalModeKind);

    public abstract CameraCommandBuilder withSize(int width, int height);

    public abstract CameraCommandBuilder withSlot();

    public abstract CameraCommandBuilder withSlotReset();

    /**
     * value is a float paired with a lens type, the only float parameter apart from withPosition's
     * coordinates.
     */
    public abstract CameraCommandBuilder withSlotValue(CameraLensType2 lensType, float value);

    public abstract CameraCommandBuilder withSnapshot();

    public abstract CameraCommandBuilder withSpeed(int speed);

    public abstract CameraCommandBuilder withStabilization(boolean enabled);

    public abstract CameraCommandBuilder withStopRecording();

    public abstract CameraCommandBuilder withStorage(CameraLensType2 lensType);

    public abstract CameraCommandBuilder withSubCommand(CameraLensType2 lensType, SerialBaudRateEntry serialBaudRateEntry);

    public abstract CameraCommandBuilder withSync();

    public abstract CameraCommandBuilder withTarget();

    public abstract CameraCommandBuilder withTimedDisplay(ChannelFunction channelFunction, int duration);

    public abstract CameraCommandBuilder withTimestamp(AwbMode awbMode, CameraLensType2 lensType);

    public abstract CameraCommandBuilder withTimestampedPacket(boolean flag, long timestamp, int index, Integer extra);

    public abstract CameraCommandBuilder withTrackConfig(GimbalModeType gimbalModeType);

    public abstract CameraCommandBuilder withTrackingConfig(AIModelType aiModelType);

    public abstract CameraCommandBuilder withTransfer(VideoOutputType videoOutputType);

    public abstract CameraCommandBuilder withTransferReset();

    public abstract CameraCommandBuilder withUnlock();

    public abstract CameraCommandBuilder withUpdate();

    public abstract CameraCommandBuilder withUpload(boolean enabled);

    public abstract CameraCommandBuilder withUploadConfig(CameraScreenStatusInfo cameraScreenStatusInfo);

    public abstract CameraCommandBuilder withUploadReset();

    public abstract CameraCommandBuilder withUsbEnabled(boolean enabled);

    public abstract CameraCommandBuilder withVersion();

    public abstract CameraCommandBuilder withVersionedRequest(CameraLensType2 lensType, IspMode ispMode);

    public abstract CameraCommandBuilder withVideoEnabled(boolean enabled);

    /**
     * setChecksum routes the upgrade checksum through this method, so any change to how volume is
     * encoded also changes that request.
     */
    public abstract CameraCommandBuilder withVolume(int volume);

    public abstract CameraCommandBuilder withVolumeLevel(int level);

    public abstract CameraCommandBuilder withVolumeReset();

    public abstract CameraCommandBuilder withWait();

    public abstract CameraCommandBuilder withWatch();

    public abstract CameraCommandBuilder withWatchParam(CameraLensType2 lensType);

    public abstract CameraCommandBuilder withWatchValue(int value);

    public abstract CameraCommandBuilder withWhiteBalance();

    public abstract CameraCommandBuilder withWidth(int width);

    public abstract CameraCommandBuilder withYaw();

    /**
     * length arrives separately from data, and nothing in this declaration ties it to data.length,
     * so callers must keep the two consistent.
     */
    public abstract CameraCommandBuilder withYawData(int index, int length, byte[] data);

    public abstract CameraCommandBuilder withYawEnabled(boolean enabled);

    public abstract CameraCommandBuilder withZoom();

    public abstract CameraCommandBuilder withZoomEnabled(boolean enabled);

    public abstract CameraCommandBuilder withZoomLevel(int level);

    public abstract CameraCommandBuilder withZoomSpeed(int speed);

    /**
     * The only member that returns a CameraCommandResult instead of a builder, so a chain of
     * with... calls ends here.
     */
    public abstract CameraCommandResult buildStatus();

    /**
     * The tracking-region request: command 0xAA, the one withEncodingParams builds, whose reply the
     * control parser reads as the tracking result. Start point, whether to track, end point.
     */
    public final CameraCommandBuilder setTrackingRegion(int x, int y, boolean track, int endX, int endY) {
        // Arguments go to withEncodingParams in their given order with nothing added, so the two
        // methods can be used interchangeably.
        return withEncodingParams(x, y, track, endX, endY);
    }

    /**
     * The same tracking request as setTrackingRegion (ModeSwitchCoroutine sends it with a zero
     * region and track off to leave tracking).
     */
    public final CameraCommandBuilder buildTrackingCommand(int x, int y, boolean track, int endX, int endY) {
        // Going through setTrackingRegion rather than straight to withEncodingParams keeps both
        // helpers on one mapping; a change there changes this method too.
        return setTrackingRegion(x, y, track, endX, endY);
    }

    /**
     * The upgrade's checksum request (command 7, the one withVolume builds), as the camera upgrade
     * protocol calls it.
     */
    public final CameraCommandBuilder setChecksum(int checksum) {
        // The int checksum passes through unchanged as the volume argument, so a checksum needing
        // more than 32 bits cannot be expressed through this signature.
        return withVolume(checksum);
    }

    /**
     * The upgrade's start request (command 5, the one withFileChunk builds): the file size and the
     * file's first bytes.
     */
    public final CameraCommandBuilder setStartInfo(long fileSize, byte[] headData) {
        // fileSize fills the first long and 0 the second; headData is passed on as given.
        return withFileChunk(fileSize, 0L, headData);
    }

    /**
     * One block of the upgrade file with its index (command 9, withIndexedData).
     */
    public final CameraCommandBuilder setIndexedData(int index, byte[] data) {
        // Both arguments pass through unchanged, so any range check on index belongs to the
        // implementation.
        return withIndexedData(index, data);
    }
}
