/*
 * Holds the state of the air route screen as pairs of flows: a mutable flow, usually internal so
 * code in the same module can write to it, and a read-only `StateFlow` or `SharedFlow` view that
 * other code collects. The flows cover drone position and track, battery, GPS, mission progress,
 * camera, wind, flight mode and map settings. Flight-control controllers are `lateinit` fields,
 * and listener objects are built lazily on first access. A few `@Volatile` flags and plain fields
 * hold working state for mission exit, download and TTS callback registration.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController
import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraController
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository
import biz.selrevio.pilot.bu.flight.airroute.tts.AirRouteTtsController
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.telemetry.MavlinkListenerHub
import vehicle.VehicleState

/**
 * The repositories, TTS controller and state machine come in through the constructor. Those marked
 * internal can be reached from the rest of the module as well as from this class.
 */
class AirRouteViewModel(
    private val flyControlRepository: FlyControlRepository,
    private val rcuRepository: RcuRepository,
    private val userPreferencesRepository: AppPreferences,
    internal val airRouteRepository: AirRouteRepository,
    private val terrainRepository: TerrainRepository,
    internal val airRouteTtsController: AirRouteTtsController,
    // 用于记录航路规划的基本状态
    internal val airRouteStateMachine: AirRouteStateMachine,
    private val eventReportHandle: EventReportHandle,
) : ViewModel() {
    companion object {
        private const val TAG = "AirRouteViewModel"
    }

    /**
     * Each `lateinit` controller must be assigned before it is read, or Kotlin throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var parameterController: ParameterController

    private lateinit var batteryController: BatteryController

    private lateinit var gpsController: GpsController

    private lateinit var missionController: MissionController

    private lateinit var commandController: CommandController


    /**
     * 摄像头相关指令
     * */
    private lateinit var cameraController: CameraController

    private lateinit var commonController: MavlinkListenerHub

    // 地图厂商
    internal var _mapManufacturer = MutableStateFlow<Any?>(null)
    private val mapManufacturer = _mapManufacturer.asStateFlow()

    // 地图的种类
    internal var _mapTypeState = MutableStateFlow<Any?>(null)
    private val mapTypeState = _mapTypeState.asStateFlow()

    // 当前连接状态
    private val flyConnectionState: StateFlow<FlyControlRepository.FlyConnectStatus> =
        flyControlRepository.flyConnectionState

    // drone的经纬度高度
    internal var _droneGlobalPosition = MutableStateFlow(LatLngAlt(0.0, 0.0, 0f))
    private val droneGlobalPosition = _droneGlobalPosition.asStateFlow()

    // 载具的航迹线
    internal var _droneRouteLineTrack = MutableStateFlow<DroneRouteLine?>(null)
    private val droneRouteLineTrack = _droneRouteLineTrack.asStateFlow()

    // 最大航迹的距离
    internal var droneTrackMaxDistance = MutableStateFlow(0f)

    // 电池状态
    internal val _batteryState = MutableStateFlow(BatteryState(-1f, 0))
    private val batteryState = _batteryState.asStateFlow()

    // 丢失遥控器的FailSafe模式
    private val _throttleFailSafeMode = MutableStateFlow(false)
    private val throttleFailSafeMode = _throttleFailSafeMode.asStateFlow()

    // 当前原始gps
    internal var _rawGps = MutableStateFlow<GPSRaw?>(null)
    private val rawGps = _rawGps.asStateFlow()

    // 当前任务点
    internal var _missionCurrent =
        MutableStateFlow<UFlyMission.Observer.UMissionCurrent?>(null)

    /**
     * Public, unlike most views here, so code outside the module can collect the current mission
     * item.
     */
    val missionCurrent = _missionCurrent.asStateFlow()

    internal val _stickModeState: MutableStateFlow<InitService.Op.StickModeState?> =
        MutableStateFlow(null)

    val stickModeState: StateFlow<InitService.Op.StickModeState?> = _stickModeState.asStateFlow()

    /**
     * 记录载具当前的home点
     */
    internal var _homePosition = MutableStateFlow<LatLngAlt?>(null)

    private val homePosition: StateFlow<LatLngAlt?> = _homePosition.asStateFlow()

    internal var _speedUnitFlow = MutableStateFlow<SpeedUnit?>(null)
    /**
     * The view is created on first access. It wraps the same flow, so values written earlier are
     * still visible through it.
     */
    private val speedUnitFlow by lazy { _speedUnitFlow.asStateFlow() }

    /**
     * 下载回来的任务
     */
    private var _downloadedMission = MutableStateFlow<UFlyMission.DWaypoints?>(null)
    private val downloadedMission = _downloadedMission.asStateFlow()

    /**
     * `StateFlow` emits only when the new value is not equal to the old one. Changing this list in
     * place and setting the same instance again does not notify collectors, so a new list has to
     * be assigned.
     */
    internal var _restricts = MutableStateFlow<MutableList<RestrictMarker>>(mutableListOf())
    private val restricts = _restricts.asStateFlow()


    private var _paramValueMap = MutableStateFlow<Map<String, Parameter?>?>(null)
    private val paramValueMap = _paramValueMap.asStateFlow()

    /**
     * 当前所处的任务进度
     * MissionCurrent
     */
    internal var _missionProgress = MutableStateFlow<UFlyMission.Observer.UMissionCurrent?>(null)
    private val missionProgress = _missionProgress.asStateFlow()

    // 接力飞控的当前任务号
    internal var _continueFlySeq = MutableStateFlow<Int>(1)
    private val continueFlySeq = _continueFlySeq.asStateFlow()

    internal var _globalPosition = MutableStateFlow<LatLngAlt?>(null)
    private val globalPosition = _globalPosition.asStateFlow()

    // 当前,已上传的载具航线的安全高度
    private var _uploadedMissionSecurityHeight = MutableStateFlow<Float?>(null)
    private val uploadedMissionSecurityHeight = _uploadedMissionSecurityHeight.asStateFlow()

    // 当前"飞到这里"航线的高度
    private var _flyHereHeight = MutableStateFlow<Float?>(null)
    private val flyHereHeight = _flyHereHeight.asStateFlow()

    // fov是否有效的状态
    internal var _cameraFovStatus = MutableStateFlow(true)
    private val cameraFovStatus = _cameraFovStatus.asStateFlow()

    // 拍照事件
    internal val _cameraImageCaptured =
        MutableSharedFlow<FlyCommand.Camera.ImageCaptured?>(0, 1, BufferOverflow.DROP_OLDEST)
    private val cameraImageCaptured = _cameraImageCaptured.asSharedFlow()

    // 风速
    internal var _windState = MutableStateFlow<WindState?>(null)
    private val windState = _windState.asStateFlow()

    // FlightMode
    internal var _droneModeInfo = MutableStateFlow<UFlyMission.Observer.UMissionModeChanged?>(null)
    private val droneModeInfo = _droneModeInfo.asStateFlow()

    // 当前指定的rtl模型
    private var _rtlModel = MutableStateFlow<RtlDrawModel?>(null)
    private val rtlModel = _rtlModel.asStateFlow()

    // 当前旋转半径
    private var _loiterRadius = MutableStateFlow<Float?>(null)
    private val loiterRadius = _loiterRadius.asStateFlow()

    // 当前载具模式
    internal val _vehicleMode = MutableStateFlow<VehicleModeStatus?>(null)
    private val vehicleMode = _vehicleMode.asStateFlow()

    // 是否开启了TTS
    internal var _isEnableAirRouteTts = MutableStateFlow(false)
    internal val isEnableAirRouteTts = _isEnableAirRouteTts.asStateFlow()

    /**
     * Each listener is built by its `create…Listener()` call on first access. It is then reused
     * for the life of this `ViewModel`.
     */
    private val gpsListener by lazy { createGpsListener() }
    private val missionListener by lazy { createMissionListener() }
    private val batteryListener by lazy { createBatteryListener() }
    private val cameraListener by lazy { createCameraListener() }
    private val windListener by lazy { createWindListener() }

    ///////////////////////////////////////////////////////////////////////////
    // 全局监听
    ///////////////////////////////////////////////////////////////////////////
    private lateinit var heartBeatController: VehicleState
    private val heartBeatListener by lazy { createHeartBeatListener() }

    @Volatile
    private var isExitingMission = false

    @Volatile
    private var missionDownloading = false


    /**
     * Null means no total distance has been stored yet.
     */
    internal var totalMissionDistance: Float? = null

    private var isMissionCurrentChanged = false

    internal var isTtsCallbackRegistered = false

    /**
     * fov过期
     * */
    private lateinit var fovTimeoutJob: Job

    /**
     * Starts at 0.
     */
    internal var maxTrackDistancePositionSize = 0
}
