/*
 * Keeps the app-wide camera state as StateFlows (open connections keyed by camera name,
 * recordings, streams, the latest message and the latest camera) and exposes a read-only view of
 * most of them. Construction starts two coroutines on a Default-dispatcher scope that collect
 * device settings and preferences, and passes this repository to both so they can write back into
 * its flows. Connection operations (close, open, resolution, stream parameters) iterate over the
 * current connections.value, so they act only on what the map holds at call time. A CameraConfig
 * is built from a CameraDeviceInfo by two identical paths, one static and one on the instance.
 */
package biz.selrevio.pilot.camera.model

import android.content.Context
import androidx.compose.ui.platform.SwitchingFlowCollector
import app.log2.AppMessage
import biz.selrevio.camera.CameraConfig
import biz.selrevio.camera.CameraConnection
import biz.selrevio.pilot.bu.camera.model.CameraRepository
import biz.selrevio.pilot.app.viewmodels.RecordData
import biz.selrevio.protocol.rtsp.RtspClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.log.Log2
import app.camera.CameraParameter
import app.camera.Manufacturer
import app.camera.StreamType

class CameraConnRepository(
    cameraRepository: CameraRepository,
    val context: Context,
) {
    @JvmField
    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * The map inside is mutable, and changing it in place does not make the StateFlow emit; only
     * assigning a different map notifies collectors.
     */
    @JvmField
    val connections = MutableStateFlow<MutableMap<CameraName, CameraConnection>>(mutableMapOf())
    @JvmField
    val connectionsFlow = connections.asStateFlow()

    /**
     * This value is read once at construction. The same flow is then collected in init and read by
     * resolveCameraName.
     */
    val cameraDevices = cameraRepository.settingsLazy.value
    val devicesFlow = cameraRepository.deviceList

    // Written for the rebuild: the stream push settings per camera that PreferenceFlowCollector
    // hands to the connections (CameraStreamUpdater). Their reader from the database
    // (CameraSettingQuery) is not in the build, so the list stays empty.
    val pushSettingsFlow = MutableStateFlow<List<CameraPusherSettingData>>(emptyList())

    /**
     * setRecording replaces this map with a fresh copy on every change, so each change emits.
     */
    val recordings = MutableStateFlow<Map<CameraName, RecordData?>>(mutableMapOf())
    val recordingsFlow = recordings.asStateFlow()

    @JvmField
    val streams = MutableStateFlow<MutableMap<CameraName, Any?>>(mutableMapOf())
    @JvmField
    val streamsFlow = streams.asStateFlow()

    val messages = MutableStateFlow<AppMessage?>(null)
    val messagesFlow = messages.asStateFlow()

    val latestCamera = MutableStateFlow<CameraName?>(null)
    val latestCameraFlow = latestCamera.asStateFlow()

    // Written for the rebuild: FpvViewModel reads these; no writer is in the first commit, so they keep
    // their initial value.
    val cameraIsConnected = MutableStateFlow(false)
    val pilotCameraRecording = MutableStateFlow(false)

    /**
     * The two launched collectors run concurrently, and neither waits for the other, so no order
     * between them is guaranteed.
     */
    init {
        Log2.debug("init", "CameraConnRepository")
        scope.launch { cameraDevices.collect(SwitchingFlowCollector(8, this@CameraConnRepository)) }
        scope.launch { PreferenceFlowCollector(this@CameraConnRepository)(this) }
    }

    /**
     * Takes the model number reported through the connection's controller and returns the
     * modelName of a device with that model. When several groups match, the last one wins. When
     * none match, the result is an empty string.
     */
    suspend fun resolveCameraName(connection: CameraConnection): String {
        var model: Int? = connection.controller?.stopTransfer()?.model
        // Query once more after a short delay while the model is still -1
        if (model == -1) {
            delay(200)
            model = connection.controller?.stopTransfer()?.model
        }
        var name = ""
        for ((_, group) in cameraDevices.value) {
            val info = group.deviceList.firstOrNull { it.model == model }
            if (info != null) {
                name = info.modelName
            }
        }
        return name
    }

    companion object {
        /** The same config as createCameraConfig, for the repository's replace path. */
        @JvmStatic
        fun toConnectionConfig(info: CameraDeviceInfo): CameraConfig {
            // A manufacturer value that no enum entry carries falls back to Manufacturer.UNKNOWN
            // instead of failing.
            val manufacturer = Manufacturer.entries.firstOrNull { it.value == info.manufacturer } ?: Manufacturer.UNKNOWN
            val config = CameraConfig(
                info.streamUrl,
                StreamType.fromValue(info.streamType),
                info.controlUrl,
                manufacturer,
                info.model,
            )
            // Only a SIYI camera at this exact control address gets the fixed displayName. Any
            // other address keeps the default.
            if (config.manufacturer == Manufacturer.SIYI && info.controlUrl == "192.168.144.60:37256") {
                config.displayName = "http://192.168.144.25:82/"
            }
            return config
        }
    }

    /**
     * This must stay in step with toConnectionConfig, which repeats the same mapping.
     */
    fun createCameraConfig(info: CameraDeviceInfo): CameraConfig {
        val manufacturer = Manufacturer.entries.firstOrNull { it.value == info.manufacturer } ?: Manufacturer.UNKNOWN
        val config = CameraConfig(
            info.streamUrl,
            StreamType.fromValue(info.streamType),
            info.controlUrl,
            manufacturer,
            info.model,
        )
        if (config.manufacturer == Manufacturer.SIYI && info.controlUrl == "192.168.144.60:37256") {
            config.displayName = "http://192.168.144.25:82/"
        }
        return config
    }

    /** Whether any camera connection is open (the map holds the connections while they are open). */
    fun isConnected(): Boolean = connections.value.isNotEmpty()

    /** Polled every 2 s by the top bar; no camera command exists for it, so it is not supported (a warning in the log). */
    fun talkToCamera() {
        Log2.warn("talkToCamera: not supported, the camera protocol has no command for it", "CameraConnRepository")
    }

    /**
     * This only closes each stream. The entries stay in connections, so isConnected still returns
     * true afterwards.
     */
    fun closeConnections() {
        val all = connections.value
        if (all.isNotEmpty()) {
            for ((_, connection) in all) {
                connection.closeStream()
            }
        }
    }

    /**
     * Returns the stream info of the first connection with the given stream type, and later
     * matching connections are not queried. Returns null when nothing matches or that connection
     * has no controller.
     */
    suspend fun getStreamParams(streamType: StreamType): CameraParameter? {
        for ((_, connection) in connections.value) {
            if (connection.streamType != streamType) continue
            val params = connection.controller?.getStreamInfo(streamType)
            Log2.debug("streamParams: $params", "CameraConnRepository")
            return params
        }
        return null
    }

    /**
     * A client counts as already open only when both task and rtpParser are set. Otherwise
     * startReconnect is called. Connections without a client are skipped.
     */
    fun openStreams() {
        val all = connections.value
        if (all.isNotEmpty()) {
            for ((_, connection) in all) {
                val client = connection.client
                if (client != null) {
                    val rtspClient = client as RtspClient
                    if (rtspClient.task != null && rtspClient.rtpParser != null) {
                        Log2.info("current stream is open, ignore", "RtspClient")
                        continue
                    }
                    rtspClient.startReconnect()
                }
            }
        }
    }

    /**
     * Unlike getStreamParams, this applies to every connection with the stream type, and each
     * result is only logged.
     */
    suspend fun setResolution(streamType: StreamType, width: Int, height: Int) {
        for ((_, connection) in connections.value) {
            if (connection.streamType == streamType) {
                val resolution = connection.controller?.setCameraResolution(width, height)
                Log2.debug("streamType: ${connection.streamType} resolution: $resolution", "CameraConnRepository")
            }
        }
    }

    /**
     * There are four cases, depending on whether an entry exists and on state. No entry with true
     * adds one. An entry with false removes it. An entry with true replaces it with the new video
     * and params. No entry with false changes nothing, so stopping a camera that is not recording
     * leaves the map unchanged.
     */
    fun setRecording(name: CameraName, state: Boolean, video: Long, params: CameraParameter?) {
        Log2.debug("$name, record state: $state, params: $params", "CameraConnRepository")
        val rec = recordings.value[name]
        if (rec == null && state) {
            val data = RecordData(name, video, params)
            // A copy is edited and then swapped in, so the flow sees a different map and emits.
            val map = recordings.value.toMutableMap()
            map[name] = data
            recordings.update { map }
        } else if (rec != null && !state) {
            val map = recordings.value.toMutableMap()
            map.remove(name)
            recordings.update { map }
        } else if (rec != null) {
            val data = RecordData(name, video, params)
            val map = recordings.value.toMutableMap()
            map[name] = data
            recordings.update { map }
        }
    }

    /**
     * The -1 and null are never stored, because the false state only removes an entry.
     */
    fun stopRecording(name: CameraName) = setRecording(name, false, -1, null)
}
