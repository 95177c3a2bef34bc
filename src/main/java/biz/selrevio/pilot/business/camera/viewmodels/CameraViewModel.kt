/*
 * Holds the state of one camera screen as StateFlows and turns user actions into commands for the
 * connection's stream controller. Construction registers a controller callback, a status listener
 * and a vehicle heartbeat listener, reads the grid-line and display-mode preferences, and starts
 * coroutines that fetch firmware, screen flip, thermal balance, stabilise and thermal-data-save
 * status; onCleared removes those registrations and releases the sound pools and media player.
 * Most setters and requests launch a coroutine in viewModelScope and call one suspending
 * controller method. Gimbal, zoom, OSD-colour and thermal-balance commands instead build packets
 * through the SIYICameraControl protocol writer and send them. Handlers assigned in init write
 * controller replies into the private MutableStateFlows behind the read-only views the UI
 * collects.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.content.Context
import android.graphics.Rect
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Build
import android.util.Size
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.camera.CameraConnection
import biz.selrevio.camera.RecordingSession
import biz.selrevio.camera.controller.CameraStreamController
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.pilot.camera.model.TempLevel
import biz.selrevio.pilot.camera.ui.VideoDisplayMode
import biz.selrevio.pilot.camera.ui.operation.CameraLineType
import biz.selrevio.pilot.bu.common.intent.http.model.AIModelInfo
import biz.selrevio.pilot.bu.flight.di.FlightModule
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.read
import biz.selrevio.pilot.preferences.write
import biz.selrevio.protocol.camera.siyi.AiModelType
import biz.selrevio.protocol.camera.siyi.CameraModel
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import biz.selrevio.protocol.camera.siyi.CameraFirmwareInfo as SIYICameraFirmware
import biz.selrevio.protocol.camera.siyi.gimbalCenter
import biz.selrevio.protocol.camera.siyi.gimbalDirection
import biz.selrevio.protocol.camera.siyi.gimbalReset
import biz.selrevio.protocol.camera.siyi.gimbalSpeed
import biz.selrevio.protocol.camera.siyi.manualZoom
import biz.selrevio.protocol.camera.siyi.osdColor
import biz.selrevio.protocol.camera.siyi.packets
import biz.selrevio.protocol.camera.siyi.send
import biz.selrevio.protocol.camera.siyi.thermalBalanceRequest
import app.camera.AwbMode
import camerakit.BaudRate
import camerakit.CameraEvent
import app.camera.CameraFirmware
import app.camera.CameraFrameType
import camerakit.CameraLensType
import app.camera.CameraScreenType
import app.camera.CaptureMode
import camerakit.CaptureSettings
import app.camera.ChannelFunction
import app.camera.DehazeStatus
import camerakit.FocusMode
import camerakit.FrameResolution
import camerakit.GimbalAngle
import camerakit.GimbalAttitude
import app.camera.AlignMode
import camerakit.GimbalDirection
import camerakit.GimbalMode
import app.camera.GimbalModeType
import app.camera.ImuData
import camerakit.IsoValue
import app.camera.IspMode
import camerakit.LowLightMode
import camerakit.MeasureMode
import camerakit.MeteringMode
import app.camera.NightFps
import app.camera.ControlGesture
import camerakit.PipConfig
import app.camera.PointerTemperature
import app.camera.RectTemperature
import camerakit.ScreenOption
import camerakit.ShutterSpeed
import app.camera.StreamType
import camerakit.TaskProgress
import camerakit.TaskState
import app.camera.ThermalGainMode
import camerakit.TrackingState
import camerakit.VideoResolution
import camerakit.WorkMode
import camerakit.ZoomLensCaliControl
import app.camera.ZoomType
import com.reebot.unigcs.R
import dagger.hilt.android.EntryPointAccessors
import entrypoint.PreferencesEntryPoint
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2
import app.logfile.StatusEnum as TemperatureUnit
import java.io.File

/**
 * connection supplies both the stream controller and the recording session; cameraStreamType is
 * only handed to resolveFrameType; context is kept for the whole life of the view model and is
 * used for preferences, sound loading and the Hilt entry points.
 */
open class CameraViewModel(
    val connection: CameraConnection,
    val cameraStreamType: StreamType,
    val context: Context,
) : ViewModel() {

    /**
     * Rebuilt by setFocusBeepEnabled each time the beep is switched on, and released in onCleared.
     */
    var focusBeepPool: SoundPool? = null
    /**
     * Id of the beep sample inside focusBeepPool; it is only meaningful for the pool that loaded
     * it and stays 0 until the beep is first enabled.
     */
    var focusBeepSoundId: Int = 0
    var lastGimbalModeValue: Int? = null
    var statusJob: Job? = null
    var zoomJob: Job? = null
    var focusJob: Job? = null
    var trackingJob: Job? = null
    /**
     * Holds the latest pending resolution re-apply from checkMt11Resolution, so a new resolution
     * report can cancel the previous request before it is sent.
     */
    var resolutionFixJob: Job? = null
    var recordingJob: Job? = null
    var captureJob: Job? = null
    /**
     * Stopped, released and set to null in onCleared; this class does not create it.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Captured once at construction. When the connection has no controller, every
     * controller-backed call in this class does nothing and the flows keep their defaults.
     */
    val cameraController: CameraStreamController? = connection.controller

    private val _focusBeepEnabled = MutableStateFlow(false)
    val focusBeepEnabled: StateFlow<Boolean> = _focusBeepEnabled.asStateFlow()
    private val _isTakingPhoto = MutableStateFlow(false)
    val isTakingPhoto: StateFlow<Boolean> = _isTakingPhoto.asStateFlow()
    private val _isZooming = MutableStateFlow(false)
    val isZooming: StateFlow<Boolean> = _isZooming.asStateFlow()
    private val _isFocusing = MutableStateFlow(false)
    val isFocusing: StateFlow<Boolean> = _isFocusing.asStateFlow()
    /**
     * Shares the recording session's own flag, so toggleLocalRecording and the duration reset in
     * init act on the same flow; without a session this is a private false flow that nothing
     * updates.
     */
    val isRecording: StateFlow<Boolean> = connection.controlSession?.flag ?: MutableStateFlow(false)
    private val _isFullScreen = MutableStateFlow(false)
    val isFullScreen: StateFlow<Boolean> = _isFullScreen.asStateFlow()
    private val upgradeNoticeState by lazy { MutableStateFlow(false) }
    val upgradeNotice: StateFlow<Boolean> by lazy { upgradeNoticeState.asStateFlow() }
    private val _zoomRatio = MutableStateFlow(1.0f)
    val zoomRatio: StateFlow<Float> by lazy { _zoomRatio.asStateFlow() }
    private val _pointerTemperature = MutableStateFlow<PointerTemperature?>(null)
    val pointerTemperature: StateFlow<PointerTemperature?> by lazy { _pointerTemperature.asStateFlow() }
    private val _rectTemperature = MutableStateFlow<RectTemperature?>(null)
    val rectTemperature: StateFlow<RectTemperature?> by lazy { _rectTemperature.asStateFlow() }
    /**
     * -1 stands for "no model known yet"; both the firmware collector in init and
     * onCameraModelChanged write it, and the later write wins.
     */
    private val _cameraModel = MutableStateFlow(-1)
    val cameraModelId: StateFlow<Int> by lazy { _cameraModel.asStateFlow() }
    private val _isCameraReady = MutableStateFlow(false)
    val isCameraReady: StateFlow<Boolean> = _isCameraReady.asStateFlow()
    private val _taskProgress = MutableStateFlow(TaskProgress(TaskState.INIT, 0))
    val taskProgress: StateFlow<TaskProgress> = _taskProgress.asStateFlow()
    private val _cameraFirmware = MutableStateFlow(CameraFirmware())
    val cameraFirmware: StateFlow<CameraFirmware> by lazy { _cameraFirmware.asStateFlow() }
    private val _videoSize = MutableStateFlow(Size(0, 0))
    val videoSize: StateFlow<Size> by lazy { _videoSize.asStateFlow() }
    private val _streamSize = MutableStateFlow(Size(0, 0))
    val streamSize: StateFlow<Size> by lazy { _streamSize.asStateFlow() }
    private val _selectedAiModel = MutableStateFlow<AIModelInfo?>(null)
    val selectedAiModel: StateFlow<AIModelInfo?> by lazy { _selectedAiModel.asStateFlow() }
    private val _trackingTarget = MutableStateFlow<Rect?>(null)
    val trackingTarget: StateFlow<Rect?> by lazy { _trackingTarget.asStateFlow() }
    private val _isLaserOn = MutableStateFlow(false)
    val isLaserOn: StateFlow<Boolean> by lazy { _isLaserOn.asStateFlow() }
    private val _laserDistance = MutableStateFlow<Float?>(null)
    val laserDistance: StateFlow<Float?> = _laserDistance.asStateFlow()
    private val _isOsdEnabled = MutableStateFlow(false)
    val isOsdEnabled: StateFlow<Boolean> by lazy { _isOsdEnabled.asStateFlow() }
    private val _isThermalEnhanced = MutableStateFlow(false)
    val isThermalEnhanced: StateFlow<Boolean> by lazy { _isThermalEnhanced.asStateFlow() }
    private val _thermalGainMode = MutableStateFlow(ThermalGainMode.LOW)
    val thermalGainMode: StateFlow<ThermalGainMode> by lazy { _thermalGainMode.asStateFlow() }
    private val _envTemperature = MutableStateFlow<Float?>(null)
    val envTemperature: StateFlow<Float?> = _envTemperature.asStateFlow()
    private val _focusTemperature = MutableStateFlow<Float?>(null)
    val focusTemperature: StateFlow<Float?> = _focusTemperature.asStateFlow()
    private val _recordDuration = MutableStateFlow(0L)
    val recordDuration: StateFlow<Long> = _recordDuration.asStateFlow()
    private val _isAiTracking = MutableStateFlow(false)
    val isAiTracking: StateFlow<Boolean> by lazy { _isAiTracking.asStateFlow() }
    private val _cameraFrameType = MutableStateFlow(CameraFrameType.Zoom)
    val cameraFrameType: StateFlow<CameraFrameType> by lazy { _cameraFrameType.asStateFlow() }
    private val _trackingState = MutableStateFlow(TrackingState.OFF)
    val trackingState: StateFlow<TrackingState> by lazy { _trackingState.asStateFlow() }
    private val _gimbalMode = MutableStateFlow(GimbalMode.LOCK)
    val gimbalMode: StateFlow<GimbalMode> by lazy { _gimbalMode.asStateFlow() }
    /**
     * Plain field, not a flow. The temperature measurements overwrite it only with non-zero sizes,
     * and initPreviewSize fills it only while it is still 0x0.
     */
    var previewSize: Size = Size(0, 0)
    private val _osdVisibility = MutableStateFlow(OsdVisibility(false, false, false))
    val osdVisibility: StateFlow<OsdVisibility> by lazy { _osdVisibility.asStateFlow() }
    private val _laserRangingState = MutableStateFlow(LaserRangingState.OFF)
    val laserRangingState: StateFlow<LaserRangingState> by lazy { _laserRangingState.asStateFlow() }
    private val _isDefogOn = MutableStateFlow(false)
    val isDefogOn: StateFlow<Boolean> by lazy { _isDefogOn.asStateFlow() }
    private val _pipConfig = MutableStateFlow(PipConfig())
    val pipConfig: StateFlow<PipConfig> = _pipConfig.asStateFlow()
    private val _lowLightMode = MutableStateFlow(LowLightMode.NORMAL)
    val lowLightMode: StateFlow<LowLightMode> by lazy { _lowLightMode.asStateFlow() }
    private val _isRecordAudio = MutableStateFlow(false)
    val isRecordAudio: StateFlow<Boolean> by lazy { _isRecordAudio.asStateFlow() }
    private val _focusMode = MutableStateFlow(FocusMode.AUTO)
    val focusMode: StateFlow<FocusMode> = _focusMode.asStateFlow()
    private val _sdCardCapacity = MutableStateFlow<Long?>(null)
    val sdCardCapacity: StateFlow<Long?> = _sdCardCapacity.asStateFlow()
    private val _thermalBalance = MutableStateFlow<Boolean?>(null)
    val thermalBalance: StateFlow<Boolean?> = _thermalBalance.asStateFlow()
    private val _aiModels = MutableStateFlow<List<AIModelInfo>>(emptyList())
    val aiModels: StateFlow<List<AIModelInfo>> = _aiModels.asStateFlow()
    val activeChannel: StateFlow<ChannelFunction?> = MutableStateFlow<ChannelFunction?>(null).asStateFlow()
    private val _temperatureUnit = MutableStateFlow(TemperatureUnit.CELSIUS)
    val temperatureUnit: StateFlow<TemperatureUnit> by lazy { _temperatureUnit.asStateFlow() }
    private val _channelFunctions = MutableStateFlow<List<ChannelFunction>>(emptyList())
    val channelFunctions: StateFlow<List<ChannelFunction>> = _channelFunctions.asStateFlow()
    private val _ipAddress = MutableStateFlow<String?>(null)
    val ipAddress: StateFlow<String?> = _ipAddress.asStateFlow()
    private val _gateway = MutableStateFlow<String?>(null)
    val gateway: StateFlow<String?> = _gateway.asStateFlow()
    private val _netmask = MutableStateFlow<String?>(null)
    val netmask: StateFlow<String?> = _netmask.asStateFlow()
    private val _isThermalDataSaving = MutableStateFlow(false)
    val isThermalDataSaving: StateFlow<Boolean> = _isThermalDataSaving.asStateFlow()
    val isEnvCorrectionOn: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()
    private val _captureSettings = MutableStateFlow(CaptureSettings(CaptureMode.SINGLE))
    val captureSettings: StateFlow<CaptureSettings> = _captureSettings.asStateFlow()
    /**
     * Public and mutable, so any holder of the view model can set it.
     */
    val pendingPhotoPath = MutableStateFlow<String?>(null)
    private val _isMediaSyncing = MutableStateFlow(false)
    val isMediaSyncing: StateFlow<Boolean> = _isMediaSyncing.asStateFlow()
    /**
     * Created at construction and released in onCleared. SoundPool.load works asynchronously, so
     * the id below exists before the sample can actually be played.
     */
    val shutterSoundPool: SoundPool = SoundPool.Builder().setMaxStreams(5).build()
    val shutterSoundId: Int = shutterSoundPool.load(context, R.raw.take_picture_audio_effect, 1)
    private val _isShutterPlaying = MutableStateFlow(false)
    val isShutterPlaying: StateFlow<Boolean> = _isShutterPlaying.asStateFlow()
    /**
     * Written by setFrameType on every call, including calls that switch nothing.
     */
    var frameTypeChanged = true
    /**
     * Both objects receive this view model; init registers them on the controller and onCleared
     * removes them again.
     */
    val controllerCallback = ControllerCallback(this)
    val statusListener = CameraStatusListener(this)
    private val _isCalibrating = MutableStateFlow(false)
    val isCalibrating: StateFlow<Boolean> = _isCalibrating.asStateFlow()
    private val _isGimbalFollow = MutableStateFlow(false)
    val isGimbalFollow: StateFlow<Boolean> by lazy { _isGimbalFollow.asStateFlow() }
    private val _zoomLevel = MutableStateFlow(0)
    val zoomLevel: StateFlow<Int> by lazy { _zoomLevel.asStateFlow() }
    private val _thermalZoomLevel = MutableStateFlow(0)
    val thermalZoomLevel: StateFlow<Int> by lazy { _thermalZoomLevel.asStateFlow() }
    private val _isPipEnabled = MutableStateFlow(false)
    val isPipEnabled: StateFlow<Boolean> by lazy { _isPipEnabled.asStateFlow() }
    val aiDataState = MutableStateFlow(AIData(false, false, false))
    val aiRecState = MutableStateFlow(AiRecState.OFF)
    val fusionStatus = MutableStateFlow(false)
    /**
     * Acts as a cache for requestFrameResolution: once a frame type has an entry here, no further
     * resolution request is sent for that type.
     */
    private val _frameResolutions = MutableStateFlow<MutableMap<CameraFrameType, Size>>(LinkedHashMap())
    val frameResolutions: StateFlow<Map<CameraFrameType, Size>> by lazy { _frameResolutions.asStateFlow() }
    /**
     * Only CURRENT_SCREEN starts selected; the same four-option default is repeated for photos
     * below.
     */
    private val _recordScreenOptions = MutableStateFlow(
        mutableListOf(
            ScreenOption(CameraScreenType.CURRENT_SCREEN, true),
            ScreenOption(CameraScreenType.ZOOM, false),
            ScreenOption(CameraScreenType.Wide, false),
            ScreenOption(CameraScreenType.Thermal, false),
        )
    )
    val recordScreenOptions: StateFlow<List<ScreenOption>> by lazy { _recordScreenOptions.asStateFlow() }
    /**
     * Default until the camera reports otherwise: the Wide lens at 4K.
     */
    private val _frameResolution = MutableStateFlow(FrameResolution(CameraFrameType.Wide, VideoResolution.RESOLUTION_4K))
    val frameResolution: StateFlow<FrameResolution> by lazy { _frameResolution.asStateFlow() }
    private val _photoScreenOptions = MutableStateFlow(
        mutableListOf(
            ScreenOption(CameraScreenType.CURRENT_SCREEN, true),
            ScreenOption(CameraScreenType.ZOOM, false),
            ScreenOption(CameraScreenType.Wide, false),
            ScreenOption(CameraScreenType.Thermal, false),
        )
    )
    val photoScreenOptions: StateFlow<List<ScreenOption>> by lazy { _photoScreenOptions.asStateFlow() }
    private val _ispMode = MutableStateFlow(IspMode.AUTO)
    val ispMode: StateFlow<IspMode> by lazy { _ispMode.asStateFlow() }
    private val _dehazeStatus = MutableStateFlow(DehazeStatus.LOW)
    val dehazeStatus: StateFlow<DehazeStatus> by lazy { _dehazeStatus.asStateFlow() }
    private val _nightFps = MutableStateFlow(NightFps.FPS_5)
    val nightFps: StateFlow<NightFps> by lazy { _nightFps.asStateFlow() }
    private val _isHdrOn = MutableStateFlow(false)
    val isHdrOn: StateFlow<Boolean> by lazy { _isHdrOn.asStateFlow() }
    private val _imuData = MutableStateFlow(ImuData())
    val imuData: StateFlow<ImuData> = _imuData.asStateFlow()
    private val _calibrationStage = MutableStateFlow(CalibrationAction.CALIBRATION)
    val calibrationStage: StateFlow<CalibrationAction> = _calibrationStage.asStateFlow()
    private val _gimbalModeType = MutableStateFlow(GimbalModeType.NORMAL)
    val gimbalModeType: StateFlow<GimbalModeType> = _gimbalModeType.asStateFlow()
    private val _aiModelStates = MutableStateFlow<MutableMap<String, Int>>(LinkedHashMap())
    val aiModelStates: StateFlow<Map<String, Int>> = _aiModelStates
    private val _gimbalAttitude = MutableStateFlow(GimbalAttitude())
    val gimbalAttitude: StateFlow<GimbalAttitude> = _gimbalAttitude.asStateFlow()
    private val _gimbalAngle = MutableStateFlow(GimbalAngle(0.0f, 0.0f))
    val gimbalAngle: StateFlow<GimbalAngle> = _gimbalAngle.asStateFlow()
    private val _screenFlip = MutableStateFlow(false)
    val screenFlip: StateFlow<Boolean> = _screenFlip.asStateFlow()
    private val _cameraLineType = MutableStateFlow(CameraLineType.NONE)
    val cameraLineType: StateFlow<CameraLineType> = _cameraLineType.asStateFlow()
    private val _videoDisplayMode = MutableStateFlow(VideoDisplayMode.COVER)
    val videoDisplayMode: StateFlow<VideoDisplayMode> = _videoDisplayMode.asStateFlow()
    private val _downloadProgress = MutableStateFlow<MutableMap<String, Int>>(LinkedHashMap())
    val downloadProgress: StateFlow<Map<String, Int>> = _downloadProgress
    val isSettingsVisible = MutableStateFlow(false)
    private val _firmwareVersionText = MutableStateFlow<String?>(null)
    val firmwareVersionText: StateFlow<String?> = _firmwareVersionText.asStateFlow()
    private val _serialNumber = MutableStateFlow<String?>(null)
    val serialNumber: StateFlow<String?> = _serialNumber.asStateFlow()
    private val _contrast = MutableStateFlow(0)
    val contrast: StateFlow<Int> = _contrast.asStateFlow()
    private val _brightness = MutableStateFlow(0)
    val brightness: StateFlow<Int> = _brightness.asStateFlow()
    private val _saturation = MutableStateFlow(0)
    val saturation: StateFlow<Int> = _saturation.asStateFlow()
    private val _sharpness = MutableStateFlow(0)
    val sharpness: StateFlow<Int> = _sharpness.asStateFlow()
    private val _awbMode = MutableStateFlow(AwbMode.AUTO)
    val awbMode: StateFlow<AwbMode> = _awbMode.asStateFlow()
    private val _iso = MutableStateFlow(IsoValue.ISO_0)
    val iso: StateFlow<IsoValue> = _iso.asStateFlow()
    private val _meteringMode = MutableStateFlow(MeteringMode.SPOT)
    val meteringMode: StateFlow<MeteringMode> = _meteringMode.asStateFlow()
    private val _shutterSpeed = MutableStateFlow(ShutterSpeed.ONE_100)
    val shutterSpeed: StateFlow<ShutterSpeed> = _shutterSpeed.asStateFlow()
    private val _baudRate = MutableStateFlow(BaudRate.BAUD_RATE_9600)
    val baudRate: StateFlow<BaudRate> = _baudRate.asStateFlow()
    private val _zoomSpeed = MutableStateFlow(50.0f)
    val zoomSpeed: StateFlow<Float> = _zoomSpeed.asStateFlow()
    private val _isAutoFocus = MutableStateFlow(true)
    val isAutoFocus: StateFlow<Boolean> = _isAutoFocus.asStateFlow()
    private val _workMode = MutableStateFlow(WorkMode.NORMAL)
    val workMode: StateFlow<WorkMode> = _workMode.asStateFlow()
    private val _aiUploadMessage = MutableStateFlow<String?>(null)
    val aiUploadMessage: StateFlow<String?> = _aiUploadMessage.asStateFlow()
    private val _zoomTempLevel = MutableStateFlow(TempLevel.INITIAL)
    val zoomTempLevel: StateFlow<TempLevel> = _zoomTempLevel.asStateFlow()
    private val _thermalTempLevel = MutableStateFlow(TempLevel.INITIAL)
    val thermalTempLevel: StateFlow<TempLevel> = _thermalTempLevel.asStateFlow()
    private val _storageState = MutableStateFlow<Int?>(null)
    val storageState: StateFlow<Int?> = _storageState.asStateFlow()
    /**
     * Built on first use, which is the heartbeat registration coroutine in init; onCleared reaches
     * the same instance.
     */
    val heartbeatListener by lazy { HeartbeatListener(this) }

    /**
     * Whether the camera view steers the vehicle in GUIDED mode; the heartbeat listener turns it
     * off as soon as the vehicle leaves GUIDED.
     */
    @JvmField
    val guidedModeEnabled = MutableStateFlow(false)

    /**
     * Only writes the flow; nothing is sent to the camera or the vehicle from here.
     */
    fun setGuidedModeEnabled(enabled: Boolean) {
        guidedModeEnabled.value = enabled
    }

    /** The vehicle's flight mode, as its heartbeats report it (HeartbeatListener). */
    @JvmField
    val flightModeFlow = MutableStateFlow<biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode?>(null)
    /**
     * Assigned once in init; null when the application's flight module provides a repository of
     * another type, because of the as? cast.
     */
    val flyControlRepository: MavFlyControlRepository?

    init {
        Log2.debug("init", TAG)
        // Must pair with the removal from controller.callbacks in onCleared, or the controller
        // would keep calling into a cleared view model.
        cameraController?.addCallback(controllerCallback)
        // Stored value defaults to 0; going through Number accepts any numeric type the
        // preferences return. For example, a stored 2 selects the line type whose value is 2, and
        // a value no entry has falls back to NONE.
        val gridLine = (userPreferences(context).read(0, "camera_grid_line") as Number).toInt()
        _cameraLineType.update {
            CameraLineType.entries.firstOrNull { it.value == gridLine } ?: CameraLineType.NONE
        }
        Log2.debug("getCameraLineType: ${_cameraLineType.value}", "CameraLineType")
        // Same preference store as above, looked up again; the display mode defaults to 1 and an
        // unknown value falls back to COVER.
        val preferences = userPreferences(context)
        val displayModeValue = (preferences.read(1, "video_display_mode") as Number).toInt()
        val displayMode = VideoDisplayMode.entries.firstOrNull { it.value == displayModeValue }
            ?: VideoDisplayMode.COVER
        _videoDisplayMode.update { displayMode }
        Log2.debug("getVideoDisplayMode: ${_videoDisplayMode.value}", "VideoDisplayMode")
        // Seeds the firmware flow from whatever the controller already holds; later firmware
        // arrives through onFirmwareReceived.
        viewModelScope.launch {
            _cameraFirmware.value = cameraController?.currentFirmware ?: CameraFirmware()
        }
        viewModelScope.launch {
            // A StateFlow delivers its current value on collect, so the duration is also zeroed at
            // start; afterwards it is reset each time recording turns off.
            isRecording.collect { recording ->
                if (!recording) _recordDuration.value = 0L
            }
        }
        // The firmware value is ignored and only serves as a trigger: a new frame type or new
        // firmware re-resolves the frame type and asks for its resolution. In this base class
        // resolveFrameType always yields Zoom, so only Zoom's resolution is requested, and only
        // until it is cached.
        combine(cameraFrameType, cameraFirmware) { frameType, _ ->
            resolveFrameType(frameType, cameraStreamType)
        }.onEach { frameType ->
            requestFrameResolution(frameType)
        }.launchIn(viewModelScope)
        Log2.debug("init, cameraController: $cameraController", TAG)
        // Assigning the handler replaces any handler the controller already had; the same holds
        // for every on... handler set below.
        cameraController?.onResolutionChanged = { width: Int, height: Int ->
            checkMt11Resolution(width, height)
        }
        // Loads the flip stored for the current camera model; a model that is still unknown reads
        // the key ending in -1.
        viewModelScope.launch { getScreenFlip() }
        // This coroutine stays suspended until the camera's thermal balance reply completes the
        // deferred that requestThermalBalanceStatus installs.
        viewModelScope.launch { requestThermalBalanceStatus() }
        cameraController?.addStatusListener(statusListener)
        // Runs every time the controller's ISP parameters change; each refresh copies one field of
        // ispParams into its flow, or a default when the field is missing.
        cameraController?.onIspParamsChanged = {
            refreshAwbMode()
            refreshContrast()
            refreshBrightness()
            refreshSaturation()
            refreshSharpness()
            refreshIso()
            refreshMeteringMode()
            refreshShutterSpeed()
        }
        // When the camera changes, cached parameters from the previous camera are dropped and the
        // resolution is requested anew.
        cameraController?.onCameraChanged = { cleanCameraParameters() }
        cameraController?.onCameraEvent = { event: CameraEvent -> handleCameraEvent(event) }
        cameraController?.onTaskProgress = { progress: TaskProgress -> _taskProgress.value = progress }
        cameraController?.onFirmwareReceived = { firmware: CameraFirmware -> _cameraFirmware.value = firmware }
        cameraController?.onCameraModelChanged = { model: Int -> _cameraModel.value = model }
        // Resolved through a Hilt entry point because a ViewModel created with a plain constructor
        // gets no field injection.
        flyControlRepository = EntryPointAccessors.fromApplication(context, FlightModule::class.java)
            .flyControlRepository() as? MavFlyControlRepository
        // Registered in a coroutine; the heartbeat listener receives the vehicle's heartbeats, and
        // onCleared removes it from the same heartbeat object.
        viewModelScope.launch {
            (flyControlRepository?.getFlyController() as FlyController?)?.getHeartbeat()?.addHeartbeatListener(heartbeatListener)
        }
        // Keeps the model id in step with the firmware: every firmware value, including the
        // initial empty one, overwrites the id from onCameraModelChanged.
        viewModelScope.launch {
            cameraFirmware.collect { firmware -> _cameraModel.value = firmware.model }
        }
        // Both request functions launch their own coroutine, so the outer launch only wraps an
        // inner launch.
        viewModelScope.launch { requestStabilizeStatus() }
        viewModelScope.launch { requestThermalDataSaveStatus() }
    }

    /**
     * Kotlin runs property initialisers and init blocks in textual order, so these two flows do
     * not exist yet while the init block above runs; code executed synchronously from init must
     * not read them.
     */
    private val _isHeartbeatActive = MutableStateFlow(false)
    val isHeartbeatActive: StateFlow<Boolean> by lazy { _isHeartbeatActive.asStateFlow() }
    private val _isFlightConnected = MutableStateFlow(false)
    val isFlightConnected: StateFlow<Boolean> by lazy { _isFlightConnected.asStateFlow() }

    fun uploadAiModel(info: AIModelInfo, path: String = "", force: Boolean = true) {
        viewModelScope.launch {
            // path and force are passed to the controller unchanged; the upload's progress and
            // outcome are not observed here.
            cameraController?.uploadAiModel(info, path, force)
        }
    }

    /**
     * Starts writing the stream to [path] when not recording, otherwise stops recording.
     */
    fun toggleLocalRecording(path: String, onStarted: () -> Unit, onStopped: () -> Unit) {
        // The path is created as a directory, together with any missing parents, before anything
        // else happens.
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        // The current recording state is read once and chooses between the stop branch and the
        // start branch.
        val recording = isRecording.value
        val connection = connection
        if (recording) {
            // Flushes the sink before clearing the flag; clearing the flag also makes the
            // collector in init reset the record duration to 0.
            connection.controlSession?.run { sink?.flush(); flag.value = false }
            onStopped()
        } else {
            val source: RecordingSession? = connection.controlSession
            if (source != null) {
                val recorder = source.sink
                val recordingState = source.flag
                // A recorder is created only when a stream source exists, and a stopped recorder
                // for the same path is set up again. onStarted still runs when the source is null.
                if (recorder == null || path == recorder.path) {
                    source.reset(path)
                    recordingState.update { true }
                } else if (path != recorder.path) {
                    recorder.flush()
                    source.reset(path)
                    recordingState.update { true }
                }
            }
            // Runs after the session (if any) has been reset and flagged, so the caller sees
            // isRecording already true.
            onStarted()
        }
    }

    // On MK15/MK32 remotes an MT11 camera streaming 1920x1080 gets its resolution re-applied.
    private fun checkMt11Resolution(width: Int, height: Int) {
        // Build.MODEL is the model name of the Android device running the app, not of the camera.
        // For example, MT11 reporting 1920x1080 on an MK15 re-sends 1920x1080, while 1280x720
        // sends nothing.
        val model = Build.MODEL
        if ((model == "MK15" || model == "MK32") &&
            CameraModel.MT11.value == _cameraModel.value &&
            width == 1920 && height == 1080
        ) {
            resolutionFixJob?.cancel()
            resolutionFixJob = viewModelScope.launch {
                cameraController?.setCameraResolution(width, height)
            }
        }
    }

    private fun refreshAwbMode() {
        // Falls back to AUTO when there is no controller or no ISP data.
        _awbMode.update { cameraController?.ispParams?.awbMode ?: AwbMode.AUTO }
    }

    private fun refreshContrast() {
        _contrast.update { cameraController?.ispParams?.cameraImageAdjust?.contrast ?: 0 }
    }

    private fun refreshSaturation() {
        _saturation.update { cameraController?.ispParams?.cameraImageAdjust?.saturation ?: 0 }
    }

    // The fourth value of the ISP reply's image adjustment: the control parser reads that byte as
    // the sharpness, CameraImageAdjust holds it as exposureComp.
    private fun refreshSharpness() {
        // The sharpness flow therefore mirrors the exposureComp field; 0 is used when that data is
        // missing.
        _sharpness.update { cameraController?.ispParams?.cameraImageAdjust?.exposureComp ?: 0 }
    }

    private fun refreshIso() {
        // Maps by enum position, so the ISO enum of ispParams must list its values in the same
        // order as IsoValue. For example, ordinal 3 picks IsoValue.entries[3]; an ordinal past the
        // end or missing data gives ISO_0.
        _iso.update { cameraController?.ispParams?.isoVal?.let { IsoValue.entries.getOrNull(it.ordinal) } ?: IsoValue.ISO_0 }
    }

    private fun refreshMeteringMode() {
        // Same ordinal mapping as refreshIso; an ordinal past the end or missing data gives
        // AVERAGE.
        _meteringMode.update { cameraController?.ispParams?.meterModel?.let { MeteringMode.entries.getOrNull(it.ordinal) } ?: MeteringMode.AVERAGE }
    }

    private fun refreshBrightness() {
        _brightness.update { cameraController?.ispParams?.cameraImageAdjust?.brightness ?: 0 }
    }

    private fun refreshShutterSpeed() {
        // Same ordinal mapping; an ordinal past the end or missing data gives ONE_100.
        _shutterSpeed.update { cameraController?.ispParams?.shutter?.let { ShutterSpeed.entries.getOrNull(it.ordinal) } ?: ShutterSpeed.ONE_100 }
    }

    private fun cleanCameraParameters() {
        val controller = cameraController
        if (controller != null) {
            Log2.debug("CleanCameraParameter", "SIYICameraController")
            controller.cameraParameters.clear()
        }
        // Runs even without a controller, in which case the request does nothing.
        requestResolution()
    }

    private fun handleCameraEvent(event: CameraEvent) {
        viewModelScope.launch {
            // Every event the controller reports is acknowledged back to it; nothing else is done
            // with the event here.
            cameraController?.acknowledgeEvent(event)
        }
    }

    fun setZoomLevel(level: Int, delayMillis: Long = 150L) {
        // Each call starts its own coroutine on the default dispatcher and earlier calls are not
        // cancelled, so several quick calls each send their level after their own delay.
        viewModelScope.launch(Dispatchers.Default) {
            delay(delayMillis)
            cameraController?.setZoomLevel(level)
        }
    }

    /**
     * Without an argument the Wide lens configuration is requested.
     */
    fun requestFrameConfig(cameraFrameType: CameraFrameType = CameraFrameType.Wide) {
        viewModelScope.launch {
            cameraController?.requestFrameConfig(toLensType(cameraFrameType))
        }
    }

    private fun toLensType(frameType: CameraFrameType): CameraLensType {
        // Wide maps to the fixed-focus lens; any frame type other than Zoom, Wide or Thermal falls
        // back to ZOOM.
        return if (frameType == CameraFrameType.Zoom) CameraLensType.ZOOM
        else if (frameType == CameraFrameType.Wide) CameraLensType.FIXED_FOCUS
        else if (frameType == CameraFrameType.Thermal) CameraLensType.THERMAL
        else CameraLensType.ZOOM
    }

    fun requestRecordStatus() {
        viewModelScope.launch {
            cameraController?.requestRecordStatus()
        }
    }

    fun requestFrameResolution(frameType: CameraFrameType) {
        // Frame types already in the cache send nothing, so a cached size is never refreshed
        // through this method.
        if (_frameResolutions.value[frameType] == null) {
            viewModelScope.launch {
                cameraController?.requestFrameResolution(frameType)
            }
        }
    }

    fun requestGimbalAttitude() {
        viewModelScope.launch {
            cameraController?.requestGimbalAttitude()
        }
    }

    fun setLowLightMode(type: LowLightMode) {
        viewModelScope.launch {
            cameraController?.setLowLightMode(type)
        }
    }

    fun setFocusPoint(x: Int, y: Int, offsetX: Int = 0, offsetY: Int = 0, viewSize: Size) {
        viewModelScope.launch {
            // Offsets are added before sending, for example x 100 with offsetX 20 sends 120;
            // viewSize goes along so the controller can relate the point to the view.
            cameraController?.setFocusPoint(x + offsetX, y + offsetY, viewSize)
        }
    }

    /**
     * Uses the model from the controller's current firmware, not the cached model id: model 7
     * reads "screen_rotate7", and no controller or no firmware reads "screen_rotate-1". The flag
     * defaults to false.
     */
    suspend fun getScreenFlip(): Boolean {
        val preferences = userPreferences(context)
        val model = cameraController?.currentFirmware?.model
        val flip = preferences.read(false, "screen_rotate" + (model ?: -1)) as Boolean
        _screenFlip.update { flip }
        Log2.debug(
            "getScreenFlip: $flip cameraModel: ${_cameraModel.value} model: $model",
            "userPreferences"
        )
        return flip
    }

    fun setOsdEnabled(enabled: Boolean) {
        viewModelScope.launch {
            cameraController?.setOsdEnabled(enabled)
        }
    }

    fun setChannelFunction(function: ChannelFunction, value: Int) {
        viewModelScope.launch {
            cameraController?.setChannelFunction(function, value)
        }
    }

    fun setNetworkAddress(ip: String, gateway: String, mask: String) {
        viewModelScope.launch {
            cameraController?.setNetworkAddress(ip, mask, gateway)
        }
    }

    fun setAiTracking(enabled: Boolean) {
        viewModelScope.launch {
            cameraController?.setAiTracking(enabled)
        }
    }

    /**
     * The AI button's click: switches AI recognition/tracking through modeSwitch (OFF turns
     * recognition on, ON turns it off, TRACKING leaves tracking).
     */
    fun toggleAiRecognition() {
        viewModelScope.launch { modeSwitch() }
    }

    /**
     * One shared always-false flow, returned whenever there is no controller.
     */
    private val noFlyFollow = MutableStateFlow(false).asStateFlow()

    /**
     * Whether flight follow is on, as the camera last reported it; always off without a
     * controller.
     */
    fun getFlyFollowFlow(): StateFlow<Boolean> = cameraController?.flyFollowEnabled?.asStateFlow() ?: noFlyFollow

    /**
     * Asks the camera to switch flight follow on or off; the state shown follows the camera's
     * report (getFlyFollowFlow).
     */
    fun setFlyFollowEnabled(enabled: Boolean) {
        viewModelScope.launch {
            cameraController?.setFlyFollowEnabled(enabled)
        }
    }

    /**
     * Asking for the frame type already current sends nothing, but the changed flag above is still
     * recorded first.
     */
    open fun setFrameType(frameType: CameraFrameType, changed: Boolean) {
        frameTypeChanged = changed

        if (frameType == _cameraFrameType.value) {
            return
        }

        viewModelScope.launch {
            cameraController?.switchLens(toLensType(frameType))
        }
    }

    fun setChannelValue(function: ChannelFunction, value: Int) {
        viewModelScope.launch {
            cameraController?.setChannelValue(function, value)
        }
    }

    fun setRecordAudio(enabled: Boolean) {
        viewModelScope.launch {
            cameraController?.setRecordAudio(enabled)
        }
    }

    fun setFrameResolution(resolution: FrameResolution?, cameraFrameType: CameraFrameType) {
        viewModelScope.launch {
            // A null resolution is passed to the controller unchanged.
            cameraController?.setFrameResolution(resolution, cameraFrameType)
        }
    }

    /**
     * The old reading is cleared at once, so the flow stays null until the camera answers with a
     * new measurement; a 0x0 viewSize leaves previewSize as it was.
     */
    fun measurePointTemperature(x: Int, y: Int, viewSize: Size, state: MeasureMode = MeasureMode.ONCE) {
        viewModelScope.launch {
            cameraController?.measurePointTemperature(x, y, viewSize, state)
        }
        if (viewSize.width != 0 && viewSize.height != 0) {
            previewSize = viewSize
        }
        _pointerTemperature.update { null }
    }

    /**
     * As with the point measurement, the old reading is cleared and a 0x0 viewSize keeps the
     * previous previewSize.
     */
    fun measureRectTemperature(rect: Rect?, viewSize: Size, state: MeasureMode = MeasureMode.ONCE) {
        viewModelScope.launch {
            cameraController?.measureRectTemperature(rect, viewSize, state)
        }
        _rectTemperature.update { null }
        // DISABLE additionally asks the camera to clear its measurement, in a separate coroutine
        // from the request above.
        if (state == MeasureMode.DISABLE) {
            viewModelScope.launch {
                cameraController?.clearTemperatureMeasure()
            }
        }
        if (viewSize.width != 0 && viewSize.height != 0) {
            previewSize = viewSize
        }
    }

    /**
     * set resolution
     *
     * @param width int
     * @param height int
     */
    fun setResolution(width: Int, height: Int) {
        Log2.debug("setResolution, width: $width, height: $height", TAG)
        // && binds tighter than ||, so each width is paired with its own height. Only 1280x720,
        // 1920x1080, 2560x1440 and 3840x2160 are sent; for example 1920x1200 is logged and then
        // ignored.
        if (width == 1280 && height == 720 || width == 1920 && height == 1080 ||
            width == 2560 && height == 1440 || width == 3840 && height == 2160
        ) {
            viewModelScope.launch {
                cameraController?.setCameraResolution(width, height)
            }
        }
    }

    /**
     * Writes with the context passed in rather than the stored one. The key uses the same
     * "screen_rotate" plus model scheme as getScreenFlip, so a flip saved here is read back for
     * that model only.
     */
    fun setScreenFlip(context: Context, flip: Boolean) {
        val preferences = userPreferences(context)
        viewModelScope.launch {
            val model = cameraController?.currentFirmware?.model ?: -1
            // The flow only changes after the write has completed.
            preferences.write(flip, "screen_rotate$model")
            _screenFlip.update { flip }
        }
    }

    /**
     * Sends on the calling thread without a coroutine. The protocol writer must be a
     * SIYICameraControl; any other type makes the cast throw. With no controller or no writer the
     * call does nothing; the same pattern recurs in setOsdColor, gimbalTurn, moveGimbal,
     * resetGimbal and manualZoom.
     */
    fun rotateGimbal(direction: GimbalDirection) {
        val controller = cameraController
        if (controller != null) {
            val protocol = controller.protocolHolder().protocolWrer
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.packets().gimbalDirection(direction.value))
            }
        }
    }

    fun setOsdColor(color: ControlGesture) {
        val controller = cameraController
        if (controller != null) {
            val protocol = controller.protocolHolder().protocolWrer
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.packets().osdColor(color.value))
            }
        }
    }

    /**
     * Converts drag deltas into gimbal speeds: each delta is multiplied by 100 and truncated, and
     * the Y speed is negated. For example deltaX 0.25 and deltaY 0.1 send speeds 25 and -10; no
     * clamping is applied, so deltaX 2.0 sends 200.
     */
    fun gimbalTurn(deltaX: Float, deltaY: Float) {
        Log2.debug("gimbalTurn, deltaX: $deltaX, deltaY: $deltaY", TAG)
        val controller = cameraController
        if (controller != null) {
            val scale = 100f
            val speedX = (deltaX * scale).toInt()
            val speedY = -(deltaY * scale).toInt()
            val protocol = controller.protocolHolder().protocolWrer
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.packets().gimbalSpeed(speedX, speedY))
            }
        }
    }

    ///设置热成像增益模式
    fun setThermalGainMode(gainValue: Int, mode: ThermalGainMode, success: (() -> Unit)?, v: Boolean) {
        // The success callback and the last flag are handed to the controller as they are.
        viewModelScope.launch {
            cameraController?.setThermalGainMode(gainValue, mode, success, v)
        }
    }

    /**
     * Only the first call, while previewSize is still 0x0, has an effect; later sizes come from
     * the temperature measurements.
     */
    fun initPreviewSize(size: Size) {
        if (previewSize.width == 0 && previewSize.height == 0) {
            previewSize = size
        }
    }

    fun setZoomLensCalibration(zoomLensCaliControl: ZoomLensCaliControl) {
        viewModelScope.launch {
            cameraController?.setZoomLensCalibration(zoomLensCaliControl)
        }
    }

    fun requestTrackingStatus() {
        viewModelScope.launch {
            cameraController?.requestTrackingStatus()
        }
    }

    /**
     * The centring code the packet carries is the mode's position plus one: CENTER 1,
     * YAW_CENTER_PITCH_DOWNWARD 2, YAW_CENTER 3, PITCH_DOWN 4.
     */
    fun moveGimbal(type: AlignMode) {
        val controller = cameraController
        if (controller != null) {
            val protocol = controller.protocolHolder().protocolWrer
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.packets().gimbalCenter(type.ordinal + 1))
            }
        }
    }

    fun requestLaserDistance() {
        viewModelScope.launch {
            cameraController?.requestLaserDistance()
        }
    }

    fun resetGimbal() {
        val controller = cameraController
        if (controller != null) {
            val protocol = controller.protocolHolder().protocolWrer
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.packets().gimbalReset())
            }
        }
    }

    fun manualZoom(type: ZoomType) {
        Log2.debug("manualZoom, type: $type", TAG)
        val controller = cameraController
        if (controller != null) {
            val protocol = controller.protocolHolder().protocolWrer
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.packets().manualZoom(type.value))
            }
        }
    }

    fun requestEnvTemperature() {
        viewModelScope.launch {
            cameraController?.requestEnvTemperature()
        }
    }

    /**
     * The flag flow is updated first, whatever the pool outcome.
     */
    open fun setFocusBeepEnabled(enabled: Boolean) {
        _focusBeepEnabled.update { enabled }
        if (enabled) {
            // Any previous pool is released before a new one with up to 10 streams replaces it, so
            // every enable loads the beep afresh.
            focusBeepPool?.release()
            focusBeepPool = SoundPool.Builder().setMaxStreams(10).build()
            focusBeepSoundId = focusBeepPool!!.load(context, R.raw.camera_focus_beep, 1)
        } else {
            // The field keeps pointing at the released pool; onCleared releases it again.
            focusBeepPool?.release()
        }
    }

    fun requestFocusTemperature() {
        viewModelScope.launch {
            cameraController?.requestFocusTemperature()
        }
    }

    fun updateCaptureSettings(settings: CaptureSettings) {
        // Local state only; nothing is sent to the camera.
        _captureSettings.update { settings }
    }

    /**
     * copy pip configuration
     *
     * @param x
     * @param y
     * @param width
     * @param height
     */
    fun copyPipConfig(x: Int, y: Int, width: Int, height: Int) {
        viewModelScope.launch {
            // Both calls run in one coroutine, so the size is sent only after the location call
            // has returned.
            cameraController?.setPipsLocation(x, y)
            cameraController?.setPipsSize(width, height)
        }
    }

    /**
     * Persists under the same key that init reads, so the chosen grid line survives a new view
     * model.
     */
    fun setCameraLineType(cameraLineType: CameraLineType) {
        val preferences = userPreferences(context)
        viewModelScope.launch {
            preferences.write(cameraLineType.value, "camera_grid_line")
            _cameraLineType.update { cameraLineType }
        }
    }

    fun requestChannelFunctions() {
        viewModelScope.launch {
            cameraController?.requestChannelFunctions()
        }
    }

    fun setPipEnabled(enabled: Boolean) {
        viewModelScope.launch {
            cameraController?.setPipEnabled(enabled)
        }
    }

    fun requestNetworkAddress() {
        viewModelScope.launch {
            cameraController?.requestNetworkAddress()
        }
    }

    fun setZoomRatio(ratio: Float) {
        viewModelScope.launch {
            cameraController?.setZoomRatio(ratio)
        }
    }

    fun requestSerialBaudRate() {
        viewModelScope.launch {
            cameraController?.requestSerialBaudRate()
        }
    }

    fun requestIspParams() {
        viewModelScope.launch {
            cameraController?.requestIspParams()
        }
    }

    fun requestImageAdjust() {
        viewModelScope.launch {
            cameraController?.requestImageAdjust()
        }
    }

    fun requestAwbMode() {
        viewModelScope.launch {
            cameraController?.requestAwbMode()
        }
    }

    fun requestIso() {
        viewModelScope.launch {
            cameraController?.requestIso()
        }
    }

    fun requestMeteringMode() {
        viewModelScope.launch {
            cameraController?.requestMeteringMode()
        }
    }

    fun autoFocus(x: Int, y: Int, width: Int, height: Int) {
        Log2.debug("autoFocus, x: $x, y: $y, width: $width, height: $height", TAG)
        viewModelScope.launch {
            cameraController?.autoFocus(x, y, width, height)
        }
    }

    fun requestShutterSpeed() {
        viewModelScope.launch {
            cameraController?.requestShutterSpeed()
        }
    }

    /**
     * Only firmware of the SIYICameraFirmware type can be legacy. MT11 and ZT_NIGHT never are; any
     * other model is legacy below version code 10000, so 9999 gives true and 10000 gives false.
     */
    fun isLegacyFirmware(): Boolean {
        val isSiyiFirmware = _cameraFirmware.value is SIYICameraFirmware
        var legacy = false
        if (!isSiyiFirmware) {
            return false
        }
        if (cameraModelId.value != CameraModel.ZT_NIGHT.value &&
            cameraModelId.value != CameraModel.MT11.value
        ) {
            if ((_cameraFirmware.value as SIYICameraFirmware).versionCode < 10000) {
                legacy = true
            }
        }
        return legacy
    }

    fun requestWorkMode() {
        viewModelScope.launch {
            cameraController?.requestWorkMode()
        }
    }

    /** The rectangle's edges are in view coordinates; SelectTrackingRegion scales them to the stream. */
    fun selectRect(left: Int, top: Int, right: Int, bottom: Int, viewSize: Size) {
        // The method takes left, top, right, bottom, but SelectTrackingRegion receives them as
        // left, right, top, bottom.
        viewModelScope.launch {
            SelectTrackingRegion(this@CameraViewModel, viewSize, left, right, top, bottom).run()
        }
    }

    /**
     * Starts tracking with the given point and the given size's width and height, with no scaling
     * here.
     */
    fun applyFrameSize(x: Int, y: Int, size: Size) {
        viewModelScope.launch {
            cameraController?.startTracking(x, y, size.width, size.height)
        }
    }

    fun requestStorageInfo() {
        viewModelScope.launch {
            cameraController?.requestStorageInfo()
        }
    }

    /**
     * final, so subclasses cannot skip this cleanup. The controller callback is removed straight
     * from the controller's callbacks collection, then the status and heartbeat listeners are
     * removed, before the media player and sound pools are released.
     */
    final override fun onCleared() {
        super.onCleared()
        Log2.debug("onCleared", TAG)
        val controller = cameraController
        if (controller != null) {
            controller.callbacks.remove(controllerCallback)
        }
        controller?.removeStatusListener(statusListener)
        (flyControlRepository?.getFlyController() as FlyController?)?.getHeartbeat()?.removeListener(heartbeatListener)

        mediaPlayer?.stop()
        mediaPlayer?.release()

        mediaPlayer = null

        focusBeepPool?.release()
        shutterSoundPool.release()
    }

    /**
     * MT11, ZT_NIGHT and ZT_3 always use AI_TYPE_HS, whatever their firmware says; other models
     * take the AI type from SIYI firmware, and any other firmware gives UNDEFINED.
     */
    fun aiModelType(): AiModelType {
        return if (listOf(
                CameraModel.MT11.value,
                CameraModel.ZT_NIGHT.value,
                CameraModel.ZT_3.value
            ).contains(cameraModelId.value)
        ) {
            AiModelType.AI_TYPE_HS
        } else if (_cameraFirmware.value is SIYICameraFirmware) {
            (_cameraFirmware.value as SIYICameraFirmware).aiType
        } else {
            AiModelType.UNDEFINED
        }
    }

    fun requestTemperatureUnit() {
        viewModelScope.launch {
            cameraController?.requestTemperatureUnit()
        }
    }

    fun requestFocusMode() {
        viewModelScope.launch {
            cameraController?.requestFocusMode()
        }
    }

    fun requestDefogStatus() {
        viewModelScope.launch {
            cameraController?.requestDefogStatus()
        }
    }

    /**
     * Base behaviour ignores both arguments and always answers Zoom; subclasses override it, and
     * init feeds its result into requestFrameResolution.
     */
    open suspend fun resolveFrameType(frameType: CameraFrameType, streamType: StreamType): CameraFrameType {
        return CameraFrameType.Zoom
    }

    fun requestNightFps() {
        viewModelScope.launch {
            cameraController?.requestNightFps()
        }
    }

    fun requestResolution() {
        Log2.debug("requestResolution, $cameraController", TAG)
        viewModelScope.launch {
            cameraController?.requestResolution()
        }
    }

    /**
     * Gives null without a controller. Otherwise a fresh CompletableDeferred is installed on the
     * controller before the request packet goes out, so the reply completes this request's
     * deferred and not an older one.
     */
    suspend fun requestThermalBalanceStatus() {
        val controller = cameraController
        val balanced: Boolean? = if (controller == null) {
            null
        } else {
            controller.thermalBalanceResult = CompletableDeferred()
            val protocol = controller.protocolHolder().protocolWrer
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.packets().thermalBalanceRequest())
            }
            // Suspends until the reply handler completes the deferred; there is no timeout here,
            // so the calling coroutine waits until then or until it is cancelled.
            controller.thermalBalanceResult!!.await()
        }
        _thermalBalance.update { balanced }
        Log2.debug("\u70ed\u5e73\u8861\u72b6\u6001: $balanced", "REQUEST_THE_CALIBRA_OFFSET")
    }

    fun requestThermalDataSaveStatus() {
        Log2.debug("requestThermalDataSaveStatus", TAG)
        viewModelScope.launch {
            cameraController?.requestThermalDataSaveStatus()
        }
    }

    fun requestThermalEnvCorrection() {
        Log2.debug("requestThermalEnvCorrection", TAG)
        viewModelScope.launch {
            cameraController?.requestThermalEnvCorrection()
        }
    }

    fun setHdrEnabled(enabled: Boolean) {
        viewModelScope.launch {
            cameraController?.setHdrEnabled(enabled)
        }
    }

    fun requestStabilizeStatus() {
        viewModelScope.launch {
            cameraController?.requestStabilizeStatus()
        }
    }

    companion object {
        /**
         * Log tag shared by this class's debug output.
         */
        private const val TAG = "ConnectionViewModel"

        @JvmStatic
        fun userPreferences(context: Context): AppPreferences {
            return EntryPointAccessors.fromApplication(context, PreferencesEntryPoint::class.java)
                .appPreferences()
        }

        @JvmStatic
        fun formatChannel(value: Int?): String {
            return if (value != null && value in 1..16) value.toString() else "-"
        }
    }

    /**
     * The camera's answer to switching AI recognition on (the status of its AI track reply); it
     * is logged. The thermal AI toasts that read it (ThermalAiStatusToastJob) are not in the build.
     */
    internal fun handleTrackingStatus(status: app.camera.OperationResult?) {
        Log2.debug("tracking status: $status", "CameraViewModel")
    }

    /**
     * Called once an AI mode switch (modeSwitch) has run, 500 ms after the camera's answer.
     */
    internal fun onModeSwitchFinished() {
        Log2.debug("mode switch finished, ai state: ${aiRecState.value}", "CameraViewModel")
    }
}
