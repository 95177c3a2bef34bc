package biz.selrevio.camera.controller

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
 * callers reach the same static helpers through both names): one class.
 */
typealias SiyiCameraController = BaseCameraController

/**
 * Base of the gimbal camera controller (CameraStreamController is the SIYI one). It holds the
 * control client whose protocol carries the camera's UDP requests, the firmware and stream
 * parameters the camera reported, the deferred results that parsed replies complete, and the
 * callbacks a view model sets. The control parser hands it the replies as its listener.
 * The first commit lacks this class; it is written from its callers.
 */
abstract class BaseCameraController(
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
    val streamResults: MutableMap<StreamType, CameraParameter?> = HashMap()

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

    // Callbacks a view model sets; invoked when the matching reply or change arrives.
    var onResolutionChanged: ((Int, Int) -> Unit)? = null
    var onIspParamsChanged: (() -> Unit)? = null
    var onCameraChanged: (() -> Unit)? = null
    var onCameraEvent: ((CameraEvent) -> Unit)? = null
    var onTaskProgress: ((TaskProgress) -> Unit)? = null
    var onFirmwareReceived: ((CameraFirmware) -> Unit)? = null
    var onCameraModelChanged: ((Int) -> Unit)? = null
}
