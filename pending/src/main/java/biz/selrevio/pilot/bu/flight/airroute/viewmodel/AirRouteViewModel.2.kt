/*
 * Gathers drone link status, preferences and mission state into read-only StateFlows for an
 * air-route screen, each backed by a private mutable flow that only this class writes. The init
 * block starts long-lived collectors in viewModelScope. They turn connection heartbeats into a
 * mode-info text, report whether a downloaded mission exists to the state machine, and copy
 * preference values into the map type, map vendor, fly-here height, TTS switch and speed unit
 * flows. A device-settings collector pushes channel reversal to the RC unit while the aircraft is
 * connected. All of these collectors stop when viewModelScope is cancelled.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository
import biz.selrevio.pilot.bu.flight.airroute.tts.AirRouteTtsController
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.pilot.preferences.AppPreferences
import map.Manufacturer
import map.OutputMode
import app.logfile.SpeedUnit
import biz.selrevio.protocol.bu.rcu.StickMode
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AirRouteViewModel @Inject constructor(
    private val flyControlRepository: FlyControlRepository,
    private val rcuRepository: RcuRepository,
    private val userPreferencesRepository: AppPreferences,
    private val airRouteRepository: AirRouteRepository,
    private val terrainRepository: TerrainRepository,
    internal val airRouteTtsController: AirRouteTtsController,
    internal val airRouteStateMachine: AirRouteStateMachine,
    private val eventReportHandle: EventReportHandle,
) : ViewModel() {
    /**
     * Defaults to AMAP until sessionFlow emits a manufacturer tag.
     */
    private val _mapManufacturer = MutableStateFlow(Manufacturer.AMAP)
    val mapManufacturer = _mapManufacturer.asStateFlow()
    private val _mapTypeState = MutableStateFlow(OutputMode.NORMAL)
    val mapTypeState = _mapTypeState.asStateFlow()

    /**
     * The cast requires the injected FlyControlRepository to be a MavFlyControlRepository; with
     * any other implementation, building the view model throws ClassCastException.
     */
    val flyConnectionState = (flyControlRepository as MavFlyControlRepository)
        .connectionStatusFlow
        .asStateFlow()

    private val _droneGlobalPosition = MutableStateFlow<GlobalPositionInt?>(null)
    val droneGlobalPosition = _droneGlobalPosition.asStateFlow()

    private val _droneRouteLineTrack = MutableStateFlow<List<GlobalPositionInt>>(emptyList())
    val droneRouteLineTrack = _droneRouteLineTrack.asStateFlow()

    /**
     * Internal and mutable, so other code in the module can change it directly; it starts at
     * FIVE_HUNDRED_METER.
     */
    internal val droneTrackMaxDistance =
        MutableStateFlow<DroneTrackMaxDistanceType>(DroneTrackMaxDistanceType.FIVE_HUNDRED_METER)

    private val _batteryState = MutableStateFlow<BatteryStatus?>(null)
    val batteryState = _batteryState.asStateFlow()

    private val _throttleFailSafeMode = MutableStateFlow<Boolean?>(null)
    val throttleFailSafeMode = _throttleFailSafeMode.asStateFlow()

    private val _rawGps = MutableStateFlow<GpsRawInt?>(null)
    val rawGps = _rawGps.asStateFlow()

    private val _missionCurrent = MutableStateFlow<MissionCurrent?>(null)
    val missionCurrent = _missionCurrent.asStateFlow()

    private val _stickModeState = MutableStateFlow<StickMode>(StickMode.USA)
    val stickModeState = _stickModeState.asStateFlow()

    private val _homePosition = MutableStateFlow<HomePosition?>(null)
    val homePosition = _homePosition.asStateFlow()

    private val _speedUnitFlow = MutableStateFlow(SpeedUnit.MS)
    /**
     * The read-only view is created on first access and then reused.
     */
    val speedUnitFlow by lazy { _speedUnitFlow.asStateFlow() }

    private val _downloadedMission = MutableStateFlow<List<MissionItemIntImpl>?>(null)
    val downloadedMission = _downloadedMission.asStateFlow()

    private val _restricts = MutableStateFlow(listOf<Restrict>())
    val restricts = _restricts.asStateFlow()

    /**
     * StateFlow ignores a value equal to its current one, so collectors only see a change when a
     * new map is assigned.
     */
    private val _paramValueMap = MutableStateFlow(mutableMapOf<String, Any>())
    val paramValueMap = _paramValueMap.asStateFlow()

    private val _missionProgress = MutableStateFlow(0f)
    val missionProgress = _missionProgress.asStateFlow()

    private val _continueFlySeq = MutableStateFlow(0)
    val continueFlySeq = _continueFlySeq.asStateFlow()

    private val _globalPosition = MutableStateFlow<GlobalPositionInt?>(null)
    val globalPosition = _globalPosition.asStateFlow()

    private val _uploadedMissionSecurityHeight = MutableStateFlow(0f)
    val uploadedMissionSecurityHeight = _uploadedMissionSecurityHeight.asStateFlow()
    /**
     * Starts at 20 and is replaced by the mission preference maxHeight as soon as missionFlow
     * emits.
     */
    private val _flyHereHeight = MutableStateFlow(20f)
    val flyHereHeight = _flyHereHeight.asStateFlow()

    private val _cameraFovStatus = MutableStateFlow<CAMERA_FOV_STATUS?>(null)
    val cameraFovStatus = _cameraFovStatus.asStateFlow()

    /**
     * A SharedFlow with no replay and no buffer, so a capture emitted while nothing is collecting
     * is lost, and late subscribers never see earlier captures.
     */
    private val _cameraImageCaptured = MutableSharedFlow<CAMERA_IMAGE_CAPTURED?>()
    val cameraImageCaptured = _cameraImageCaptured.asSharedFlow()

    private val _windState = MutableStateFlow<Wind?>(null)
    val windState = _windState.asStateFlow()

    /**
     * Stays empty until a status arrives while the aircraft is connected.
     */
    private val _droneModeInfo = MutableStateFlow<String>("")
    val droneModeInfo = _droneModeInfo.asStateFlow()
    private val _rtlModel = MutableStateFlow<Int?>(null)
    val rtlModel = _rtlModel.asStateFlow()
    private val _loiterRadius = MutableStateFlow<Float?>(null)
    val loiterRadius = _loiterRadius.asStateFlow()

    private val _vehicleMode = MutableStateFlow<ArduCopterMode?>(null)
    val vehicleMode = _vehicleMode.asStateFlow()
    private val _isEnableAirRouteTts = MutableStateFlow(false)
    val isEnableAirRouteTts = _isEnableAirRouteTts.asStateFlow()

    private val gpsListener by lazy {
        object : GpsListener {
        }
    }

    private val missionListener by lazy {
        object : MissionListener {
        }
    }

    private val batteryListener by lazy {
        object : BatteryListener {
        }
    }

    private val cameraListener by lazy {
        object : CameraListener {
        }
    }

    private val windListener by lazy {
        object : WindListener {
        }
    }

    private val heartBeatListener by lazy {
        object : HeartBeatListener {
        }
    }

    /**
     * viewModelScope runs on the main immediate dispatcher, so each launch starts its collector
     * right away and runs until the collector first suspends.
     */
    init {
        viewModelScope.launch {
            (flyControlRepository as MavFlyControlRepository).connectionStatusFlow
                .collect {
                    // While disconnected, the previous text is kept rather than cleared.
                    if (flyControlRepository.isConnectedFly) {
                        _droneModeInfo.value = buildString {
                            appendLine(it.heartbeat.type.name)
                            appendLine(it.heartbeat.autoPilot.name)
                            // Divides the raw version by 256 and prints two decimals; for example,
                            // 512 gives "2.00". Locale.ENGLISH keeps the decimal point as '.' on
                            // any device locale.
                            appendLine(String.format(Locale.ENGLISH,"%.2f", it.heartbeat.mavlinkVersion / 256.0))
                            appendLine(it.heartbeat.armed.toString())
                            append(it.heartbeat.customMode.toString())
                        }
                    }
                }
        }
        viewModelScope.launch {
            _downloadedMission.collect {
                // A null list and an empty list both count as having no mission.
                airRouteStateMachine.setHasMission(!it.isNullOrEmpty())
            }
        }
        viewModelScope.launch() {
            userPreferencesRepository
                .missionFlow
                .collect {
                    _flyHereHeight.update { _ ->
                        it.maxHeight
                    }
                }
        }
        viewModelScope.launch() {
            userPreferencesRepository.mapFlow
                .collect {via ->
                    _mapTypeState.update {
                        // The normal tile layer maps to NORMAL; when it is off, the map uses
                        // NIGHT.
                        when(via.enableMapNormalTileLayer) {
                            true -> OutputMode.NORMAL
                            false -> OutputMode.NIGHT
                        }
                    }
                }
        }

        requestStickMode()

        viewModelScope.launch {
            userPreferencesRepository.sessionFlow
                .collect {
                    // The stored tag is used as an ordinal into Manufacturer.entries and must lie
                    // in 0 until entries.size, or the lookup throws and ends this collector.
                    _mapManufacturer.update { _ ->
                        Manufacturer.entries[it.manufacturerTypeTag]
                    }
                }
        }

        viewModelScope.launch {
            userPreferencesRepository.speechConfigFlow
                .collect {
                    // Toggles spoken tips while a mission runs.
                    _isEnableAirRouteTts.update { _ ->
                        it.enableMissionExecutingTips
                    }
                }
        }
        viewModelScope.launch {
            userPreferencesRepository.settingsFlow
                .collect {
                    // velUnitPos is an ordinal into SpeedUnit.entries, so the same range rule
                    // applies as for the manufacturer tag.
                    _speedUnitFlow.update { _ ->
                        SpeedUnit.entries[it.velUnitPos]
                    }
                }
        }
        viewModelScope.launch {
            userPreferencesRepository.deviceFlow
                .collect {
                    // Settings that arrive while disconnected are not applied now, and they are
                    // not replayed on connect until deviceFlow emits again.
                    if (!flyControlRepository.isConnectedFly) return@collect
                    // The two calls always give opposite values: with isReverseChannel34 true, the
                    // THR channel gets false and the RP channel gets true. Each typeIndex is the
                    // CHANNEL ordinal offset by 2.
                    rcuRepository.setChannelOutReverse(
                        setIt = !it.isReverseChannel34,
                        typeIndex = CHANNEL.THR.ordinal + 2,
                    )
                    rcuRepository.setChannelOutReverse(
                        setIt = it.isReverseChannel34,
                        typeIndex = CHANNEL.RP.ordinal + 2
                    )
                }
        }
    }

    /**
     * Logs the mode and submode names under the "airRoute" string. Both reads use ?. so a missing
     * mode or submode prints as null.
     */
    @SuppressLint("TimberArgCount")
    private fun ArduCopterMode.debugOutCustomMode() {
        Timber.d("airRoute", "${this.mode?.name}, ${this.submode?.name}")
    }

    /**
     * Builds one comma-separated line from the status fields, showing the map type only by its
     * runtime class simple name.
     */
    private fun AirRouteStatus.debugAirRouteState() {
        var logState = ""
        logState = logState + "mapType: { ${this.mapType.javaClass.simpleName} }" + ", "
        logState = logState + "flyConnect: ${this.flyConnect}" + ", "
        logState = logState + "missionProgress: ${this.missionProgress}" + ", "
        logState = logState + "hasMission: ${this.hasMission}" + ", "
        logState = logState + "hasCloseFly: ${this.hasCloseFly}" + ", "
        logState = logState + "enableTouchModeCamera: ${this.enableTouchModeCamera}"
        Timber.d("airRoute", logState)
    }

    /**
     * The receiver itself may be null. Every read goes through ?. so a null status yields "null"
     * for each field instead of throwing.
     */
    private fun DroneRouteProgressStatus?.debugMissionCurrentProgress() {
        var logState = ""
        logState = logState + "currentIndex: ${this?.currentIndex}" + ", "
        logState = logState + "currentProgress: ${this?.currentProgress}" + ", "
        logState = logState + "currentMode: { ${this?.currentMode?.name} }"
        Timber.d("airRoute", logState)
    }
}
