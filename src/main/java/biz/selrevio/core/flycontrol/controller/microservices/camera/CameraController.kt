/*
 * Connects the app to a MAVLink camera component. Requests are built as COMMAND_LONG messages and
 * sent through CommandController, which waits for the command result, and handleMessage turns the
 * camera's replies into state flows and listener callbacks. A CAMERA_INFORMATION reply drives the
 * rest: it records version info, then launches a storage request and a one-second capture-status
 * poll on the IO scope, each replacing the job started by the previous reply.
 * requestCameraMavDeviceInfo and handleMessage share pendingDeferred, which the AUTOPILOT_VERSION
 * reply completes. startImageCapture sends nothing until version info has arrived.
 */
package biz.selrevio.core.flycontrol.controller.microservices.camera

import camera.CameraListener

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage

import com.divpundir.mavlink.definitions.minimal.MavComponent

import com.divpundir.mavlink.definitions.common.AutopilotVersion as FirmwareVersion

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import app.log.Log2 as Log

import vehicle.targetSystemId
import r7.toMavDeviceInfo

import messages.CameraVersionInfo
import messages.MavDeviceInfo

import com.divpundir.mavlink.definitions.common.CameraCaptureStatus
import com.divpundir.mavlink.definitions.common.CameraImageCaptured
import com.divpundir.mavlink.definitions.common.CameraFovStatus
import com.divpundir.mavlink.definitions.common.CameraInformation
import com.divpundir.mavlink.definitions.common.CameraSettings
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.CommandLong.Builder as CommandLongBuilder
import com.divpundir.mavlink.definitions.common.MavResult
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.StorageInformation

/**
 * Holds the coroutine scope and job handles that handleMessage restarts; the state flows and
 * listeners are fed on whatever thread calls handleMessage.
 */
class CameraController(internal val commandController: CommandController) {

    /**
     * Null until the first CAMERA_INFORMATION. After that its componentId becomes the target of
     * the capture-status and device-info requests, and a non-null value lets startImageCapture
     * send.
     */
    @JvmField internal val mutableVersionInfo = MutableStateFlow<CameraVersionInfo?>(null)
    val versionInfo: StateFlow<CameraVersionInfo?> =  mutableVersionInfo.asStateFlow()

    private val mutableStorageInfo = MutableStateFlow<StorageInformation?>(null)
    val storageInfo: StateFlow<StorageInformation?> = mutableStorageInfo.asStateFlow()

    @JvmField internal val mutableCaptureStatus = MutableStateFlow<CameraCaptureStatus?>(null)
    val captureStatus: StateFlow<CameraCaptureStatus?> = mutableCaptureStatus.asStateFlow()

    /**
     * The jobs launched from handleMessage run here on the IO dispatcher.
     */
    @JvmField internal val scope = CoroutineScope(Dispatchers.IO)

    // toggle for REQUEST_MESSAGE vs older REQUEST_CAMERA_CAPTURE_STATUS
    private var toggle = 0

    /**
     * Each holds the latest launched job, so a repeated CAMERA_INFORMATION can cancel the previous
     * one before starting another; deviceInfoJob carries the storage-information request.
     */
    @JvmField internal var deviceInfoJob: Job? = null
    @JvmField internal var captureJob: Job? = null
    @JvmField internal var storageJob: Job? = null
    /** The info poll FlyController starts on connect (CameraInfoPoller) and cancels on disconnect and release. */
    @JvmField internal var infoJob: Job? = null

    /**
     * Created on first use; copy-on-write lets handleMessage iterate while listeners are added
     * from another thread.
     */
    private val list: CopyOnWriteArrayList<CameraListener> by lazy { CopyOnWriteArrayList() }

    /**
     * Set while requestCameraMavDeviceInfo waits, and handleMessage completes it with the next
     * AUTOPILOT_VERSION reply. A second request overwrites it, so the earlier caller is never
     * completed and times out.
     */
    private var pendingDeferred: CompletableDeferred<MavDeviceInfo?>? = null


    internal suspend fun requestCaptureStatus() {
        // Alternates the two request styles: toggle 0 sends REQUEST_MESSAGE, 1 the legacy command,
        // 2 REQUEST_MESSAGE again, and so on.
        val useMessageRequest = (toggle++) % 2 == 0
        if (useMessageRequest) {
            // REQUEST_MESSAGE for CAMERA_CAPTURE_STATUS
            Log.debug("Sending REQUEST_MESSAGE:MAVLINK_MSG_ID_CAMERA_CAPTURE_STATUS", "CameraController")
            val request = CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                // Uses the component id the camera reported in CAMERA_INFORMATION, falling back to
                // the standard camera component id before any reply.
                targetComponent = (mutableVersionInfo.value?.componentId ?: MavComponent.MAV_COMP_ID_CAMERA.value.toInt()).toUByte()
                command = MavEnumValue.Companion.fromValue<MavCmd>(MavCmd.REQUEST_MESSAGE.value)
                param1 = 262u.toFloat()
            }.build()
            sendMessage(request)
        } else {
            // Legacy REQUEST_CAMERA_CAPTURE_STATUS
            Log.debug("Sending MAV_CMD_REQUEST_CAMERA_CAPTURE_STATUS (legacy)", "CameraController")
            val request = CommandLongBuilder().apply {
                targetSystem = targetSystemId()
                targetComponent = (mutableVersionInfo.value?.componentId ?: MavComponent.MAV_COMP_ID_CAMERA.value.toInt()).toUByte()
                command = MavEnumValue.Companion.fromValue<MavCmd>(MavCmd.REQUEST_CAMERA_CAPTURE_STATUS.value)
                param1 = 1f
                param2 = 0f
            }.build()
            sendMessage(request)
        }
    }

    internal suspend fun requestCameraSettings() {
        val requestMessage = CommandLongBuilder().apply {
            targetSystem = targetSystemId()
            // Unlike the capture-status request, this addresses the default camera component id,
            // not the id reported in version info.
            targetComponent = MavComponent.MAV_COMP_ID_CAMERA.value.toUByte()
            command = MavEnumValue.Companion.fromValue<MavCmd>(MavCmd.REQUEST_MESSAGE.value)
            // CAMERA_SETTINGS message id
            param1 = 259u.toFloat()
        }.build()

        sendMessage(requestMessage)
    }

    /**
     * Request the storage information from the camera.
     */
    internal suspend fun requestStorageInformation() {
        val request = CommandLongBuilder().apply {
            targetSystem = targetSystemId()
            targetComponent = MavComponent.MAV_COMP_ID_CAMERA.value.toUByte()
            command = MavEnumValue.Companion.fromValue<MavCmd>(MavCmd.REQUEST_STORAGE_INFORMATION.value)
            // In MAVLink, storage id 0 asks about all storage, and param2 = 1 asks the camera to
            // send the information.
            param1 = 0.0f
            param2 = 1.0f
        }.build()

        sendMessage(request)
    }

    // Status requests the top bar polls (TopBarViewModel). The storage status is the storage
    // information request; MAVLink has no command for the other three here, so they are not
    // supported (a warning in the log) and send nothing.
    suspend fun requestStorageStatus() = requestStorageInformation()

    fun requestLoudnessLevel() = notSupported("requestLoudnessLevel")

    fun requestTemperatureAlarmCode() = notSupported("requestTemperatureAlarmCode")

    fun requestHdmiStatus() = notSupported("requestHdmiStatus")

    /**
     * Only logs a warning; callers get Unit and nothing goes out on the link.
     */
    private fun notSupported(request: String) {
        Log.warn("$request: not supported, the camera protocol has no command for it", "CameraController")
    }

    /**
     * Decodes a zero-terminated byte array into a string.
     */
    fun List<UByte>.bytesToString(): String {

        // Example: bytes [0x41, 0x42, 0, 0x43] give index 2, so two bytes are kept and the result
        // is "AB". With no zero byte, the whole list is used.
        val i = indexOfFirst {
            it == 0.toUByte()
        }

        val bytes = take(if (i < 0) size else i)

        return bytes.map { it.toByte().toInt().toChar() }.joinToString("")
    }

    /**
     * Adding the same listener twice leaves a single entry, so it gets each callback once.
     */
    fun addCameraListener(cameraListener: CameraListener) {
        if (getListeners().contains(cameraListener)) return
        getListeners().add(cameraListener)
    }

    /**
     * get external Listeners
     */
    fun getListeners(): CopyOnWriteArrayList<CameraListener> = list


    /**
     * The deferred is registered before the request is sent, so a reply that arrives while
     * sendMessage is still waiting for the ack still finds it.
     */
    suspend fun requestCameraMavDeviceInfo(): MavDeviceInfo? {
        val pending = CompletableDeferred<MavDeviceInfo?>()
        pendingDeferred = pending

        // REQUEST_MESSAGE for AUTOPILOT_VERSION from the camera component
        val request = CommandLongBuilder().apply {
            targetSystem = targetSystemId()
            targetComponent = (mutableVersionInfo.value?.componentId ?: MavComponent.MAV_COMP_ID_CAMERA.value.toInt()).toUByte()
            command = MavEnumValue.Companion.fromValue<MavCmd>(MavCmd.REQUEST_MESSAGE.value)
            param1 = 148u.toFloat()
        }.build()

        try {
            // The 2000 ms limit covers both the command acknowledgement and the AUTOPILOT_VERSION
            // reply. On timeout, execution falls through to return null.
            return withTimeout(2000) {
                sendMessage(request)
                pending.await()
            }
        } catch (e: TimeoutCancellationException) {
            Log.debug("requestCameraMavDeviceInfo failed:${e.message}", "CameraController")
        } finally {
            // Clears the slot only if no newer request has replaced it, so a finishing older call
            // cannot detach a newer waiter.
            if (pendingDeferred === pending) {
                pendingDeferred = null
            }
        }
        return null
    }

    /**
     * The camera's device info (with its uid), as the camera's AUTOPILOT_VERSION reply gives it
     * (requestCameraMavDeviceInfo: up to 2 s); null without a reply. The top bar's camera report
     * reads the uid from it.
     */
    suspend fun getCameraStatus(): MavDeviceInfo? = requestCameraMavDeviceInfo()

    /**
     * Dispatches on the message type; types not matched here are ignored.
     */
    fun handleMessage(systemId: Byte, componentId: Byte, message: MavMessage<*>) {

        when (message) {
            is CameraImageCaptured -> {

                Log.debug("CameraCaptureStatus: $message", "CameraController")
                getListeners().forEach {
                    it.onCameraImageCaptured(message)
                }

            }
            is CameraFovStatus -> {
                getListeners().forEach {
                    it.onCameraFovStatus(message)
                }
            }
            is StorageInformation -> {
                Log.debug("StorageInformation: $message", "CameraController")
                mutableStorageInfo.value = message
                getListeners().forEach {
                    it.onCameraStorageInformation(message)
                }
            }
            is CameraSettings -> {
                Log.debug("CameraSetting message : $message", "CameraController")
                getListeners().forEach {
                    it.onCameraSettings(message)
                }
            }
            is CameraCaptureStatus -> {
                Log.debug("CameraCaptureStatus message : $message", "CameraController")
                // Resetting the toggle after a reply makes the next poll use REQUEST_MESSAGE
                // again. The polls alternate with the legacy command only while no reply comes
                // back.
                toggle = 0
                mutableCaptureStatus.value = message
            }
            is CameraInformation -> {
                Log.debug("you get cameraInformation flag" + message.flags, "CameraController")
                // Build version information
                val model = message.modelName.bytesToString()
                val vendor = message.vendorName.bytesToString()

                // firmware version packed as four bytes, lowest byte first
                val d = message.firmwareVersion.toInt()
                val firmwareVersion = "" + (d and 0xff) + "." + (d.ushr(8) and 0xff) + "." + (d.ushr(16) and 0xff) + "." + (d.ushr(24) and 0xff)

                // componentId arrives as a signed Byte; masking with 0xff turns, for example, -56
                // back into 200.
                val image = CameraVersionInfo(componentId.toInt() and 0xff, message.gimbalDeviceId.toInt() and 0xff, model, vendor, firmwareVersion, message.camDefinitionUri)

                // Only the first version info is kept in the flow, and later CAMERA_INFORMATION
                // messages leave it unchanged. Listeners below still receive the freshly built
                // value each time.
                val lastValue = mutableVersionInfo.value ?: CameraVersionInfo(componentId.toInt() and 0xff, message.gimbalDeviceId.toInt() and 0xff, model, vendor, firmwareVersion, message.camDefinitionUri)

                mutableVersionInfo.value = lastValue

                getListeners().forEach {
                    it.onCameraVersionInfo(image)
                }
                Log.debug("cameraInformation detail: $message", "CameraController")

                // Cancelling before relaunching keeps a single storage request and a single
                // capture poll running even when CAMERA_INFORMATION repeats.
                deviceInfoJob?.cancel(null)
                deviceInfoJob = scope.launch {
                    requestStorageInformation()
                }

                captureJob?.cancel(null)
                captureJob = scope.launch {
                    // Runs until captureJob is cancelled. Each pass waits for the command result
                    // before the one-second delay, so the period is longer than a second.
                    while (true) {
                        requestCaptureStatus()
                        delay(1000L)
                    }
                }
            }
            is FirmwareVersion -> {
                val deviceInfo = toMavDeviceInfo(message)
                // Completes only a request that is still waiting; an AUTOPILOT_VERSION with no
                // pending request, or one arriving after the timeout, is dropped.
                pendingDeferred?.let {
                    if (it.isActive) {
                        pendingDeferred?.complete(deviceInfo)
                    }
                }
            }
        }
    }

    /**
     * Returns true only for ACCEPTED, and any other result counts as failure; the request methods
     * above ignore this value.
     */
    suspend fun sendMessage(command: CommandLong): Boolean {
        val result = commandController.sendCommandAndWait(command)
        Log.debug("send message $command,result: $result", "CameraController")
        return result == MavResult.ACCEPTED
    }

    suspend fun startImageCapture(): Boolean {
        // Without a CAMERA_INFORMATION reply, no capture command is sent and false is returned.
        if (versionInfo.value == null) return false
        val command = CommandLongBuilder().apply {
            targetSystem = targetSystemId()

            targetComponent = MavComponent.MAV_COMP_ID_CAMERA.value.toUByte()
            command = MavEnumValue.Companion.fromValue<MavCmd>(MavCmd.IMAGE_START_CAPTURE.value)
            param1 = 0f
            param2 = 0f
            // For IMAGE_START_CAPTURE, param3 is the number of images and param2 the interval, so
            // this asks for a single shot.
            param3 = 1f
            param4 = 0f
            param5 = 0f
            param6 = 0f
            param7 = 0f
        }.build()
        return commandController.sendCommandAndWait(command) == MavResult.ACCEPTED
    }
}
