/*
 * Holds the editable state of a corridor route plan for a screen. Each setting lives in a private
 * MutableStateFlow or MutableSharedFlow and is exposed read-only, while corridor items and
 * waypoint lists sit in copy-on-write lists. Construction starts coroutines in viewModelScope that
 * track the aircraft connection and keep a parameter controller only while connected. It also
 * starts groups of collector functions that run side by side. Kotlin runs property initializers
 * and init blocks in text order, so every flow exists before those collectors start, and all of
 * them are cancelled with viewModelScope when the ViewModel is cleared.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.CorridorItem
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.logfile.AreaUnit
import app.logfile.SpeedUnit

/**
 * The constructor needs flyControlRepository to be a MavFlyControlRepository at runtime: both the
 * connection-state property and the init block cast it, so any other implementation throws
 * ClassCastException while the ViewModel is being built.
 */
class CorridorViewModel(
    val flyControlRepository: FlyControlRepository,
    private val userPreferencesRepository: AppPreferences,
    val airRouteRepository: AirRouteRepository,
    private val application: Context,
    private val eventReportHandle: EventReportHandle,
) : ViewModel() {

    private val cameraList = airRouteRepository.cameraListFlow
    private val maxCorridorLines = 500
    /**
     * The starting values of _sideLap, _overLap, _leftExpansionDistance, _rightExpansionDistance
     * and _segmentDistance repeat these numbers as literals instead of reading the constants, so
     * changing a default here leaves the starting state as it was.
     */
    private val defaultSideLap = 0.7f
    private val defaultOverLap = 0.8f
    private val defaultLeftExpansion = 60f
    private val defaultRightExpansion = 60f
    private val defaultSegmentDistance = 500f
    private val defaultRouteHeightMin = 5
    private val defaultRouteHeightMax = 1500

    /**
     * Every write copies the backing array, so a reader iterating it sees a fixed snapshot and
     * never gets ConcurrentModificationException, at the cost of a full copy per change.
     */
    private val corridorList: CopyOnWriteArrayList<CorridorItem> = CopyOnWriteArrayList()

    /**
     * Starts as null until a center point is chosen, so observers must handle a null first value.
     */
    private val _selectedCentPoint = MutableStateFlow<LatLng?>(null)
    val selectedCentPoint = _selectedCentPoint.asStateFlow()

    private val missionNameFlow = MutableStateFlow("")
    val missionNameState = missionNameFlow.asStateFlow()

    /**
     * A StateFlow keeps only its latest value and skips assignments equal to the current one, so
     * setting the same height twice gives observers a single update.
     */
    private var _routeHeight = MutableStateFlow(100.0f)
    val routeHeight = _routeHeight.asStateFlow()
    /**
     * Has no public view, so it can only be emitted to and collected inside this class. With no
     * replay and no buffer, emit suspends until each active collector takes the value, and a value
     * emitted while nothing collects is lost.
     */
    private val _routeHeightInput = MutableSharedFlow<Float>()

    private var _routHeightMin = MutableStateFlow(5)
    val routHeightMin = _routHeightMin.asStateFlow()

    private var _heightMode = MutableStateFlow(0)
    val heightMode = _heightMode.asStateFlow()

    private val _takePhotoMode = MutableStateFlow(TakePhotoMode.EQUIDISTANT_INTERVAL)
    val takePhotoMode = _takePhotoMode.asStateFlow()

    private var _surveyCamera = MutableStateFlow<MissionCameraInfo?>(null)
    val surveyCamera = _surveyCamera.asStateFlow()

    private val _yawBehavior = MutableStateFlow<YawBehaviorType?>(null)
    val yawBehavior = _yawBehavior.asStateFlow()

    /**
     * Uses the same no-replay setup, so a screen that starts collecting late never sees earlier
     * corridor lists and must wait for the next emission.
     */
    private var _corridorLines = MutableSharedFlow<List<CorridorItem>>()
    val corridorLines = _corridorLines.asSharedFlow()

    // 生成缓冲区图形
    private var _corridorShapeLines = MutableSharedFlow<List<CorridorItem>>()
    val corridorShapeLines = _corridorShapeLines.asSharedFlow()

    private var _gsd = MutableStateFlow(0f)
    val gsd = _gsd.asStateFlow()

    /**
     * Read-only view of the repository's connection status; the init block collects the repository
     * flow directly rather than this view.
     */
    private val flyConnectionState = (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.asStateFlow()

    private var _areaUnitFlow = MutableStateFlow(AreaUnit.SQUARE_METER)
    /**
     * by lazy builds the read-only wrapper on first access and returns that same instance
     * afterwards; speedUnitFlow works the same way.
     */
    val areaUnitFlow by lazy { _areaUnitFlow.asStateFlow() }

    private var _followTerrain = MutableStateFlow(false)           // 是否跟随地形，默认否
    val followTerrain = _followTerrain.asStateFlow()

    private var _localDemPaths = MutableStateFlow<List<String>>(emptyList())  // 本地图文件路径列表
    val localDemPaths = _localDemPaths.asStateFlow()

    private var _sideLap = MutableStateFlow(0.7f)                 // 旁向重叠率
    val sideLap = _sideLap.asStateFlow()
    private val _sideInput = MutableSharedFlow<Float>()

    private var _overLap = MutableStateFlow(0.8f)                 // 航向重叠率
    val overLap = _overLap.asStateFlow()

    private var _extensionMargin = MutableStateFlow(0)            // 延伸余量
    val extensionMargin = _extensionMargin.asStateFlow()

    private val _singleRoute = MutableStateFlow(false)                // 是否单边航线，默认否
    val singleRoute = _singleRoute.asStateFlow()

    private val _headingLock = MutableStateFlow(false)            // 是否锁定航向角，默认否
    val headingLock = _headingLock.asStateFlow()

    private val _includeCenter = MutableStateFlow(false)          // 是否覆盖中心线，默认否
    val includeCenter = _includeCenter.asStateFlow()

    private val _expansionDistance = MutableStateFlow(60f)        // 扩展距离，默认60
    val expansionDistance = _expansionDistance.asStateFlow()

    private val _leftExpansionDistance = MutableStateFlow(60f)    // 左扩展距离，默认60
    val leftExpansionDistance = _leftExpansionDistance.asStateFlow()

    private val _rightExpansionDistance = MutableStateFlow(60f)   // 右扩展距离，默认60
    val rightExpansionDistance= _rightExpansionDistance.asStateFlow()

    private val _segmentDistance = MutableStateFlow(500f)         // 航段长度，默认500
    val segmentDistance= _segmentDistance.asStateFlow()

    private val _sameExpansionDistance = MutableStateFlow(false)  // 是否对称相同扩展距离，默认否
    val sameExpansionDistance = _sameExpansionDistance.asStateFlow()

    private var _takeOffSecurityHeight = MutableStateFlow(0.0f)
    val takeOffSecurityHeightState = _takeOffSecurityHeight.asStateFlow()

    private var _surfaceRelativeTakeOffHeight = MutableStateFlow(0.0f)
    val surfaceRelativeTakeOffHeight = _surfaceRelativeTakeOffHeight.asStateFlow()

    private var _routeRelativeSurfaceHeight = MutableStateFlow(100.0f)
    val routeRelativeSurfaceHeight = _routeRelativeSurfaceHeight.asStateFlow()

    private var _speedUnitFlow = MutableStateFlow(SpeedUnit.MS)
    val speedUnitFlow by lazy { _speedUnitFlow.asStateFlow() }

    private val _selectedTabType = MutableStateFlow(CorridorSettingType.CORRIDOR)
    val selectedTabType = _selectedTabType.asStateFlow()

    /**
     * Public and mutable, so other classes may add or replace waypoint lists directly, with the
     * same snapshot iteration as corridorList.
     */
    val missionItems: CopyOnWriteArrayList<List<MissionWayPoint>> = CopyOnWriteArrayList()

    private var _routeSpeed = MutableStateFlow(0.0f)
    val routeSpeed = _routeSpeed.asStateFlow()
    private var _takeOffSpeed = MutableStateFlow(0.0f)
    val takeOffSpeed = _takeOffSpeed.asStateFlow()

    private var _finishAction = MutableStateFlow(MissionFinishAction.RETURN_TO_HOME)
    val finishActionState = _finishAction.asStateFlow()

    private var _distance = MutableStateFlow(0f)
    val distance = _distance.asStateFlow()

    private var _expectTime = MutableStateFlow(0)
    val expectTime = _expectTime.asStateFlow()

    private var _pointCount = MutableStateFlow(0)
    val pointCount = _pointCount.asStateFlow()

    private var _photoCount = MutableStateFlow(0)
    val photoCount = _photoCount.asStateFlow()

    private var _surveyArea = MutableStateFlow(0f)
    val surveyArea = _surveyArea.asStateFlow()

    private var _deleteLastCenterPoint = MutableStateFlow(false)
    val deleteLastCenterPoint = _deleteLastCenterPoint.asStateFlow()

    /**
     * Both start as null and hold a Job only after one is stored in them.
     */
    private var configJob: Job? = null
    private var corridorJob: Job? = null

    private var lineMargin: Float? = null

    private var currentLocation: LatLng? = null

    /**
     * Public var that stays null until a mission is assigned to it.
     */
    var currentMission: Mission2? = null

    /**
     * The connection collector in init sets this to the parameter service while connected and to
     * null otherwise, so every caller must null-check it. Being a public var, it can also be
     * overwritten from outside.
     */
    var parameterController: ParameterController? = null

    /**
     * Produces "Corridor " followed by a four-digit year, month and day, an underscore, then
     * 24-hour hours, minutes and seconds joined by underscores, in the device's default locale. A
     * new formatter is made per call, and two calls within the same second return the same name.
     */
    private fun createMissionName(): String {
        return "Corridor ${SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(Date())}"
    }

    init {
        // Runs until the scope is cancelled. Each true status asks the repository for the
        // parameter service again, and each false clears the reference so no controller from an
        // earlier connection stays in use.
        viewModelScope.launch {
            (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect { connected ->
                if (connected) {
                    parameterController =
                        (flyControlRepository as MavFlyControlRepository).getPerformance(
                            ServiceConstants.SERVICE_PARAMETER
                        )
                    Log.d(TAG, "parameterController: $parameterController")
                } else {
                    parameterController = null
                    Log.d(TAG, "not connected")
                }
            }
        }
        // These three children share one parent launch, so an exception in one cancels its
        // siblings. The other launch groups are separate children of viewModelScope's supervisor
        // job and keep running.
        viewModelScope.launch {
            launch { collectCorridorConfig() }
            launch { collectCorridorLines() }
            launch { collectSurveyState() }
        }
        // Starting the ten collectors in this order sets no order among them once they suspend, so
        // none may rely on another having collected first.
        viewModelScope.launch {
            launch { collectState1() }
            launch { collectState2() }
            launch { collectState3() }
            launch { collectState4() }
            launch { collectState5() }
            launch { collectState6() }
            launch { collectState7() }
            launch { collectState8() }
            launch { collectState9() }
            launch { collectState10() }
        }
    }

    companion object {
        /**
         * Log tag for the connection messages written in init.
         */
        private const val TAG = "CorridorViewModel"
    }
}
