package biz.selrevio.camera.controller

import android.graphics.Rect
import android.util.Size
import app.camera.CameraFrameType
import app.camera.CameraLensType2
import app.camera.ChannelFunction
import app.camera.FlyFollowStatus
import app.camera.ThermalGainMode
import app.log.Log2
import biz.selrevio.pilot.bu.common.intent.http.model.AIModelInfo
import camerakit.CameraLensType
import camerakit.FrameResolution
import camerakit.LowLightMode
import camerakit.MeasureMode
import camerakit.ZoomLensCaliControl
import kotlinx.coroutines.flow.MutableStateFlow
import app.camera.AccCalibrationStep
import app.camera.CameraFirmware
import app.camera.CameraISPParams
import app.camera.CalibrationResult
import app.camera.CameraParameter
import app.camera.CodecType
import app.camera.ExtendedFrameCallback
import app.camera.StreamType
import biz.selrevio.client.camera.BaseCameraClient
import biz.selrevio.protocol.camera.siyi.CameraCommandBuilder
import biz.selrevio.protocol.camera.siyi.CameraFirmwareInfo
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import camerakit.CameraEvent
import camerakit.TaskProgress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The parser's replies name this class SiyiCameraController (it casts its listener to it, and
 * callers reach the same static helpers through both names). Java sees no typealias, so the
 * members live in SiyiCameraController and BaseCameraController (the name the Java controllers
 * extend) only passes its constructor on.
 */
abstract class BaseCameraController(streamType: StreamType, scope: CoroutineScope) : SiyiCameraController(streamType, scope)

/**
 * Base of the gimbal camera controller (CameraStreamController is the SIYI one). It holds the
 * control client whose protocol carries the camera's UDP requests, the firmware and stream
 * parameters the camera reported, the deferred results that parsed replies complete, and the
 * callbacks a view model sets. The control parser hands it the replies as its listener.
 * The first commit lacks this class; it is written from its callers.
 */
abstract class SiyiCameraController(
    @JvmField val streamType: StreamType,
    @JvmField val scope: CoroutineScope,
) : ControllerMarker, ExtendedFrameCallback {

    /**
     * The control client; the subclass creates it in its constructor.
     */
    @JvmField
    var client: BaseCameraClient? = null

    /**
     * Throws when read before the subclass has created its client.
     */
    @get:JvmName("controlClient")
    val controlClient: BaseCameraClient
        get() = client!!

    fun getControlClient(): BaseCameraClient = controlClient

    /**
     * The client that holds the protocol wrapper the requests go through.
     */
    fun protocolHolder(): BaseCameraClient = controlClient

    /**
     * Builds one request with the protocol's command builder and sends it. Nothing is sent while
     * the client has no protocol yet.
     */
    private fun send(build: (CameraCommandBuilder) -> CameraCommandBuilder) {
        val protocol = client?.protocolWrer as SIYICameraControl? ?: return
        protocol.sendProtocol(build(protocol.resolveProtocol()))
    }

    /**
     * Firmware the camera last reported; empty until the first firmware reply.
     */
    @JvmField
    var cameraInfo: CameraFirmware = CameraFirmware()

    var cameraFirmware: CameraFirmware
        get() = cameraInfo
        set(value) {
            cameraInfo = value
        }

    val currentFirmware: CameraFirmware
        get() = cameraInfo

    var firmwareInfo: CameraFirmware
        get() = cameraInfo
        set(value) {
            cameraInfo = value
        }

    /**
     * Completed by the parser with the version reply (0x94). It must be set before the request
     * goes out, because the parser completes it without a null check.
     */
    @JvmField
    var versionResult: CompletableDeferred<CameraFirmwareInfo> = CompletableDeferred()

    /**
     * Asks for the camera version (0x94) and waits for the reply; there is no timeout here.
     */
    suspend fun stopTransfer(): CameraFirmwareInfo {
        val result = CompletableDeferred<CameraFirmwareInfo>()
        versionResult = result
        send { it.withModeReset() }
        return result.await()
    }

    /**
     * Stream parameters per stream type, as the camera reported them. A null entry means the
     * parameters must be asked for again.
     */
    @JvmField
    val streamResults: MutableMap<StreamType, CameraParameter?> = java.util.Collections.synchronizedMap(HashMap())

    val streamStates: MutableMap<StreamType, CameraParameter?>
        get() = streamResults

    val cameraParameters: MutableMap<StreamType, CameraParameter?>
        get() = streamResults

    private val streamRequests = HashMap<StreamType, CompletableDeferred<CameraParameter>>()

    /**
     * Returns the stream's parameters the camera reported last; without them, asks the camera
     * (0x83 with the stream number) and waits for its reply.
     */
    suspend fun getStreamInfo(type: StreamType): CameraParameter {
        streamResults[type]?.let { return it }
        val request = synchronized(streamRequests) {
            streamRequests.getOrPut(type) { CompletableDeferred() }
        }
        send { it.withChannel(type.ordinal) }
        return request.await()
    }

    /**
     * The stream's bitrate as the camera reported it with its stream configuration (0x83, asked
     * for when not known yet). The frame rate the caller passes goes into no request the builder
     * carries.
     */
    suspend fun getStreamBitrateAsync(type: StreamType, frameRate: Int): Int = getStreamInfo(type).bitRate

    /**
     * The parser's stream configuration reply (0x83): stored per stream, handed to whoever waits
     * for it, and a resolution change of this controller's stream is reported.
     */
    fun onStreamConfig(streamType: StreamType, codecType: CodecType, width: Int, height: Int, bitrate: Int, frameRate: Int) {
        val parameter = CameraParameter(streamType, codecType, width, height, bitrate, frameRate)
        streamResults[streamType] = parameter
        synchronized(streamRequests) { streamRequests.remove(streamType) }?.complete(parameter)
        if (streamType == this.streamType) {
            onResolutionChanged?.invoke(width, height)
        }
    }

    override fun onFrame(streamType: StreamType, codecType: CodecType, first: Int, second: Int, third: Int, fourth: Int) {
        onStreamConfig(streamType, codecType, first, second, third, fourth)
    }

    /**
     * The ISP parameters the camera reported last (0xe1).
     */
    var ispParams: CameraISPParams? = null

    fun onIspParams(params: CameraISPParams) {
        ispParams = params
        onIspParamsChanged?.invoke()
    }

    /**
     * Asks for the camera's address, mask and gateway (0x74); the reply comes as onNetworkConfig.
     */
    fun requestNetworkAddress() {
        send { it.withNext() }
    }

    /**
     * Sets the camera's address, mask and gateway (0x75). The first and last values go into the
     * long form of the request only when both are given.
     */
    fun setNetworkConfig(value: Int?, ip: String?, mask: String?, gateway: String?, secondary: String?) {
        send { it.withDeviceInfo(value, ip, mask, gateway, secondary) }
    }

    fun setNetworkAddress(ip: String, mask: String, gateway: String) {
        setNetworkConfig(null, ip, mask, gateway, null)
    }

    /**
     * Asks for the recording status (0x80); the record status listeners receive the reply.
     */
    fun requestRecordStatus() {
        send { it.withIdle() }
    }

    /**
     * Sets the zoom level (0x98); the zoom callback receives the reply.
     */
    fun setZoomLevel(level: Int) {
        send { it.withZoomLevel(level) }
    }

    /**
     * Asks for the work mode (0x92); the reply comes as onWorkMode.
     */
    fun requestWorkMode() {
        send { it.withRaw() }
    }

    /**
     * Asks for the tracking state (0xac); the reply comes as onTrackState.
     */
    fun requestTrackingStatus() {
        send { it.withZoom() }
    }

    /**
     * Completed by the reply to the last request that waits for a result; each new request
     * replaces it.
     */
    @JvmField
    var pendingResult: CompletableDeferred<Any?>? = null

    /**
     * Completed with the outcome of a pending connection; null when none is pending.
     */
    var connectionDeferred: CompletableDeferred<Boolean>? = null

    /**
     * Completed by the acknowledgement of the AI model chunk last sent.
     */
    var ackDeferred: CompletableDeferred<Boolean>? = null

    var pendingJob: Job? = null

    /**
     * The accelerometer calibration step the camera reported last, and the flow that receives
     * the steps while a calibration runs (null otherwise).
     */
    var calibrationStep: AccCalibrationStep? = null
    var accCalibrationFlow: MutableSharedFlow<AccCalibrationStep>? = null

    /**
     * The IMU calibration outcome the camera reported last, and the flow that receives the
     * outcomes while a calibration runs (null otherwise).
     */
    var calibrationOutcome: CalibrationResult? = null
    var imuCalibrationFlow: MutableSharedFlow<CalibrationResult>? = null

    /**
     * Receive the laser range finder's readings.
     */
    val laserListeners = CopyOnWriteArrayList<MeasureListener>()

    fun addLaserListener(listener: MeasureListener) {
        laserListeners.add(listener)
    }

    fun removeLaserListener(listener: MeasureListener) {
        laserListeners.remove(listener)
    }


    // ---- Requests the camera view model sends (CameraViewModel). Those whose command the inner
    // protocol's builder carries and whose reply the control parser reads are sent; for the others
    // no file ties a command id to a reply (or the builder drops the value), so they report that
    // they are not supported (a warning in the log) and send nothing.

    private fun notSupported(request: String) {
        Log2.warn("$request: not supported, the camera protocol has no command for it", "CameraController")
    }

    /** Objects the view model registers with the controller and removes again by identity. */
    val callbacks: MutableList<Any> = CopyOnWriteArrayList()
    val statusListeners: MutableList<Any> = CopyOnWriteArrayList()

    fun addCallback(callback: Any) {
        callbacks.add(callback)
    }

    fun addStatusListener(listener: Any) {
        statusListeners.add(listener)
    }

    fun removeStatusListener(listener: Any) {
        statusListeners.remove(listener)
    }

    /**
     * Adds a record-status callback ((RecordState, Long) -> Unit) the connection repository
     * registers for each connection it creates: one of the record status listeners the parser tells.
     */
    fun addCallback2(callback: Any) {
        @Suppress("UNCHECKED_CAST")
        (recordStatusListeners as ArrayList<Any>).add(callback)
    }

    /** Receives the camera's messages ((CameraMessage) -> Unit); the repository sets it per connection. */
    @JvmField
    var statusCallback: Any? = null

    /**
     * Completed with the thermal balance status by whoever answers the view model's request; the
     * view model installs a new one before each request.
     */
    var thermalBalanceResult: CompletableDeferred<Boolean>? = null

    /**
     * Asks for the ISP parameters (0xe1, for the fixed-focus lens, the one lens the request names);
     * the reply comes as onIspParams. White balance, image adjustment, ISO, metering, shutter and
     * defog all arrive in that one reply, so their requests are this one.
     */
    fun requestIspParams() {
        send { it.withStorage(CameraLensType2.FIXED_FOCUS) }
    }

    fun requestImageAdjust() = requestIspParams()
    fun requestAwbMode() = requestIspParams()
    fun requestIso() = requestIspParams()
    fun requestMeteringMode() = requestIspParams()
    fun requestShutterSpeed() = requestIspParams()
    fun requestDefogStatus() = requestIspParams()

    /**
     * Asks for this controller's stream configuration (0x83 with the stream number); the reply
     * comes as onStreamConfig, which reports a resolution change.
     */
    fun requestResolution() {
        send { it.withChannel(streamType.ordinal) }
    }

    /** Asks for the electronic stabilisation status (0xc9). */
    fun requestStabilizeStatus() {
        send { it.withWhiteBalance() }
    }

    /** Completed by the parser with the thermal gain mode the camera confirms (0xbc/0xbd). */
    @JvmField
    var thermalGainModeResult: CompletableDeferred<ThermalGainMode>? = null

    /**
     * Sets the thermal gain mode (0xbd; the request carries the mode only, not gainValue or the
     * flag) and waits for the camera's confirmation; success runs when the confirmed mode is the
     * one asked for. There is no timeout here.
     */
    suspend fun setThermalGainMode(gainValue: Int, mode: ThermalGainMode, success: (() -> Unit)?, v: Boolean) {
        val result = CompletableDeferred<ThermalGainMode>()
        thermalGainModeResult = result
        send { it.withPacketConfig(mode) }
        if (result.await() == mode) {
            success?.invoke()
        }
    }

    /** Whether flight follow is on, as the camera reported it last (0xca). */
    val flyFollowEnabled = MutableStateFlow(false)

    /** The parser's flight follow reply (0xca). */
    fun onFlyFollowStatus(status: FlyFollowStatus) {
        flyFollowEnabled.value = status.open
    }

    /** Asks for the flight follow status (0xca); the reply comes as onFlyFollowStatus. */
    fun requestFlyFollowStatus() {
        send { it.withSlot() }
    }

    /** The builder's 0xca request drops the on/off value, so it cannot switch flight follow. */
    fun setFlyFollowEnabled(enabled: Boolean) = notSupported("setFlyFollowEnabled($enabled)")

    fun uploadAiModel(info: AIModelInfo, path: String, force: Boolean) = notSupported("uploadAiModel")
    fun setCameraResolution(width: Int, height: Int) = notSupported("setCameraResolution")
    fun acknowledgeEvent(event: CameraEvent) = notSupported("acknowledgeEvent")
    fun requestFrameConfig(lensType: CameraLensType) = notSupported("requestFrameConfig")
    fun requestFrameResolution(frameType: CameraFrameType) = notSupported("requestFrameResolution")
    fun requestGimbalAttitude() = notSupported("requestGimbalAttitude")
    fun setLowLightMode(mode: LowLightMode) = notSupported("setLowLightMode")
    fun setFocusPoint(x: Int, y: Int, viewSize: Size) = notSupported("setFocusPoint")
    fun setOsdEnabled(enabled: Boolean) = notSupported("setOsdEnabled")
    fun setChannelFunction(function: ChannelFunction, value: Int) = notSupported("setChannelFunction")
    fun setAiTracking(enabled: Boolean) = notSupported("setAiTracking")
    fun switchLens(lensType: CameraLensType) = notSupported("switchLens")
    fun setChannelValue(function: ChannelFunction, value: Int) = notSupported("setChannelValue")
    fun setRecordAudio(enabled: Boolean) = notSupported("setRecordAudio")
    fun setFrameResolution(resolution: FrameResolution?, frameType: CameraFrameType) = notSupported("setFrameResolution")
    fun measurePointTemperature(x: Int, y: Int, viewSize: Size, mode: MeasureMode) = notSupported("measurePointTemperature")
    fun measureRectTemperature(rect: Rect?, viewSize: Size, mode: MeasureMode) = notSupported("measureRectTemperature")
    fun clearTemperatureMeasure() = notSupported("clearTemperatureMeasure")
    fun setZoomLensCalibration(control: ZoomLensCaliControl) = notSupported("setZoomLensCalibration")
    fun requestLaserDistance() = notSupported("requestLaserDistance")
    fun requestEnvTemperature() = notSupported("requestEnvTemperature")
    fun requestFocusTemperature() = notSupported("requestFocusTemperature")
    fun setPipsLocation(x: Int, y: Int) = notSupported("setPipsLocation")
    fun setPipsSize(width: Int, height: Int) = notSupported("setPipsSize")
    fun requestChannelFunctions() = notSupported("requestChannelFunctions")
    fun setPipEnabled(enabled: Boolean) = notSupported("setPipEnabled")
    fun setZoomRatio(ratio: Float) = notSupported("setZoomRatio")
    fun requestSerialBaudRate() = notSupported("requestSerialBaudRate")
    fun autoFocus(x: Int, y: Int, width: Int, height: Int) = notSupported("autoFocus")
    fun startTracking(x: Int, y: Int, width: Int, height: Int) = notSupported("startTracking")
    fun requestStorageInfo() = notSupported("requestStorageInfo")
    fun requestTemperatureUnit() = notSupported("requestTemperatureUnit")
    fun requestFocusMode() = notSupported("requestFocusMode")
    fun requestNightFps() = notSupported("requestNightFps")
    fun requestThermalDataSaveStatus() = notSupported("requestThermalDataSaveStatus")
    fun requestThermalEnvCorrection() = notSupported("requestThermalEnvCorrection")
    fun setHdrEnabled(enabled: Boolean) = notSupported("setHdrEnabled")

    // Callbacks a view model sets; invoked when the matching reply or change arrives.
    var onResolutionChanged: ((Int, Int) -> Unit)? = null
    var onIspParamsChanged: (() -> Unit)? = null
    var onCameraChanged: (() -> Unit)? = null
    var onCameraEvent: ((CameraEvent) -> Unit)? = null
    var onTaskProgress: ((TaskProgress) -> Unit)? = null
    var onFirmwareReceived: ((CameraFirmware) -> Unit)? = null
    var onCameraModelChanged: ((Int) -> Unit)? = null

    // Replies the control parser hands over (written from the parser's calls; the first commit
    // lacks them). Each report is kept as the camera's last one under its command, for the view
    // model to read; deferreds are installed by whoever waits and completed by the parser.
    val lastReports: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(HashMap())

    private fun report(key: String, value: Any?) {
        lastReports[key] = value
    }

    @JvmField var ispModeResult: CompletableDeferred<app.camera.IspMode>? = null
    @JvmField var statusE6Result: CompletableDeferred<Boolean>? = null
    /** Completed with the zoom mode (0xc5); camera.ZoomMode is absent, so it is untyped. */
    @JvmField var zoomModeResult: CompletableDeferred<Any?>? = null
    @JvmField var workModeResult: CompletableDeferred<List<CameraFrameType>>? = null
    @JvmField var zoomRangeResult: CompletableDeferred<app.camera.AbsoluteZoomRange>? = null
    @JvmField var valueD1Result: CompletableDeferred<Float>? = null
    @JvmField var statusD2Result: CompletableDeferred<Boolean>? = null
    @JvmField var status75Result: CompletableDeferred<Boolean>? = null
    @JvmField var deviceUniqueInfoResult: CompletableDeferred<biz.selrevio.protocol.bu.camera.DeviceUniqueInfo>? = null
    @JvmField var trackTypeSelectResult: CompletableDeferred<app.camera.AITargetRecognitionTypeSelect>? = null
    @JvmField var trackTypeLabelResult: CompletableDeferred<app.camera.AITargetRecognitionTypeLabel>? = null
    /**
     * Told of each record status reply (the record state and the recording time, -1 when the
     * reply has none); the parser walks the list directly. The state is a camera.RecordState; the
     * list stays untyped, as only the Java parser walks it.
     */
    @JvmField val recordStatusListeners: ArrayList<*> = ArrayList<(Any?, Long) -> Unit>()
    @JvmField var zoomCallback: ((Float) -> Unit)? = null
    @JvmField var pointerTemperatureCallback: ((app.camera.PointerTemperature) -> Unit)? = null
    @JvmField var rectTemperatureCallback: ((app.camera.RectTemperature) -> Unit)? = null

    fun onNetworkConfig(value: Int?, ip: String, mask: String, gateway: String, secondaryAddress: String) =
        report("networkConfig", listOf(value, ip, mask, gateway, secondaryAddress))
    fun onCameraMessage(message: app.camera.CameraMessage) = report("cameraMessage", message)
    /** Told of each take-picture result (the bevel route view model sets itself here). */
    @JvmField var takePictureListener: TakePictureListener? = null

    fun onTakePictureResult(success: Boolean) {
        report("takePicture", success)
        takePictureListener?.onCameraTakePicture(success)
    }
    fun onParamReset(category: app.camera.CameraParamCategory, enabled: Boolean) = report("paramReset:$category", enabled)
    fun onCameraParam(param: app.camera.CameraParam, enabled: Boolean) = report("cameraParam:$param", enabled)
    fun onTrackTypeList(resp: app.camera.AITargetRecognitionNumber) = report("trackTypeList", resp)
    fun onColorNightStatus(status: app.camera.ColorNightStatus) = report("colorNight", status)
    fun onGimbalModeType(modeType: app.camera.GimbalModeType) = report("gimbalModeType", modeType)
    fun onElectronicStabilizeStatus(status: app.camera.ElectronicStabilizeStatus) = report("electronicStabilize", status)
    fun onSetResult(id: Int, result: app.camera.SetResult?) = report("setResult:$id", result)
    fun onThermalCalibrationOffset(offsets: List<*>) = report("thermalCalibrationOffset", offsets)
    fun onWorkMode(main: CameraFrameType, sub: CameraFrameType) = report("workMode", listOf(main, sub))
    fun onDataA1(text: String) = report("a1", text)
    fun onAiTrackStatus(status: app.camera.AITrackStatus) = report("aiTrackStatus", status)
    fun onValuesA6(first: Int, second: Int) = report("a6", listOf(first, second))
    fun onAiModelType(modelType: app.camera.AIModelType) = report("aiModelType", modelType)
    /** Installed by the view model before it selects a tracking region; the tracking reply completes it. */
    @JvmField var pendingTrackingResult: CompletableDeferred<app.camera.TrackingResultCode?>? = null
    fun onTrackingResult(code: app.camera.TrackingResultCode) {
        report("trackingResult", code)
        pendingTrackingResult?.complete(code)
    }
    /** The deferred a tracking reply completes, under the name the AI mode switch uses (pendingTrackingResult). */
    var trackingResult: CompletableDeferred<app.camera.TrackingResultCode?>?
        get() = pendingTrackingResult
        set(value) {
            pendingTrackingResult = value
        }

    /**
     * Turns AI recognition on or off (the AI mode switch). The camera answers with its AI track
     * status (0xa3), but the builder's request for that command (withAudioEnabled) drops the
     * value, so nothing is sent and there is no answer (null).
     */
    suspend fun setTrackingEnabled(enabled: Boolean): app.camera.AITrackStatus? {
        notSupported("setTrackingEnabled($enabled)")
        return null
    }
    fun onTrackState(state: app.camera.TrackState) = report("trackState", state)
    fun onCustomAiModel(data: app.camera.CustomAiModelResponseData) = report("customAiModel", data)
    fun onCoordinates(first: Double, second: Double) = report("coordinates", listOf(first, second))
    fun onValue89(value: Float) = report("89", value)
    fun onTfCardAvailable(available: Boolean) = report("tfCard", available)
    fun onTargetPosition(position: camera.TargetPosition) = report("targetPosition", position)
    fun onAiModelFileTrans(status: camera.AIModelFileTransStatus) = report("aiModelFileTrans", status)
    // The parser passes camera.* enums that are absent from the tree; kept untyped.
    fun onGimbalControlMode(mode: Any?) = report("gimbalControlMode", mode)
    fun onThermalPalette(palette: Any?) = report("thermalPalette", palette)
    fun onTargetRecognitionStatus(status: Any?) = report("targetRecognitionStatus", status)
    // Plain on/off reports, under the command byte they answer.
    fun onStatus81On(enabled: Boolean) = report("81on", enabled)
    fun onStatus81Off(enabled: Boolean) = report("81off", enabled)
    fun onStatus82(enabled: Boolean) = report("82", enabled)
    fun onStatus85(enabled: Boolean) = report("85", enabled)
    fun onStatus8c(enabled: Boolean) = report("8c", enabled)
    fun onStatusA2(enabled: Boolean) = report("a2", enabled)
    fun onStatusA7(enabled: Boolean) = report("a7", enabled)
    fun onStatusB4(enabled: Boolean) = report("b4", enabled)
    fun onStatusB6(enabled: Boolean) = report("b6", enabled)
    fun onStatusBa(enabled: Boolean) = report("ba", enabled)
    fun onStatusBe(enabled: Boolean) = report("be", enabled)
    fun onStatusC0(enabled: Boolean) = report("c0", enabled)
    fun onStatusCb(enabled: Boolean) = report("cb", enabled)
    fun onStatusCe(enabled: Boolean) = report("ce", enabled)
    fun onStatusEe(enabled: Boolean) = report("ee", enabled)
}
