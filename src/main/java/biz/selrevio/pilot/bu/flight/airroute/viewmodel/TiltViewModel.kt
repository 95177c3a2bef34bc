/*
 * Builds and edits an oblique survey mission: the user draws a polygon, picks a camera, heights,
 * overlaps, speeds and angles, and the class turns these into five flight lines (one straight
 * down, four tilted) plus distance, time, photo, waypoint and area figures and a convex hull for
 * the map. Each setting lives in a MutableStateFlow, and setters and collectors started in init
 * copy the values into currentMission. createMission or loadMission must set currentMission before
 * the polygon callbacks run, because those dereference it with !!. Most setters reach
 * updateMissionItems through a 500 ms cancel-and-relaunch debounce, and that method refills
 * missionRouteList and the published line data. saveMission writes the lines into the route,
 * checks them, stores a copy through the repository and reports the result.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.parameter.YawBehavior
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent.AnalyticsEvent
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent.EventType
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction
import biz.selrevio.pilot.bu.flight.airroute.map.utils.Grid
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import coordinate.UTM
import geo.GeoUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.log.Log2
import app.logfile.AreaUnit
import app.logfile.SpeedUnit
import com.divpundir.mavlink.definitions.common.MavMountMode as gd
import com.divpundir.mavlink.definitions.common.MavCmd as ub_2
import kotlin.math.abs
import kotlin.math.cos
import java.lang.Math.rint
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.tan
import kotlin.math.PI
import java.util.Date
import java.util.LinkedList
import java.util.Locale

/**
 * The preferences supply unit settings and the login token. The air route repository stores
 * cameras and missions and gives the route speed limit. The fly control repository must be a
 * MavFlyControlRepository because init casts it, and the event handle receives the save analytics.
 */
class TiltViewModel(
    internal val userPreferencesRepository: AppPreferences,
    private val airRouteRepository: AirRouteRepository,
    private val flyControlRepository: FlyControlRepository,
    private val eventReportHandle: EventReportHandle,
) : ViewModel() {

    /**
     * requestYawBehavior reads through this controller, and returns without changing yawBehavior
     * while it is null.
     */
    private var parameterController: ParameterController? = null

    /**
     * Set only by createMission, loadMission and clearMission. Setters that use safe calls skip
     * the mission while it is null, but the survey point callbacks use !! and throw
     * NullPointerException then.
     */
    var currentMission: Mission2? = null
        private set

    /**
     * Each Job field holds one pending debounced coroutine. The owning method cancels it and
     * launches a new one, so of several calls inside 500 ms only the last one finishes. This one
     * belongs to lazyUpdateMissionItems.
     */
    private var missionJob : Job? = null

    private var gimbalPitchJob : Job? = null

    /**
     * Holds the line generation launched by updateMissionItems; cancelling it drops a rebuild that
     * has not yet finished.
     */
    private var gridJob : Job? = null

    /**
     * Debounce job of updateExtension.
     */
    private var highSettingJob : Job? = null

    /**
     * Debounce job of updateRouteAngle.
     */
    private var mainRouteAngleJob : Job? = null

    /**
     * Debounce job of updateGSD.
     */
    private var gsdJob : Job? = null

    /**
     * Debounce job of updateDistance.
     */
    private var updateDistanceJob : Job? = null

    /**
     * Exposed straight from the repository. addCamera, updateCamera and deleteCamera change the
     * stored list but never touch the camera selected here.
     */
    val cameraList = airRouteRepository.getCameraListFlow()

    // 任務名稱
    internal val missionNameFlow = MutableStateFlow("")
    val missionNameState = missionNameFlow.asStateFlow()

    // 相機
    internal var _surveyCamera = MutableStateFlow<SurveyCameraParameter?>(null)
    /**
     * Null until setCamera or loadMission supplies one. While it is null, updateMissionItems and
     * checkMissionValidity return at their first line and updateGSD yields 0. The parameter set in
     * use is cameraInfo.parameters[usedParameterIndex].
     */
    val surveyCamera = _surveyCamera.asStateFlow()

    // 雲台角度
    private val _gimbalPitchAngle = MutableStateFlow(-45)
    /**
     * Degrees, with negative meaning down; createMission also restores the default of -45. Its
     * absolute value drives the tilt offset and the tilt GSD, and the signed value is sent as the
     * mount pitch at the start of the second line.
     */
    val gimbalPitchAngle = _gimbalPitchAngle.asStateFlow()

    // GSD
    private val _gsd = MutableStateFlow(0f)
    /**
     * Set by updateGSD and rounded to two decimals; updateTiltGSD and the save report read it.
     */
    val gsd = _gsd.asStateFlow()

    private val _tiltGsd = MutableStateFlow(0f)
    /**
     * The nadir GSD divided by the sine of the pitch; see updateTiltGSD.
     */
    val tiltGsd = _tiltGsd.asStateFlow()

    // 起飛安全高度
    internal val _takeOffSecurityHeight = MutableStateFlow(0f)
    /**
     * The init collector copies each value into config.takeOffSecurityHeight.
     */
    val takeOffSecurityHeightState = _takeOffSecurityHeight.asStateFlow()

    // 朝向鎖定
    private val _headingLock = MutableStateFlow(false)
    /**
     * When true, every waypoint that starts or stops photos also gets a CONDITION_YAW action
     * carrying the line's direction angle.
     */
    val headingLock = _headingLock.asStateFlow()

    // 固定偏航狀態
    private val _yawBehavior = MutableStateFlow<YawBehavior?>(null)
    /**
     * Filled only by requestYawBehavior.
     */
    val yawBehavior = _yawBehavior.asStateFlow()

    // 海拔模式航點高度
    private val _globalHeight = MutableStateFlow(100f)
    /**
     * Used as the altitude of every generated waypoint. It is also the distance to target in
     * terrain-follow mode, and in ALT mode after subtracting surfaceRelativeTakeOffHeight.
     */
    val globalHeight = _globalHeight.asStateFlow()

    // 起飛相對地表高度
    private val _surfaceRelativeTakeOffHeight = MutableStateFlow(0f)
    /**
     * Subtracted from globalHeight in ALT mode; resetAllHeight puts it back to 0.
     */
    val surfaceRelativeTakeOffHeight = _surfaceRelativeTakeOffHeight.asStateFlow()

    // 起飛相對航點高度
    private val _routeRelativeSurfaceHeight = MutableStateFlow(100f)
    /**
     * The distance to target in ASL mode, where globalHeight does not enter it.
     */
    val routeRelativeSurfaceHeight = _routeRelativeSurfaceHeight.asStateFlow()

    // 加速限速
    internal val _routeSpeed = MutableStateFlow(0f)
    /**
     * Speed of the nadir line in computeExpectTime, and the divisor for the photo interval in
     * timed capture. The init collector recomputes the time when it changes.
     */
    val routeSpeed = _routeSpeed.asStateFlow()

    // 傾斜加速限速
    internal val _tiltRouteSpeed = MutableStateFlow(0f)
    /**
     * Divides the part of the route beyond the first line in computeExpectTime; the collector also
     * writes it to the route's tiltSpeed.
     */
    val tiltRouteSpeed = _tiltRouteSpeed.asStateFlow()

    // 起飛速率
    internal val _takeOffSpeed = MutableStateFlow(0f)
    /**
     * Copied into config.takeOffSpeed by the init collector.
     */
    val takeOffSpeed = _takeOffSpeed.asStateFlow()

    // 航線角度
    private val _routeAngle = MutableStateFlow(0f)
    /**
     * Bearing of the nadir line in degrees; get5DirectionData adds 90, 180 and 270 for the tilted
     * lines.
     */
    val routeAngle = _routeAngle.asStateFlow()

    // 重疊率
    private val _sideLap = MutableStateFlow(0f)
    /**
     * A fraction from 0 to 1. Pass spacing is the footprint width times one minus this value, so
     * 0.7 keeps 30 % of the width.
     */
    val sideLap = _sideLap.asStateFlow()

    private val _overLap = MutableStateFlow(0f)
    /**
     * Fraction of along-track overlap; photo spacing is the footprint height times one minus this
     * value.
     */
    val overLap = _overLap.asStateFlow()

    // 傾斜重叠率
    private val _tiltSideLap = MutableStateFlow(0f)
    val tiltSideLap = _tiltSideLap.asStateFlow()

    private val _tiltOverLap = MutableStateFlow(0f)
    val tiltOverLap = _tiltOverLap.asStateFlow()

    // 航點拍照方式
    private val _takePhotoMode = MutableStateFlow(TakePhotoMode.EQUIDISTANT_INTERVAL)
    /**
     * The init collector stores it in the route by ordinal and also schedules a rebuild.
     */
    val takePhotoMode = _takePhotoMode.asStateFlow()

    // 執行高度模式
    private val _heightMode = MutableStateFlow(0)
    /**
     * Holds a HeightMode ordinal, not the enum, and selects how getDistanceToTarget reads the
     * height flows.
     */
    val heightMode = _heightMode.asStateFlow()

    // 跟隨地形
    private val _followTerrain = MutableStateFlow(false)
    /**
     * When true, getDistanceToTarget returns globalHeight whatever the height mode, and
     * saveMission writes the AGL ordinal into the route.
     */
    val followTerrain = _followTerrain.asStateFlow()

    // 本地DEM數據
    private val _localDemPaths = MutableStateFlow(emptyList<String>())
    /**
     * Copied from and to coordinateSysParam.localDEMPaths; turning terrain follow off empties it.
     */
    val localDemPaths = _localDemPaths.asStateFlow()

    // 航線結束動作
    private val _finishAction = MutableStateFlow(MissionFinishAction.RETURN_TO_HOME)
    /**
     * Copied into config by ordinal; MissionFinishAction.fromInt reads it back in createMission
     * and loadMission.
     */
    val finishActionState = _finishAction.asStateFlow()

    // 航點拓展邊距
    private val _extensionMargin = MutableStateFlow(0)
    /**
     * Passed to Grid for every margin argument. Any value above 0 also makes the line ends include
     * the SM and ME points.
     */
    val extensionMargin = _extensionMargin.asStateFlow()

    // 多邊形
    private val surveyPoints = mutableListOf<LatLng>()

    // 多邊形凸包
    private val _convexHull = MutableStateFlow<List<LatLng>>(ArrayList())
    /**
     * Recomputed at each successful rebuild from all grid points and the polygon vertices; emptied
     * whenever the polygon has fewer than three vertices.
     */
    val convexHull = _convexHull.asStateFlow()

    // 選中標記索引
    private val _selectedMarkerIndex = MutableStateFlow<Pair<Int, Int>?>(null)
    /**
     * Only changed by updateSelectedMarkerIndex.
     */
    val selectedMarkerIndex = _selectedMarkerIndex.asStateFlow()

    // 航線集合
    private val missionRouteList = mutableListOf<List<MissionWayPoint>>()

    // 傾斜航線
    private val _tilt5LinesList = MutableStateFlow<List<SurveyLineData>>(ArrayList())
    /**
     * One SurveyLineData per generated line, holding its end points and the indices of the polygon
     * vertices nearest to its first and last point.
     */
    val tilt5LinesList = _tilt5LinesList.asStateFlow()

    // 航線距離
    private val _distance = MutableStateFlow(0f)
    /**
     * Metres summed with GeoUtils.distance over every line and the legs joining them, and rounded
     * to 0.1 in updateDistance. The collector copies it into route.distance.
     */
    val distance = _distance.asStateFlow()

    // 預計耗時
    private val _expectTime = MutableStateFlow(0)
    /**
     * A whole number from computeExpectTime: distance over speed, with a 0.8 factor.
     */
    val expectTime = _expectTime.asStateFlow()

    // 航點數量
    private val _pointCount = MutableStateFlow(0)
    /**
     * Sum of the waypoint counts of all lines.
     */
    val pointCount = _pointCount.asStateFlow()

    // 拍照數量
    private val _photoCount = MutableStateFlow(0)
    /**
     * Count of grid points tagged M over all five lines.
     */
    val photoCount = _photoCount.asStateFlow()

    // 調查面積
    private val _surveyArea = MutableStateFlow(0f)
    /**
     * Polygon area from GeoUtils.area, rounded to one decimal.
     */
    val surveyArea = _surveyArea.asStateFlow()

    // 警告航點數量超過限制
    private val _eventWaypointOverLimit = MutableSharedFlow<Unit>()
    /**
     * Has no replay, so a collector that subscribes later never sees past events. The grid job
     * emits here when checkMissionValidity fails.
     */
    val eventWaypointOverLimit = _eventWaypointOverLimit.asSharedFlow()

    /**
     * When null, createMission keeps the route's home coordinates and Grid gets 0,0 as its
     * reference point.
     */
    private var currentLocation: LatLng? = null

    // 可变的速度单位 Flow
    private val _speedUnitFlow = MutableStateFlow(SpeedUnit.MS)
    /**
     * lazy builds one StateFlow view that every caller shares.
     */
    val speedUnitFlow by lazy { _speedUnitFlow.asStateFlow() }

    // 可变的面积单位 Flow
    internal val _areaUnitFlow = MutableStateFlow(AreaUnit.SQUARE_METER)
    val areaUnitFlow by lazy { _areaUnitFlow.asStateFlow() }

    /**
     * All coroutines started here live in viewModelScope and stop when the view model is cleared.
     */
    init {
        // Each emitted unit config sets both unit flows at once.
        viewModelScope.launch {
            userPreferencesRepository.unitConfigFlow.collect { speechConfig ->
                _speedUnitFlow.value = speechConfig.speedUnit
                _areaUnitFlow.value = speechConfig.areaUnit
            }
        }

        // The cast requires flyControlRepository to be a MavFlyControlRepository; any other
        // implementation throws ClassCastException here. A Connecting state clears the editing
        // state through resetMission.
        // (Rebuild: connectionStateFlow, a view of the repository's connectionStatusFlow, gives
        // only Connected and Disconnected; Connecting and Failed come from nowhere yet.)
        viewModelScope.launch {
            (flyControlRepository as MavFlyControlRepository).connectionStateFlow.collect { connectionState ->
                when (connectionState) {
                    is MavFlyControlRepository.ConnectionState.Connecting -> {
                        Log2.debug("TiltViewModel - 飞控连接中: ${connectionState.devInfo}", TAG)
                        resetMission()
                    }

                    is MavFlyControlRepository.ConnectionState.Connected -> {
                        // The Connected, Disconnected and Failed states only log and leave the
                        // editing state alone.
                        Log2.debug("TiltViewModel - 飞控已连接: ${connectionState.devInfo}", TAG)
                    }

                    is MavFlyControlRepository.ConnectionState.Disconnected -> {
                        Log2.debug("TiltViewModel - 飞控连接断开", TAG)
                    }

                    is MavFlyControlRepository.ConnectionState.Failed -> {
                        Log2.debug("TiltViewModel - 飞控连接失败: ${connectionState.error}", TAG)
                    }
                }
            }
        }

        // Mirror collectors. A StateFlow hands each new collector its current value and then each
        // distinct change, so setting an equal value triggers nothing. Later changes are copied
        // into currentMission, so setters that write only the flow still reach the saved mission.
        viewModelScope.launch {
            launch { missionNameFlow.collect { currentMission?.name = it } }
            launch { _surveyCamera.collect { currentMission?.route?.asTilt()?.surveyCameraInfo = it?.cameraInfo } }
            launch { _takeOffSecurityHeight.collect { currentMission?.config?.takeOffSecurityHeight = it } }
            // Only the time is recomputed here; updateRouteSpeed writes
            // config.globalTransitionalSpeed.
            launch { _routeSpeed.collect { computeExpectTime() } }
            launch {
                _tiltRouteSpeed.collect {
                    currentMission?.route?.asTilt()?.tiltSpeed = it
                    computeExpectTime()
                }
            }
            launch { _takeOffSpeed.collect { currentMission?.config?.takeOffSpeed = it } }
            launch { _routeAngle.collect { currentMission?.route?.asTilt()?.routeAngle = it } }
            // loadMission reads this ordinal back through TakePhotoMode.entries[...], so the enum
            // order is part of the stored format.
            launch {
                _takePhotoMode.collect {
                    currentMission?.route?.asTilt()?.takePhotoMode = it.ordinal
                    lazyUpdateMissionItems()
                }
            }
            launch { _distance.collect { currentMission?.route?.distance = it } }
            launch { _pointCount.collect { currentMission?.route?.asTilt()?.wayPointCount = it } }
            launch { _photoCount.collect { currentMission?.route?.asTilt()?.photoCount = it } }
            launch { _surveyArea.collect { currentMission?.route?.asTilt()?.surveyArea = it } }
            launch { _headingLock.collect { currentMission?.route?.asTilt()?.headingLock = it } }
            launch { _finishAction.collect { currentMission?.config?.finishAction = it.ordinal } }
            launch { _gimbalPitchAngle.collect { currentMission?.route?.asTilt()?.gimbalPitchAngle = it } }
        }
    }

    /**
     * Each check reads the route as TiltRoute, so any other route type throws ClassCastException.
     * The mission passes only with exactly five lines, a camera, and at least two waypoints in
     * every line.
     */
    private fun checkMissionBeforeSave(mission: Mission2) : Boolean {
        //航线须为5条,否则返回
        if ((mission.route as TiltRoute).items.size != 5)
            return false

        //相机信息为空,返回
        if ((mission.route as TiltRoute).surveyCameraInfo == null)
            return false

        for (item in (mission.route as TiltRoute).items) {
            if (item.size < 2)
                return false
        }

        return true
    }

    /**
     * Clears the name and camera in both the flows and the mission; the init collectors also write
     * the emptied values into the mission.
     */
    private fun clearMissionConfig() {
        missionNameFlow.value = ""
        _surveyCamera.value = null
        currentMission?.let{
            it.name = ""
            (it.route as TiltRoute).surveyCameraInfo = null
        }
    }

    internal fun computeExpectTime() {
        //計算總共航點時長
        //規則為:建設航線使用航線速度,斜航拍攝使用最大速度
        if (missionRouteList.isEmpty()) return

        // 實際航線長度
        var realDistance = 0f

        // A line with fewer than two waypoints gives an empty range and adds nothing.
        for (index in 0..missionRouteList[0].size-2) {
            realDistance += GeoUtils.distance(
                LatLng(
                    missionRouteList[0][index].latitude,
                    missionRouteList[0][index].longitude
                ),
                LatLng(
                    missionRouteList[0][index+1].latitude,
                    missionRouteList[0][index+1].longitude
                ),
            ).toFloat()
        }

        // Dividing by 0.8 lengthens each part by a quarter.
        val routeTime = realDistance / _routeSpeed.value / 0.8

        // _distance includes the joining legs between lines, so those legs are timed at the tilt
        // speed. _distance is set 500 ms after a rebuild, so a call right after a rebuild still
        // uses the previous total.
        val tiltTime = (_distance.value - realDistance) / _tiltRouteSpeed.value / 0.8

        // 預計穿梭时長
        _expectTime.value = rint(routeTime + tiltTime).toInt()
    }

    /**
     * Every waypoint of every line counts once, including those that only stop photos.
     */
    private fun computePointCount() {
        var count = 0
        for (points in missionRouteList) {
            count += points.size
        }
        _pointCount.value = count
    }

    /**
     * Rounds to one decimal: 1234.56 becomes round(12345.6) = 12346, and dividing by 10 gives
     * 1234.6.
     */
    private fun computeSurveyArea(polygon: List<LatLng>) {
        _surveyArea.value = round(GeoUtils.area(polygon) * 10).toFloat() / 10f
    }

    /**
     * The name is "Oblique " followed by the local time in the yyyyMMdd_HH_mm_ss pattern, using
     * the default locale.
     */
    private fun createMissionName() = "Oblique ${
        SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(Date())
    }"

    /**
     * @param index 第几条航线(1~5)
     * @return 航线方向角度及相对测区的偏移量
     * */
    private fun get5DirectionData(index : Int) : Pair<Double, LatLng> {
        // The ground distance at which a ray at this pitch from the flight height reaches the
        // ground: height over tan of |pitch|. At 100 m and -45 degrees tan is 1, giving 100 m; at
        // -30 degrees it is 100/0.577, about 173 m. A pitch of 0 makes the tangent 0 and the
        // offset infinite.
        val distanceToTarget = getDistanceToTarget() / tan(abs(_gimbalPitchAngle.value).toDouble() / 180.0 * PI)

        when(index) {
            1 -> {
                return Pair(_routeAngle.value.toDouble(), LatLng(0.0, 0.0))
            }

            2 -> {  //第一个边界起始点方向为航线的反方向
                return Pair(_routeAngle.value.toDouble(),
                    getLatLngOffset(
                        surveyPoints.first().longitude,
                        surveyPoints.first().latitude,
                        _routeAngle.value.toDouble() + 180,
                        distanceToTarget
                    )
                )
            }

            3 -> {  //第二个边界起始点方向为航线的垂直方向
                return Pair(_routeAngle.value.toDouble() + 90,
                    getLatLngOffset(
                        surveyPoints.first().longitude,
                        surveyPoints.first().latitude,
                        _routeAngle.value.toDouble() + 270,
                        distanceToTarget
                    )
                )
            }

            4 -> {  //第三个边界起始点方向为航线方向
                return Pair(_routeAngle.value.toDouble() + 180,
                    getLatLngOffset(
                        surveyPoints.first().longitude,
                        surveyPoints.first().latitude,
                        _routeAngle.value.toDouble() + 0.0,
                        distanceToTarget
                    )
                )
            }

            5 -> {  //第四个边界起始点方向为航线的垂直方向
                return Pair(_routeAngle.value.toDouble() + 270,
                    getLatLngOffset(
                        surveyPoints.first().longitude,
                        surveyPoints.first().latitude,
                        _routeAngle.value.toDouble() + 90,
                        distanceToTarget
                    )
                )
            }
        }
        // Any index outside 1 to 5 gives angle 0 and no shift.
        return Pair(0.0, LatLng(0.0, 0.0))
    }

    /**
     * Picks the height that GSD, spacing and tilt offset use. In ALT mode, globalHeight 120 and
     * surfaceRelativeTakeOffHeight 20 give 100. ASL mode reads routeRelativeSurfaceHeight, and any
     * other mode without terrain follow falls back to globalHeight.
     */
    private fun getDistanceToTarget() : Float {
        return  if (_followTerrain.value) {
            _globalHeight.value
        } else {
            if (_heightMode.value == HeightMode.ALT.ordinal) {
                _globalHeight.value - _surfaceRelativeTakeOffHeight.value
            }
            else if (_heightMode.value == HeightMode.ASL.ordinal) {
                _routeRelativeSurfaceHeight.value
            } else {
                _globalHeight.value
            }
        }
    }

    /**
     * Works in metres in the UTM zone of the given point. It moves the easting and northing by the
     * distance along the bearing, converts back, and returns only the latitude and longitude
     * differences, which the caller adds to each vertex. The longitude argument comes first.
     */
    private fun getLatLngOffset(lon: Double, lat: Double, bearing: Double, distance: Double): LatLng {
        val latLng = LatLng(lat, lon)
        val utm = LatLng.toUTMList(listOf(latLng), latLng.getUTMZone()).first()

        // Turns a compass bearing (clockwise from north) into a math angle (counter-clockwise from
        // east). Bearing 0 gives 90 degrees and moves north, bearing 90 gives 0 and moves east,
        // and bearing 180 gives -90 + 360 = 270 and moves south. cos and sin are periodic, so
        // bearings above 360 still point the right way.
        val angleRad = (90 - bearing).let { if (it < 0) it + 360 else it } * (Math.PI / 180)
        val newEasting = utm.easting + distance * cos(angleRad)
        val newNorthing = utm.northing + distance * sin(angleRad)

        val newUTM = UTM(newEasting, newNorthing, latLng.getUTMZone())
        val newLatLng = newUTM.toLatLng()
        return LatLng(newLatLng.latitude - lat, newLatLng.longitude - lon)
    }

    /**
     * 查找距航线起点及终点最近的测区顶点
     * @param surveyLine 航线
     * @return 返回起始点及结束点的索引
     * */
    private fun getSurveyLineStartEndIndex(surveyLine: List<LatLng>) : Pair<Int, Int> {
        // One pass over the unshifted surveyPoints keeps the vertex nearest to the first line
        // point and the one nearest to the last; strict less-than keeps the earlier vertex on a
        // tie. With no vertices both indices stay -1, which the caller tests. The line must not be
        // empty, since first() and last() throw then.
        val lineStart = surveyLine.first()
        val lineEnd = surveyLine.last()

        var routeStartIndex = -1
        var routeEndIndex = -1
        var tmpStart = Double.MAX_VALUE
        var tmpEnd = Double.MAX_VALUE

        for (i in 0 until surveyPoints.size) {
            val polygonPoint = surveyPoints[i]
            if (polygonPoint.getDistance(lineStart) < tmpStart) {
                tmpStart = polygonPoint.getDistance(lineStart)
                routeStartIndex = i
            }
            if (polygonPoint.getDistance(lineEnd) < tmpEnd) {
                tmpEnd = polygonPoint.getDistance(lineEnd)
                routeEndIndex = i
            }
        }

        return Pair(routeStartIndex, routeEndIndex)
    }

    /**
     * Builds the start or stop photo command for a line end. In equidistant mode, start sends
     * DO_SET_CAM_TRIGG_DIST with the spacing and param3 set to 1, which asks for one immediate
     * shot. Stop sends all zeros, which turns distance triggering off.
     */
    private fun getTakePhotoAction(pictureDistance: Float, start: Boolean): WayPointAction {
        return when (_takePhotoMode.value) {
            TakePhotoMode.EQUIDISTANT_INTERVAL -> WayPointAction(
                actionId = ub_2.DO_SET_CAM_TRIGG_DIST.value,
                param1 = if (start) pictureDistance else 0.0f,
                param2 = 0.0f,
                param3 = if (start) 1.0f else 0.0f,
                param4 = 0.0f,
            )

            // Timed mode converts the spacing to seconds with the nadir route speed, so 20 m at 10
            // m/s gives a 2 s interval in param2 of IMAGE_START_CAPTURE. The tilted lines use the
            // same routeSpeed divisor, and stop sends IMAGE_STOP_CAPTURE.
            TakePhotoMode.EQUAL_TIME_INTERVAL -> {
                val photoTime = pictureDistance / _routeSpeed.value
                if (start) {
                    WayPointAction(
                        actionId = ub_2.IMAGE_START_CAPTURE.value,
                        param1 = 0.0f,
                        param2 = photoTime,
                        param3 = 0.0f,
                        param4 = 0.0f,
                    )
                } else {
                    WayPointAction(
                        actionId = ub_2.IMAGE_STOP_CAPTURE.value,
                        param1 = 0.0f,
                    )
                }
            }
        }
    }

    /**
     * CONDITION_YAW with the target angle in param1; the other params keep WayPointAction's
     * defaults.
     */
    private fun getYawAction(yaw: Float): WayPointAction {
        return WayPointAction(
            actionId = ub_2.CONDITION_YAW.value,
            param1 = yaw,
        )
    }

    /**
     * 清除一切
     * */
    fun clearMission() {
        // Route and config are cleared while currentMission still exists, so its fields are
        // emptied too; only then is the reference dropped.
        Log2.debug("clearMission", "TiltViewModel1")
        clearMissionRoute()
        clearMissionConfig()

        currentMission = null
    }

    /**
     * 清除航線
     * */
    fun clearMissionRoute() {
        // Resets the polygon, lines, hull and every derived figure, in the flows and in the
        // mission's route. The camera, heights and overlaps stay.
        _tilt5LinesList.value = ArrayList()
        missionRouteList.clear()
        surveyPoints.clear()
        _convexHull.value = ArrayList()
        currentMission?.let { (it.route as TiltRoute).items = ArrayList()
            (it.route as TiltRoute).polygon = emptyList()
        }

        // 實際航線距離
        _distance.value = 0f
        // 拍照數量
        _photoCount.value = 0
        // 預計耗時
        _expectTime.value = 0
        // 航點數量
        _pointCount.value = 0
        // 調查面積
        _surveyArea.value = 0f
    }

    /**
     * Starts from a clean state, then seeds every flow from the defaults of a new Mission2 with a
     * TiltRoute. The setters called here schedule rebuilds, but clearMission has just removed the
     * camera, so updateMissionItems returns at once.
     */
    fun createMission() {
        clearMission()

        val missionName = createMissionName()

        currentMission = Mission2(
            name = missionName,
            route = TiltRoute()
        )
        missionNameFlow.value = missionName

        // Goes through the setter so that the mission field and the tilt GSD follow.
        updateGimbalPitchAngle(-45)
        _takeOffSecurityHeight.value = currentMission!!.config.takeOffSecurityHeight

        // Home is filled in only when a location is known.
        if (currentLocation != null) {
            currentMission!!.route.homeLat = currentLocation!!.latitude
            currentMission!!.route.homeLng = currentLocation!!.longitude
        }
        _globalHeight.value = currentMission!!.route.coordinateSysParam.globalHeight
        _convexHull.value = ArrayList()

        //相对HOME的高度
        _surfaceRelativeTakeOffHeight.value =
            currentMission!!.route.coordinateSysParam.surfaceRelativeTakeOffHeight

        //相对地面的高度
        _routeRelativeSurfaceHeight.value =
            currentMission!!.route.coordinateSysParam.routeRelativeSurfaceHeight

        //航线执行时有两种高度模式，一个是相对于起飞高度HOME相对高度，一个是相对地面的高度
        _heightMode.value = (HeightMode.ALT.ordinal)

        //常规飞行速度
        _routeSpeed.value = currentMission!!.config.globalTransitionalSpeed.toFloat()

        //倾斜加速限速
        _tiltRouteSpeed.value = (currentMission!!.route as TiltRoute).tiltSpeed

        //起飞速度
        _takeOffSpeed.value = currentMission!!.config.takeOffSpeed.toFloat()

        //航线角度
        _routeAngle.value = (currentMission!!.route as TiltRoute).routeAngle

        //航线结束动作
        _finishAction.value =
            MissionFinishAction.fromInt(currentMission!!.config.finishAction)

        //航线重叠率
        updateOverLap(0.8F)
        // Defaults are 0.8 and 0.7 for the nadir line and 0.7 and 0.6 for the tilted lines.
        updateSideLap(0.7F)
        updateTiltOverLap(0.7F)
        updateTiltSideLap(0.6F)

        //航向锁定
        _headingLock.value = false

        //地形跟随
        _followTerrain.value = false
        _localDemPaths.value = emptyList()

        //拍照方式：等间距拍摄
        _takePhotoMode.value = TakePhotoMode.EQUIDISTANT_INTERVAL

        // gsd
        _gsd.value = 0f

        _tiltGsd.value = 0f

        _extensionMargin.value = 0

        _distance.value = 0f

        // Time, point, photo and area figures come from the new TiltRoute's own values, while
        // distance was set to 0 above.
        _expectTime.value = (currentMission!!.route as TiltRoute).duration.toInt()

        _pointCount.value = (currentMission!!.route as TiltRoute).wayPointCount

        _photoCount.value = (currentMission!!.route as TiltRoute).photoCount

        _surveyArea.value = (currentMission!!.route as TiltRoute).surveyArea
    }

    /**
     * Fire and forget in viewModelScope; the change reaches the UI only through cameraList.
     */
    fun deleteCamera(cameraInfo: CameraHardwareInfo) {
        viewModelScope.launch {
            airRouteRepository.deleteCamera(cameraInfo)
        }
    }

    /**
     * Read from the repository on every call.
     */
    fun getRouteSpeedMax(): Float {
        return airRouteRepository.getRouteSpeedMax()
    }

    /**
     * Returns null for an index outside the polygon.
     */
    fun getSurveyPoint(index: Int) = surveyPoints.getOrNull(index)

    /**
     * Runs when the flight controller starts connecting and after every save attempt. It clears
     * the name, camera, GSD, lines and extension, and sets all four overlaps to 0. The overlap
     * setters write 0 into the mission too and schedule rebuilds, which return at once because the
     * camera is gone. The polygon, missionRouteList and currentMission stay.
     */
    private fun resetMission() {
        missionNameFlow.value = ""
        _tilt5LinesList.value = ArrayList()
        _surveyCamera.value = null
        _gsd.value = 0f
        updateOverLap(0f)
        updateSideLap(0f)
        updateTiltOverLap(0f)
        updateTiltSideLap(0f)
        _extensionMargin.value = 0
    }

    /**
     * If three calls arrive 200 ms apart, only the last coroutine survives, and it rebuilds 500 ms
     * after it was launched.
     */
    private fun lazyUpdateMissionItems() {
        missionJob?.cancel()
        missionJob = viewModelScope.launch {
            delay(500)
            updateMissionItems()
        }
    }

    /**
     * Debounced by 500 ms. Sums the distances between consecutive waypoints of every line, plus
     * the leg from each line's last waypoint to the next line's first. It then rounds to 0.1 m and
     * recomputes the time with the new total.
     */
    private fun updateDistance() {
        updateDistanceJob?.cancel()
        updateDistanceJob = viewModelScope.launch {
            delay(500)

            var realDistance = 0f
            for (i in missionRouteList.indices) {
                for (j in 0 until missionRouteList[i].size-1) {
                    realDistance += GeoUtils.distance(
                        LatLng(missionRouteList[i][j].latitude, missionRouteList[i][j].longitude),
                        LatLng(missionRouteList[i][j+1].latitude, missionRouteList[i][j+1].longitude)
                    ).toFloat()
                }
                // There is no joining leg after the final line.
                if (i < missionRouteList.size-1) {
                    realDistance += GeoUtils.distance(
                        LatLng(missionRouteList[i].last().latitude, missionRouteList[i].last().longitude),
                        LatLng(missionRouteList[i+1].first().latitude, missionRouteList[i+1].first().longitude)
                    ).toFloat()
                }
            }

            // Math.round of a Float returns an Int, so 1234.56 becomes 12346 and divides back to
            // 1234.6.
            _distance.value = Math.round(realDistance * 10) / 10f
            computeExpectTime()
        }
    }

    /**
     * Debounced by 500 ms, then GSD = distance to target × sensorHeight / (focalLength ×
     * photoResolutionH) × 100, rounded to two decimals. With 100 m, sensor height 16, focal length
     * 20 and 4000 pixels: 100 × 16 / 80000 × 100 = 2.0. The tilt GSD is updated in the same job.
     */
    private fun updateGSD() {
        gsdJob?.cancel()
        gsdJob = viewModelScope.launch {
            delay(500)
            val cameraParameter =  _surveyCamera.value
            val gsd =
                if (cameraParameter != null) {
                val distanceToTarget = getDistanceToTarget()
                cameraParameter.cameraInfo.parameters[cameraParameter.usedParameterIndex].let {
                    distanceToTarget * it.sensorHeight / (it.focalLength * it.photoResolutionH) * 100
                }
            } else {
                0f
            }

            _gsd.value = round(gsd * 100) / 100f

            updateTiltGSD()
        }
    }

    /**
     * Rebuilds all five lines. With no camera set it returns without changes; with fewer than
     * three vertices it clears the lines and every derived figure. Spacing is computed now from
     * the current flows, while the job reads margin, pitch, heading lock and photo mode when it
     * runs.
     */
    private fun updateMissionItems() {
        val cameraParameter = _surveyCamera.value ?: return
        if (surveyPoints.size < 3) {
            _tilt5LinesList.value = ArrayList()
            missionRouteList.clear()
            _convexHull.value = ArrayList()
            _distance.value = 0f
            _photoCount.value = 0
            _expectTime.value = 0
            _pointCount.value = 0
            _surveyArea.value = 0f
            return
        }

        val usedParameter = cameraParameter.cameraInfo.parameters[cameraParameter.usedParameterIndex]
        // Footprint width on the ground times the part not overlapped. Sensor width 24, focal
        // length 24, distance 100 and side lap 0.7 give 24 × 100 / 24 × 0.3 = 30 m between passes.
        val lineMargin = usedParameter.sensorWidth * getDistanceToTarget() / usedParameter.focalLength * (1 - _sideLap.value)
        // The same along track with sensor height: 16 × 100 / 24 × 0.2 ≈ 13.3 m between photos at
        // overlap 0.8.
        val pictureDistance = usedParameter.sensorHeight * getDistanceToTarget() / usedParameter.focalLength * (1 - _overLap.value)

        Log2.debug("updateMissionItems: $lineMargin, pictureDistance: $pictureDistance, polygonSize: ${surveyPoints.size}", TAG)

        // 斜拍间距
        val tiltLineMargin = usedParameter.sensorWidth * getDistanceToTarget() / usedParameter.focalLength * (1 - _tiltSideLap.value)
        val tiltPictureDistance = usedParameter.sensorHeight * getDistanceToTarget() / usedParameter.focalLength * (1 - _tiltOverLap.value)

        gridJob?.cancel()
        gridJob = viewModelScope.launch {
            val surveyLines = ArrayList<SurveyLineData>()
            // The lists are cleared in the job on the main thread, before the new lines exist. The
            // main thread runs nothing else until the job publishes, returns or emits the event.
            missionRouteList.clear()
            _convexHull.value = ArrayList()
            val allPoints = ArrayList<LatLng>()
            var takePhotoCount = 0

            // When the check fails, the lists stay cleared and the job only emits the over-limit
            // event.
            if (checkMissionValidity()) {
                //生成正射及四个方向的倾斜航线
                for (i in 1 until 6) {
                    val directionData = get5DirectionData(i)
                    // Fresh LatLng objects are made so that the tags set below mark the shifted
                    // copy, not surveyPoints.
                    val polygon = surveyPoints.map {
                        LatLng(
                            directionData.second.latitude + it.latitude,
                            directionData.second.longitude + it.longitude
                        )
                    }.toMutableList()

                    val pointDistance = if (i == 1) pictureDistance else tiltPictureDistance

                    // The same margin value fills all four margin arguments, and the reference
                    // point is the current location or 0,0.
                    val gridPoints = Grid.createGrid(
                        polygon,
                        getDistanceToTarget().toDouble(),
                        (if (i == 1) lineMargin else tiltLineMargin).toDouble(),
                        pointDistance.toDouble(),
                        directionData.first,
                        _extensionMargin.value.toDouble(),
                        _extensionMargin.value.toDouble(),
                        Grid.StartPosition.TopLeft,
                        false,
                        0.0f,
                        _extensionMargin.value.toFloat(),
                        _extensionMargin.value.toFloat(),
                        LatLng(
                            currentLocation?.latitude ?: 0.0,
                            currentLocation?.longitude ?: 0.0
                        ),
                    )
                    // An empty grid for any line ends the job early. Lines already built stay in
                    // missionRouteList, while the published lines and figures keep their earlier
                    // values.
                    if (gridPoints.isEmpty()) return@launch

                    // The photo count adds the points tagged M on every line.
                    takePhotoCount += gridPoints.filter { it.tag == Grid.TagType.M.value }.size
                    allPoints.addAll(gridPoints)

                    val hasExtension = _extensionMargin.value > 0
                    // With an extension the line also keeps the SM and ME points, where this code
                    // starts and stops photos inside the lengthened line. Without one, only the S
                    // and E ends become waypoints.
                    val lineEnds = if (hasExtension) {
                        gridPoints.filter {
                            it.tag == Grid.TagType.SM.value || it.tag == Grid.TagType.ME.value ||
                                it.tag == Grid.TagType.S.value || it.tag == Grid.TagType.E.value
                        }
                    } else {
                        gridPoints.filter {
                            it.tag == Grid.TagType.S.value || it.tag == Grid.TagType.E.value
                        }
                    }
                    // Fewer than two ends cannot form a line, so the job ends as it does for an
                    // empty grid.
                    if (lineEnds.size < 2) return@launch

                    val startEndIndex = getSurveyLineStartEndIndex(lineEnds)
                    // Indices of -1 are skipped. Otherwise all tags on the shifted copy are
                    // cleared first, so exactly one S and one E vertex remain.
                    if (startEndIndex.first in 0 until polygon.size && startEndIndex.second in 0 until polygon.size) {
                        for (point in polygon) {
                            point.tag = null
                        }
                        polygon[startEndIndex.first].tag = Grid.TagType.S.value
                        polygon[startEndIndex.second].tag = Grid.TagType.E.value
                    }
                    surveyLines.add(SurveyLineData(lineEnds, startEndIndex.first, startEndIndex.second))

                    // Waypoints are numbered from 1 within each line.
                    val wayPoints = LinkedList<MissionWayPoint>()
                    for (index in 0 until lineEnds.size) {
                        Log2.debug("updateMissionItems: $index, ${lineEnds[index].tag}", TAG)
                        val point = lineEnds[index]
                        val wayPoint = MissionWayPoint(
                            index + 1,
                            point.latitude,
                            point.longitude,
                            altitude = _globalHeight.value,
                        )

                        // 航线起点设置云台角度
                        if (index == 0) {
                            if (i == 1) {
                                wayPoint.actions.add(
                                    WayPointAction(
                                        actionId = ub_2.DO_MOUNT_CONTROL.value,
                                        param1 = -90.0f,
                                        param7 = gd.MAVLINK_TARGETING.value.toFloat(),
                                    )
                                )
                            }
                            if (i == 2) {
                                wayPoint.actions.add(
                                    WayPointAction(
                                        actionId = ub_2.DO_MOUNT_CONTROL.value,
                                        param1 = _gimbalPitchAngle.value.toFloat(),
                                        param7 = gd.MAVLINK_TARGETING.value.toFloat(),
                                    )
                                )
                            }
                        }

                        // With an extension, only SM and ME waypoints get a trigger: SM starts and
                        // ME stops. A yaw action comes first when heading lock is on, and the last
                        // waypoint gets an extra stop.
                        if (hasExtension) {
                            if (point.tag == Grid.TagType.ME.value || point.tag == Grid.TagType.SM.value) {
                                val action = getTakePhotoAction(pointDistance, point.tag == Grid.TagType.SM.value)
                                if (_headingLock.value) {
                                    wayPoint.actions.add(getYawAction(directionData.first.toFloat()))
                                }
                                wayPoint.actions.add(action)
                            }
                            if (index == lineEnds.size - 1) {
                                wayPoint.actions.add(getTakePhotoAction(pointDistance, false))
                            }
                            wayPoints.add(wayPoint)
                        } else {
                            // Without an extension every waypoint gets a trigger: S starts, and
                            // any other tag stops. The last waypoint receives the same action a
                            // second time.
                            val action = getTakePhotoAction(pointDistance, point.tag == Grid.TagType.S.value)
                            if (_headingLock.value) {
                                wayPoint.actions.add(getYawAction(directionData.first.toFloat()))
                            }
                            wayPoint.actions.add(action)
                            if (index == lineEnds.size - 1) {
                                wayPoint.actions.add(action)
                            }
                            wayPoints.add(wayPoint)
                        }
                    }
                    // Stored as a mutable list of deepCopy results, one entry per line, in order 1
                    // to 5.
                    missionRouteList.add(wayPoints.map { it.deepCopy() }.toMutableList())
                }

                // The hull covers the unshifted polygon as well as all grid points of the five
                // lines.
                allPoints.addAll(surveyPoints)

                // 单调链算法计算凸包
                val hull = if (allPoints.isEmpty()) {
                    ArrayList<LatLng>()
                } else {
                    // Monotone chain in metres, in the UTM zone of the first point. With three or
                    // fewer points the list is returned as it is, unsorted.
                    var utmPoints: List<UTM> = LatLng.toUTMList(allPoints, allPoints[0].getUTMZone()).toMutableList()
                    if (utmPoints.size > 3) {
                        // Sorting by easting, then northing, gives the left-to-right order both
                        // chains need.
                        val sorted = utmPoints.sortedWith(compareBy<UTM>({ it.easting }, { it.northing }))
                        val lower = ArrayList<UTM>()
                        val upper = ArrayList<UTM>()
                        for (p in sorted) {
                            while (lower.size >= 2) {
                                val prev = lower[lower.size - 2]
                                val last = lower[lower.size - 1]
                                // Cross product of prev→last and prev→p; a positive value means p
                                // turns left. For prev (0,0), last (1,0) and p (2,1) in
                                // easting,northing it is 1 × 1 − 2 × 0 = 1, so last stays. Right
                                // turns and collinear points (≤ 0) are popped.
                                val cross = (p.northing - prev.northing) * (last.easting - prev.easting) -
                                    (p.easting - prev.easting) * (last.northing - prev.northing)
                                if (!(cross <= 0.0)) break
                                lower.removeAt(lower.size - 1)
                            }
                            lower.add(p)
                        }
                        for (p in sorted.reversed()) {
                            while (upper.size >= 2) {
                                val prev = upper[upper.size - 2]
                                val last = upper[upper.size - 1]
                                val cross = (p.northing - prev.northing) * (last.easting - prev.easting) -
                                    (p.easting - prev.easting) * (last.northing - prev.northing)
                                if (!(cross <= 0.0)) break
                                upper.removeAt(upper.size - 1)
                            }
                            upper.add(p)
                        }
                        // Each chain ends where the other starts, so dropping one point from each
                        // avoids duplicates. The upper chain runs right to left and the lower one
                        // left to right, giving a counter-clockwise ring.
                        utmPoints = upper.dropLast(1) + lower.dropLast(1)
                    }
                    utmPoints.map { it.toLatLng() }.toMutableList()
                }
                _convexHull.value = hull

                // updateDistance is debounced, so the computeExpectTime call below still uses the
                // previous total; the delayed distance update recomputes the time again.
                _tilt5LinesList.value = surveyLines
                updateDistance()
                computePointCount()
                computeSurveyArea(surveyPoints)
                _photoCount.value = takePhotoCount
                computeExpectTime()
                Log2.debug(
                    "_photoCount: ${_photoCount.value} _expectTime: ${_expectTime.value} _pointCount: ${_pointCount.value} _surveyArea: ${_surveyArea.value}",
                    TAG
                )
                return@launch
            }

            // Reached only when checkMissionValidity fails. emit waits until current subscribers
            // take the event, and returns at once when there are none.
            _eventWaypointOverLimit.emit(Unit)
        }
    }

    /**
     * Tilt GSD = GSD / sin|pitch|, rounded to two decimals, so 2.0 at -45 degrees gives 2.0 /
     * 0.7071 = 2.83. A pitch of 0 divides by zero and gives infinity.
     */
    private fun updateTiltGSD() {
        _tiltGsd.value = (round(_gsd.value.toDouble() / sin(abs(_gimbalPitchAngle.value).toDouble() / 180.0 * PI) * 100) / 100f).toFloat()
    }

    fun addCamera(cameraInfo: CameraHardwareInfo) {
        viewModelScope.launch {
            airRouteRepository.saveCamera(cameraInfo)
        }
    }

    /**
     * Public, and also used inside the grid job. Builds a trial grid on the unshifted polygon at
     * angle 0 with the nadir pass spacing (sensor width and side lap) and counts its S and E
     * points; the mission passes with at most 84. It also empties the published lines when fewer
     * than three vertices exist.
     */
    fun checkMissionValidity(): Boolean {
        val cameraParameter = _surveyCamera.value ?: return false
        if (surveyPoints.size < 3) {
            _tilt5LinesList.value = ArrayList()
            return false
        }

        val usedParameter = cameraParameter.cameraInfo.parameters[cameraParameter.usedParameterIndex]
        val pictureDistance = usedParameter.sensorWidth * getDistanceToTarget() / usedParameter.focalLength * (1 - _sideLap.value)

        //判断是否能构建网格
        val wayPoints = Grid.checkGrid(
            surveyPoints,
            getDistanceToTarget().toDouble(),
            pictureDistance.toDouble(),
            0.0,
            _extensionMargin.value.toDouble(),
            _extensionMargin.value.toDouble(),
            Grid.StartPosition.TopLeft,
            false,
            0.0f,
            _extensionMargin.value.toFloat(),
            _extensionMargin.value.toFloat(),
            LatLng(
                currentLocation?.latitude ?: 0.0,
                currentLocation?.longitude ?: 0.0
            ),
        )
        val startEndPoints = wayPoints.filter {
            it.tag == Grid.TagType.S.value || it.tag == Grid.TagType.E.value
        }
        Log2.debug("Grid.checkGrid points: ${startEndPoints.size}", TAG)
        return startEndPoints.size <= 7 * 12
    }

    /**
     * Tests a vertex move before it is applied. It copies the polygon, puts latLng at index,
     * converts the copy to UTM in the first vertex's zone, and returns true when the result does
     * not cross itself. An index out of range returns false.
     */
    fun checkSurveyPointIntersect(latLng: LatLng, index: Int): Boolean {
        val points = ArrayList(surveyPoints)
        if (index < 0 || index >= points.size) return false
        if (points.isEmpty()) return false

        points[index] = latLng
        val utmPolygon = LatLng.toUTMList(points, points.first().getUTMZone())
        return !Grid.isSelfIntersecting(utmPolygon)
    }

    fun clearConvexHull() {
        _convexHull.value = ArrayList()
    }

    /**
     * Replaces the editing state with a copy of the given mission and restores every flow from it.
     * AGL height mode turns terrain follow on and keeps the AGL ordinal in heightMode. If the
     * route has a camera, it is selected with parameter set 0 and the lines are rebuilt at once
     * from the polygon. Without a camera, updateMissionItems returns early and the stored items
     * and figures stay.
     */
    fun loadMission(mission: Mission2) {
        clearMission()

        currentMission = mission.deepCopy()

        missionNameFlow.value = currentMission!!.name

        _gimbalPitchAngle.value = (currentMission!!.route as TiltRoute).gimbalPitchAngle

        // missionRouteList takes the stored lines and surveyPoints the stored polygon before any
        // rebuild.
        missionRouteList.addAll((currentMission!!.route as TiltRoute).items)
        surveyPoints.addAll((currentMission!!.route as TiltRoute).polygon)
        _globalHeight.value = currentMission!!.route.coordinateSysParam.globalHeight
        _surfaceRelativeTakeOffHeight.value =
            currentMission!!.route.coordinateSysParam.surfaceRelativeTakeOffHeight
        _routeRelativeSurfaceHeight.value =
            currentMission!!.route.coordinateSysParam.routeRelativeSurfaceHeight
        _heightMode.value = currentMission!!.route.coordinateSysParam.heightMode
        if (currentMission!!.route.coordinateSysParam.heightMode == HeightMode.AGL.ordinal) {
            _followTerrain.value = true
        } else {
            _heightMode.value = currentMission!!.route.coordinateSysParam.heightMode
            _followTerrain.value = false
        }
        _localDemPaths.value = currentMission!!.route.coordinateSysParam.localDEMPaths

        _routeSpeed.value = currentMission!!.config.globalTransitionalSpeed.toFloat()
        _routeAngle.value = (currentMission!!.route as TiltRoute).routeAngle
        _headingLock.value = (currentMission!!.route as TiltRoute).headingLock
        _tiltRouteSpeed.value = (currentMission!!.route as TiltRoute).tiltSpeed
        _finishAction.value =
            MissionFinishAction.fromInt(currentMission!!.config.finishAction)
        _sideLap.value = (currentMission!!.route as TiltRoute).sideLap
        _overLap.value = (currentMission!!.route as TiltRoute).overLap
        _tiltSideLap.value = (currentMission!!.route as TiltRoute).tiltSideLap
        _tiltOverLap.value = (currentMission!!.route as TiltRoute).tiltOverLap
        _takePhotoMode.value = TakePhotoMode.entries[(currentMission!!.route as TiltRoute).takePhotoMode]
        _extensionMargin.value = (currentMission!!.route as TiltRoute).surveyMargin
        _takeOffSpeed.value = currentMission!!.config.takeOffSpeed.toFloat()
        _takeOffSecurityHeight.value = currentMission!!.config.takeOffSecurityHeight

        _distance.value = (currentMission!!.route as TiltRoute).distance
        _expectTime.value = (currentMission!!.route as TiltRoute).duration.toInt()

        _pointCount.value = (currentMission!!.route as TiltRoute).wayPointCount
        _photoCount.value = (currentMission!!.route as TiltRoute).photoCount
        _surveyArea.value = (currentMission!!.route as TiltRoute).surveyArea

        if ((currentMission!!.route as TiltRoute).surveyCameraInfo != null) {
            _surveyCamera.value = SurveyCameraParameter(
                cameraInfo = (currentMission!!.route as TiltRoute).surveyCameraInfo!!,
                usedParameterIndex = 0,
            )
        }

        // GSD waits 500 ms, while the rebuild on the next line starts right away.
        updateGSD()
        updateMissionItems()
    }

    /**
     * viewModelScope cancels every job launched here, so no further cleanup is done.
     */
    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Inserts at index, which defaults to 0 (the front). A rebuild is scheduled only for an
     * append: with three points, index 3 rebuilds and index 1 does not. Needs currentMission set,
     * since the route's polygon is then set to surveyPoints through !!.
     */
    fun onSurveyPointAdded(latLng: LatLng, index: Int = 0) {
        val size = surveyPoints.size

        Log2.debug("onSurveyPointAdded: $latLng, $index", TAG)
        surveyPoints.add(index, latLng)

        if (index == size) {
            lazyUpdateMissionItems()
        }

        (currentMission!!.route as TiltRoute).polygon = surveyPoints
    }

    /**
     * updateMissionItems clears the derived figures only when a camera is set, so missionRouteList
     * is cleared again afterwards for the case without one.
     */
    fun onSurveyPointCleared() {
        _tilt5LinesList.value = ArrayList()
        surveyPoints.clear()
        _convexHull.value = ArrayList()
        updateMissionItems()
        missionRouteList.clear()

        (currentMission!!.route as TiltRoute).items = emptyList()
        (currentMission!!.route as TiltRoute).polygon = surveyPoints
    }

    /**
     * Removes the vertex and rebuilds at once, without the debounce. An index out of range throws
     * IndexOutOfBoundsException.
     */
    fun onSurveyPointRemoved(latLng: LatLng, index: Int) {
        surveyPoints.removeAt(index)
        updateMissionItems()
        (currentMission!!.route as TiltRoute).polygon = surveyPoints
    }

    /**
     * Replaces the vertex and rebuilds at once, without the debounce. An index out of range throws
     * IndexOutOfBoundsException.
     */
    fun onSurveyPointUpdated(latLng: LatLng, index: Int) {
        surveyPoints[index] = latLng
        updateMissionItems()
        (currentMission!!.route as TiltRoute).polygon = surveyPoints
    }

    /**
     * A missing controller or a null reading leaves yawBehavior unchanged.
     */
    fun requestYawBehavior() {
        viewModelScope.launch {
            val parameterController = parameterController ?: return@launch
            val behavior = parameterController.readYawBehavior() ?: return@launch

            _yawBehavior.value = behavior
        }
    }

    /**
     * ALT mode resets to 120 m above home with a take-off offset of 0, and ASL mode sets both
     * heights to 120 m; other modes are left alone. The setters decide for themselves whether to
     * rebuild.
     */
    fun resetAllHeight() {
        if (_heightMode.value == HeightMode.ALT.ordinal) {
            updateGlobalHeight(120f)
            updateSurfaceRelativeTakeOffHeight(0f)
        } else if (_heightMode.value == HeightMode.ASL.ordinal) {
            updateGlobalHeight(120f)
            updateRouteRelativeSurfaceHeight(120f)
        }
    }

    /**
     * Copies the current lines into the route, checks them, sets AGL when following terrain,
     * recomputes the route distance over all waypoints in sequence and stores a deep copy. It
     * returns false without touching the flows when there is no mission or the check fails.
     * Otherwise resetMission runs after the attempt, whether it succeeded or failed.
     */
    suspend fun saveMission(): Boolean {
        if (currentMission == null) return false

        (currentMission!!.route as TiltRoute).items = ArrayList(missionRouteList)

        if (!checkMissionBeforeSave(currentMission!!))
            return false

        //保存前进行判断
        if (_followTerrain.value) {
            currentMission!!.route.coordinateSysParam.heightMode = HeightMode.AGL.ordinal
        }

        // The flattened list joins the last waypoint of one line to the first of the next, so this
        // sum matches updateDistance without its 0.1 m rounding.
        var distance = 0f
        val wayPointList = missionRouteList.flatten()
        for (index in 0 until wayPointList.size-1) {
            distance += GeoUtils.distance(
                LatLng(wayPointList[index].latitude, wayPointList[index].longitude),
                LatLng(wayPointList[index+1].latitude, wayPointList[index+1].longitude)
            ).toFloat()
        }

        currentMission!!.route.distance = distance


        // A failure is caught and reported with the exception's class name and message, and the
        // method then returns false.
        val success = try {
            val mission = currentMission!!.deepCopy()
            airRouteRepository.saveMission(mission)
            true
        } catch (e: Exception) {
            eventReportHandle.reportEvent(
                AnalyticsEvent(
                    result = AnalyticsEvent.Result.FAIL,
                    params = mapOf(
                        "errorCode" to (e.javaClass.simpleName),
                        "errorMsg" to (e.message ?: "Unknown error")
                    )
                ),
                EventType.MISSION_OPERATION_FAILED.value
            )
            false
        }

        // The success report carries the settings as they are before resetMission clears the
        // camera, name and overlaps.
        if (success) {
            eventReportHandle.reportEvent(AnalyticsEvent(result = AnalyticsEvent.Result.SUCCESS,
                params = mapOf(
                    "missionType" to "TILT",
                    "estimatedTime" to _expectTime.value,
                    "dataSource" to "LOCAL",
                    "cameraManufacturer" to (_surveyCamera.value?.cameraInfo?.manufacturer ?: ""),
                    "cameraName" to (_surveyCamera.value?.cameraInfo?.name ?: ""),
                    "cameraModel" to (_surveyCamera.value?.cameraInfo?.model ?: ""),
                    "gsd" to _gsd.value,
                    "routeSpeed" to _routeSpeed.value,
                    "routeAngle" to _routeAngle.value,
                    "gimbalPitchAngle" to _gimbalPitchAngle.value,
                    "overlap" to _overLap.value,
                    "sideLap" to _sideLap.value,
                    "tiltOverlap" to _tiltOverLap.value,
                    "tiltSideLap" to _tiltSideLap.value,
                    "extensionMargin" to _extensionMargin.value,
                    "takePhotoMode" to _takePhotoMode.value.name,
                    "takeOffSpeed" to _takeOffSpeed.value,
                    "takeOffSecurityHeight" to _takeOffSecurityHeight.value,
                    "finishAction" to _finishAction.value.name,
                    "heightMode" to HeightMode.fromOrdinal(_heightMode.value),
                    "followTerrain" to _followTerrain.value,
                )), EventType.MISSION_MANAGE.value)
        }

        resetMission()
        return success
    }

    /**
     * Selecting a camera rebuilds the lines at once and updates the GSD after the 500 ms delay.
     */
    fun setCamera(camera: SurveyCameraParameter) {
        _surveyCamera.value = camera

        //更新GSD与航线航点
        updateGSD()
        updateMissionItems()
    }

    fun setMissionName(name: String) {
        missionNameFlow.value = name
    }

    fun updateCamera(cameraInfo: CameraHardwareInfo) {
        viewModelScope.launch {
            airRouteRepository.updateCameraInfo(cameraInfo)
        }
    }

    /**
     * Both the route's surveyMargin and the flow change only after 500 ms; the lines then rebuild
     * immediately.
     */
    fun updateExtension(margin: Int) {
        highSettingJob?.cancel()
        highSettingJob = viewModelScope.launch {
            delay(500)

            if (currentMission != null)
                (currentMission!!.route as TiltRoute).surveyMargin = margin

            _extensionMargin.value = margin
            updateMissionItems()
        }
    }

    /**
     * The mission field is written here and written again by the init collector.
     */
    fun updateFinishAction(action: MissionFinishAction) {
        currentMission?.config?.finishAction = action.ordinal

        _finishAction.value = action
    }

    /**
     * Enabling raises globalHeight to at least 20 through updateGlobalHeight, and disabling sets
     * the height mode back to ALT and drops the DEM paths. Enabling leaves the height mode
     * unchanged, since getDistanceToTarget ignores it while terrain follow is on.
     */
    fun updateFollowTerrain(followTerrain: Boolean) {
        _followTerrain.value = followTerrain
        if (followTerrain) {
            if (_globalHeight.value < 20f) {
                updateGlobalHeight(20f)
            }
        } else {
            updateHeightMode(HeightMode.ALT.ordinal)
            _localDemPaths.value = emptyList()
        }
    }

    /**
     * The tilt GSD updates at once, and the lines rebuild after the debounce.
     */
    fun updateGimbalPitchAngle(gimbalPitchAngle: Int) {
        currentMission?.route?.asTilt()?.gimbalPitchAngle = gimbalPitchAngle
        _gimbalPitchAngle.value = gimbalPitchAngle

        updateTiltGSD()
        lazyUpdateMissionItems()
    }

    /**
     * GSD and lines are refreshed only in ALT mode or terrain follow, where globalHeight enters
     * the distance to target. In other modes the generated waypoints keep their old altitude until
     * another change rebuilds them.
     */
    fun updateGlobalHeight(height: Float) {

        _globalHeight.value = height

        currentMission?.route?.coordinateSysParam?.globalHeight = height
        _globalHeight.value = height
        if (_heightMode.value == HeightMode.ALT.ordinal || _followTerrain.value) {
            updateGSD()
            lazyUpdateMissionItems()
        }

    }

    /**
     * The yaw actions appear only after the debounced rebuild.
     */
    fun updateHeadingLock(headingLock: Boolean) {
        _headingLock.value = headingLock
        currentMission?.route?.let {
            (it as TiltRoute).headingLock = headingLock
        }

        lazyUpdateMissionItems()
    }

    /**
     * Neither the GSD nor the lines are refreshed here.
     */
    fun updateHeightMode(heightMode: Int) {
        currentMission?.route?.coordinateSysParam?.heightMode = heightMode
        _heightMode.value = heightMode
    }

    fun updateLocalDemPaths(localDemPaths: List<String>) {
        currentMission?.route?.coordinateSysParam?.localDEMPaths = localDemPaths
        _localDemPaths.value = localDemPaths.toList()
    }

    /**
     * Each overlap setter writes the mission field and the flow, then schedules a debounced
     * rebuild.
     */
    fun updateOverLap(overLap: Float) {
        currentMission?.route?.asTilt()?.overLap = overLap

        _overLap.value = overLap

        lazyUpdateMissionItems()
    }

    /**
     * The flow itself changes only after 500 ms, so the shown and mirrored route angle lags the
     * call; the rebuild then runs at once.
     */
    fun updateRouteAngle(angle: Float) {
        mainRouteAngleJob?.cancel()
        mainRouteAngleJob = viewModelScope.launch {
            delay(500)
            _routeAngle.value = angle

            updateMissionItems()
        }
    }

    /**
     * Only ASL mode reads this height, so only then are the lines and GSD refreshed.
     */
    fun updateRouteRelativeSurfaceHeight(height: Float) {
        currentMission?.route?.coordinateSysParam?.routeRelativeSurfaceHeight = height
        _routeRelativeSurfaceHeight.value = height
        if (_heightMode.value == HeightMode.ASL.ordinal) {
            lazyUpdateMissionItems()
            updateGSD()
        }
    }

    /**
     * The init collector recomputes the time. Timed photo intervals already in the waypoints keep
     * the old speed until the next rebuild.
     */
    fun updateRouteSpeed(speed: Float) {
        Log2.debug("updateRouteSpeed: $speed", TAG)
        currentMission?.config?.globalTransitionalSpeed = speed
        _routeSpeed.value = speed
    }

    fun updateSelectedMarkerIndex(markerIndex: Pair<Int, Int>?) {
        _selectedMarkerIndex.value = markerIndex
        Log2.debug("marker: ${_selectedMarkerIndex.value}", TAG)
    }

    fun updateSideLap(sideLap: Float) {
        currentMission?.route?.asTilt()?.sideLap = sideLap

        _sideLap.value = sideLap

        lazyUpdateMissionItems()
    }

    /**
     * Only ALT mode reads this height, so only then are the lines and GSD refreshed.
     */
    fun updateSurfaceRelativeTakeOffHeight(height: Float) {
        currentMission?.route?.coordinateSysParam?.surfaceRelativeTakeOffHeight = height
        _surfaceRelativeTakeOffHeight.value = height
        if (_heightMode.value == HeightMode.ALT.ordinal) {
            lazyUpdateMissionItems()
            updateGSD()
        }
    }

    /**
     * The init collector stores the ordinal in the route and schedules the rebuild.
     */
    fun updateTakePhotoMode(mode: TakePhotoMode) {
        _takePhotoMode.value = mode
    }

    /**
     * The init collector copies this value into config.
     */
    fun updateTakeoffSecurityHeight(height: Float) {
        _takeOffSecurityHeight.value = height
    }

    fun updateTakeoffSpeed(speed: Float) {
        _takeOffSpeed.value = speed
    }

    fun updateTiltOverLap(overLap: Float) {
        currentMission?.route?.asTilt()?.tiltOverLap = overLap

        _tiltOverLap.value = overLap

        lazyUpdateMissionItems()
    }

    /**
     * The init collector writes tiltSpeed and recomputes the time.
     */
    fun updateTiltRouteSpeed(speed: Float) {
        _tiltRouteSpeed.value = speed
    }

    fun updateTiltSideLap(sideLap: Float) {
        currentMission?.route?.asTilt()?.tiltSideLap = sideLap

        _tiltSideLap.value = sideLap

        lazyUpdateMissionItems()
    }

    /**
     * True when the stored token is neither null nor blank.
     */
    suspend fun verifyTokenValid(): Boolean {
        return !userPreferencesRepository.getToken().isNullOrBlank()
    }

    /**
     * TAG labels most log lines here; clearMission logs under its own literal tag.
     */
    companion object {
        private const val TAG = "TiltViewModel"
    }
}
