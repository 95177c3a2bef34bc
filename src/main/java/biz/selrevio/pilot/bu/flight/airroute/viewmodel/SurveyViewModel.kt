/*
 * Edits a survey (area mapping) route: the screen adds, moves and removes polygon points, and each
 * edit can rebuild parallel flight lines whose spacing comes from the selected camera's sensor,
 * focal length, the working height and the two overlap fractions. The rebuild runs as one
 * cancellable job. The grid is built on a background dispatcher, each line end becomes a waypoint
 * carrying a start or stop photo action, and the lines and summary flows are published only after
 * a complete build. Collectors started in init copy the name, camera and summary values into
 * currentMission. createMission or loadMission must run before any point callback, because those
 * callbacks dereference currentMission with !!.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Log2
import app.logfile.AreaUnit
import app.logfile.SpeedUnit
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent.AnalyticsEvent
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent.EventType
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.SurveyRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import com.divpundir.mavlink.definitions.common.MavCmd
import geo.GeoUtils
import biz.selrevio.pilot.bu.flight.airroute.map.utils.Grid
import geo.UtmPoint
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor
import java.lang.Math.rint
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Written for the rebuild (missing from the first commit): the area (mapping) route editor behind
 * SurveyRouteEdit. It keeps the polygon the screen draws, lays parallel flight lines over it at the
 * route angle, spaced by the camera footprint and side overlap, and keeps the route summary
 * (distance, expected time, waypoint and photo count, area) that the collectors mirror into the
 * current SurveyRoute. Conventions follow TiltViewModel.
 */
class SurveyViewModel(
    internal val userPreferencesRepository: AppPreferences,
    private val airRouteRepository: AirRouteRepository,
    internal val flyControlRepository: FlyControlRepository,
    private val eventReportHandle: EventReportHandle,
) : ViewModel() {

    var parameterController: ParameterController? = null

    /**
     * The setter is private, so only createMission, loadMission (which stores a deep copy) and
     * clearMission replace it. Edits therefore never reach the caller's mission object until
     * saveMission hands a copy to the repository.
     */
    var currentMission: Mission2? = null
        private set

    /**
     * The one rebuild that may be in flight. Every new rebuild and every clear cancels it first,
     * so a slower, older grid cannot overwrite newer lines or summary values.
     */
    private var gridJob: Job? = null

    // 任务名称
    private val missionNameFlow = MutableStateFlow("")

    // 相机
    private val _surveyCamera = MutableStateFlow<SurveyCameraParameter?>(null)

    // 高度
    private val _globalHeight = MutableStateFlow(100f)
    /**
     * Used only in ALT mode, where getDistanceToTarget subtracts it from the global height. The
     * defaults give 100 - 0 = 100 m.
     */
    private val _surfaceRelativeTakeOffHeight = MutableStateFlow(0f)
    /**
     * Used as the camera-to-ground distance only in ASL mode.
     */
    private val _routeRelativeSurfaceHeight = MutableStateFlow(100f)
    /**
     * Holds a HeightMode ordinal and is compared against the ALT, ASL and AGL ordinals.
     */
    private val _heightMode = MutableStateFlow(0)
    /**
     * When true it overrides the height mode in getDistanceToTarget. saveMission stores it as AGL
     * height mode, and loadMission turns AGL back into true.
     */
    private val _followTerrain = MutableStateFlow(false)
    /**
     * Emptied, together with the route's copy, when terrain following is switched off.
     */
    private val _localDemPaths = MutableStateFlow(emptyList<String>())

    // 速度
    internal val _routeSpeed = MutableStateFlow(0f)

    // 航线角度
    internal val _routeAngle = MutableStateFlow(0f)

    // 重叠率
    private val _sideLap = MutableStateFlow(0f)
    /**
     * Forward overlap as a fraction. Photo spacing shrinks by (1 - overlap), so 0.8 keeps a fifth
     * of the footprint height.
     */
    private val _overLap = MutableStateFlow(0f)

    // 航点拓展边距
    private val _extensionMargin = MutableStateFlow(0)

    // 拍照方式
    internal val _takePhotoMode = MutableStateFlow(TakePhotoMode.EQUIDISTANT_INTERVAL)

    // 多边形
    private val surveyPoints = mutableListOf<LatLng>()

    // 航线航点
    private val missionItems = mutableListOf<MissionWayPoint>()

    // 选中标记索引: 节点索引及其位置
    private val _selectedMarkerIndex = MutableStateFlow<Pair<Int, LatLng>?>(null)
    val selectedMarkerIndex = _selectedMarkerIndex.asStateFlow()

    // 扫描线: 依次为各航线的起点和终点
    private val _surveyLines = MutableStateFlow<List<LatLng>?>(null)
    /**
     * Line ends in flight order, with even indices starting a line and odd ones ending it. The
     * value is null when there are fewer than three points or when the grid yields fewer than two
     * ends.
     */
    val surveyLines = _surveyLines.asStateFlow()

    // 航线距离
    internal val _distance = MutableStateFlow(0f)
    /**
     * Sum of all legs between consecutive line ends, including the crossings between lines,
     * rounded to one decimal.
     */
    val distance = _distance.asStateFlow()

    // 预计耗时
    internal val _expectTime = MutableStateFlow(0)
    val expectTime = _expectTime.asStateFlow()

    // 航点数量
    internal val _pointCount = MutableStateFlow(0)
    /**
     * Equals the number of line ends, because each end becomes one waypoint.
     */
    val pointCount = _pointCount.asStateFlow()

    // 拍照数量
    internal val _photoCount = MutableStateFlow(0)
    val photoCount = _photoCount.asStateFlow()

    // 测区面积
    internal val _surveyArea = MutableStateFlow(0f)
    val surveyArea = _surveyArea.asStateFlow()

    // 警告航点数量超过限制
    private val _eventWaypointOverLimit = MutableSharedFlow<Unit>()
    /**
     * Carries no data; emitted by updateMissionItems when the lines exceed the waypoint limit.
     */
    val eventWaypointOverLimit = _eventWaypointOverLimit.asSharedFlow()

    internal val _speedUnitFlow = MutableStateFlow(SpeedUnit.MS)
    /**
     * Read-only view of the unit taken from the preferences flow in init.
     */
    val speedUnitFlow by lazy { _speedUnitFlow.asStateFlow() }

    internal val _areaUnitFlow = MutableStateFlow(AreaUnit.SQUARE_METER)
    val areaUnitFlow by lazy { _areaUnitFlow.asStateFlow() }

    init {
        viewModelScope.launch {
            // Forwards every stored speed unit, including the first value, into _speedUnitFlow.
            userPreferencesRepository.speedUnit.collect { _speedUnitFlow.emit(it) }
        }
        // The controller's parameter service is fetched again on every connect.
        viewModelScope.launch {
            (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect(ParameterCollector(this@SurveyViewModel))
        }
        // One child coroutine per collector, since none of these flows completes.
        viewModelScope.launch {
            launch { collectAreaUnit() }
            launch { collectDistance() }
            launch { collectExpectTime() }
            launch { collectPointCount() }
            launch { collectPhotoCount() }
            launch { collectSurveyArea() }
            launch { collectRouteAngle() }
            launch { collectRouteSpeed() }
            launch { collectTakePhotoMode() }
            // A null currentMission drops the name. For that reason createMission assigns the
            // mission before it sets missionNameFlow.
            launch { missionNameFlow.collect { currentMission?.name = it } }
            // The safe cast skips any route that is not a SurveyRoute. A null camera writes null
            // camera info into the route.
            launch { _surveyCamera.collect { (currentMission?.route as? SurveyRoute)?.surveyCameraInfo = it?.cameraInfo } }
        }
    }

    /**
     * Uses local time to the second, so two missions created within the same second get the same
     * name.
     */
    private fun createMissionName() = "Survey ${
        SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(Date())
    }"

    /**
     * Same height rule as TiltViewModel: terrain following and ALT fly globalHeight (ALT above the
     * take-off point, so its height above the surface is subtracted); ASL uses the height above
     * the surface.
     */
    private fun getDistanceToTarget(): Float {
        return if (_followTerrain.value) {
            _globalHeight.value
        } else if (_heightMode.value == HeightMode.ALT.ordinal) {
            // Worked example: global height 100 with take-off point 30 above the surface gives 100
            // - 30 = 70 m to the ground.
            _globalHeight.value - _surfaceRelativeTakeOffHeight.value
        } else if (_heightMode.value == HeightMode.ASL.ordinal) {
            _routeRelativeSurfaceHeight.value
        } else {
            // AGL without terrain following, and any other mode value, falls back to the global
            // height.
            _globalHeight.value
        }
    }

    /**
     * Line spacing: ground footprint width times (1 - side overlap). Photo spacing: footprint
     * height times (1 - forward overlap). Null without a camera.
     */
    private fun getSpacing(): Pair<Float, Float>? {
        // Also gives null when usedParameterIndex is outside the camera's parameter list. Callers
        // treat that the same as having no camera.
        val cameraParameter = _surveyCamera.value ?: return null
        val used = cameraParameter.cameraInfo.parameters.getOrNull(cameraParameter.usedParameterIndex) ?: return null
        // Sensor size and focal length share a unit, so the result is in metres. Example: sensor
        // width 13.2, focal length 8.8, 100 m height and side overlap 0.7 give 13.2 × 100 / 8.8 ×
        // 0.3 = 45 m between lines.
        val lineMargin = used.sensorWidth * getDistanceToTarget() / used.focalLength * (1 - _sideLap.value)
        // Same sensor as above, with sensor height 8.8 and forward overlap 0.8: 8.8 × 100 / 8.8 ×
        // 0.2 = 20 m between photos.
        val pictureDistance = used.sensorHeight * getDistanceToTarget() / used.focalLength * (1 - _overLap.value)
        return Pair(lineMargin, pictureDistance)
    }

    /**
     * Parallel flight lines over [polygon] at [angle] (degrees clockwise from north), [spacing]
     * metres apart, the first half a spacing inside the polygon, each stretched by [margin] at
     * both ends: the survey grid's line ends (S and E), from the bottom-left corner, snaking.
     */
    private fun createSurveyLines(polygon: List<LatLng>, spacing: Double, angle: Double, margin: Double): List<LatLng> =
        Grid.createGrid(
            polygon, 0.0, spacing, 0.0, angle, margin, margin, Grid.StartPosition.BottomLeft, false, 0f, 0f, 0f,
            polygon.firstOrNull() ?: LatLng(0.0, 0.0),
        ).filter { it.tag == Grid.TagType.S.value || it.tag == Grid.TagType.E.value }

    /**
     * The start form is placed on each line's first end and the stop form on its last. Photos are
     * therefore taken along the lines and not on the turns between them.
     */
    private fun getTakePhotoAction(pictureDistance: Float, start: Boolean): WayPointAction {
        return when (_takePhotoMode.value) {
            // Distance trigger: the start form sends the photo spacing, the stop form 0.
            TakePhotoMode.EQUIDISTANT_INTERVAL -> WayPointAction(
                command = MavCmd.DO_SET_CAM_TRIGG_DIST.value,
                param1 = if (start) pictureDistance else 0f,
                param3 = if (start) 1f else 0f,
            )

            // Time interval: photo spacing divided by route speed.
            TakePhotoMode.EQUAL_TIME_INTERVAL -> if (start) {
                // Example: 20 m photo spacing at a route speed of 10 gives a 2 s capture interval.
                WayPointAction(
                    command = MavCmd.IMAGE_START_CAPTURE.value,
                    param2 = pictureDistance / _routeSpeed.value,
                )
            } else {
                WayPointAction(command = MavCmd.IMAGE_STOP_CAPTURE.value)
            }
        }
    }

    /**
     * Area in square metres (shoelace formula in UTM), to 0.1.
     */
    private fun computeSurveyArea(polygon: List<LatLng>) {
        // A polygon with fewer than three points has no area.
        if (polygon.size < 3) {
            _surveyArea.value = 0f
            return
        }
        // Every point is projected into the first point's UTM zone, so the whole polygon is
        // measured in one plane.
        val utm = LatLng.toUtm(polygon, polygon.first().getUTMZone())
        var sum = 0.0
        for (i in utm.indices) {
            val a = utm[i]
            // The modulo pairs the last point with the first, which closes the polygon.
            val b = utm[(i + 1) % utm.size]
            sum += a.easting * b.northing - b.easting * a.northing
        }
        // abs makes clockwise and counter-clockwise order give the same area. Example: a 100 m
        // square sums to ±20000, halved to 10000, then round(100000) / 10 = 10000.0.
        _surveyArea.value = (round(abs(sum) / 2 * 10) / 10).toFloat()
    }

    /**
     * Expected time: distance / speed / 0.8, rounded, as ExpectTimeCollector does.
     */
    private fun computeExpectTime() {
        // Example: 1200 m at a speed of 10 gives 1200 / 10 / 0.8 = 150. rint rounds halves to the
        // even neighbour.
        _expectTime.value = rint(_distance.value / _routeSpeed.value / 0.8).toInt()
    }

    /**
     * Drops the route geometry and summary but keeps the name, camera, heights and selection.
     * onSurveyPointCleared uses it.
     */
    private fun clearMissionRoute() {
        // Cancelled before the clearing below, so a running rebuild cannot republish lines
        // afterwards.
        gridJob?.cancel()
        _surveyLines.value = null
        missionItems.clear()
        surveyPoints.clear()
        (currentMission?.route as? SurveyRoute)?.let {
            it.items = emptyList()
            it.polygon = emptyList()
        }
        _distance.value = 0f
        _photoCount.value = 0
        _expectTime.value = 0
        _pointCount.value = 0
        _surveyArea.value = 0f
    }

    /**
     * Additionally forgets the name, camera, marker selection and the mission itself. It is the
     * first step of createMission, loadMission and abandonMission.
     */
    private fun clearMission() {
        clearMissionRoute()
        missionNameFlow.value = ""
        _surveyCamera.value = null
        _selectedMarkerIndex.value = null
        currentMission = null
    }

    /**
     * Rebuilds the flight lines and waypoints from the polygon and publishes lines and summary.
     * Without a camera nothing happens; with fewer than three points the lines are cleared. An
     * over-limit route publishes nothing and sends eventWaypointOverLimit.
     */
    internal fun updateMissionItems() {
        // The camera check comes first. Without a camera, even a polygon of fewer than three
        // points leaves any earlier lines and summary in place.
        val (lineMargin, pictureDistance) = getSpacing() ?: return
        // Resets the same values as clearMissionRoute but keeps surveyPoints and the route's
        // stored polygon.
        if (surveyPoints.size < 3) {
            gridJob?.cancel()
            _surveyLines.value = null
            missionItems.clear()
            _distance.value = 0f
            _photoCount.value = 0
            _expectTime.value = 0
            _pointCount.value = 0
            _surveyArea.value = 0f
            return
        }
        // A snapshot, so point edits made while the background grid runs do not change the list it
        // reads.
        val polygon = surveyPoints.toList()
        val angle = _routeAngle.value.toDouble()
        val margin = _extensionMargin.value.toDouble()
        // Waypoints always get the global height, whatever the height mode. Only the spacing uses
        // getDistanceToTarget.
        val height = _globalHeight.value
        Log2.debug("updateMissionItems: $lineMargin, pictureDistance: $pictureDistance, polygonSize: ${polygon.size}", TAG)

        gridJob?.cancel()
        // The job starts in viewModelScope and moves only the grid building to
        // Dispatchers.Default.
        gridJob = viewModelScope.launch {
            // checkMissionValidity builds its own grid from the live points and flows, not from
            // the snapshot above, and does so on the job's starting thread.
            if (!checkMissionValidity()) {
                // An over-limit route returns here, so the previous lines, waypoints and summary
                // stay as they were.
                _eventWaypointOverLimit.emit(Unit)
                return@launch
            }
            val lineEnds = withContext(Dispatchers.Default) {
                createSurveyLines(polygon, lineMargin.toDouble(), angle, margin)
            }
            // In this case only the lines are cleared. missionItems and the summary values keep
            // their previous contents.
            if (lineEnds.size < 2) {
                _surveyLines.value = null
                return@launch
            }

            val wayPoints = ArrayList<MissionWayPoint>()
            var realDistance = 0.0
            var takePhotoCount = 0
            for (index in lineEnds.indices) {
                val point = lineEnds[index]
                // Even positions start a line, odd positions end it.
                val start = index % 2 == 0
                // Sequence numbers start at 1, in line-end order.
                val wayPoint = MissionWayPoint(index + 1, point.latitude, point.longitude, height = height)
                wayPoint.actions.add(getTakePhotoAction(pictureDistance, start))
                wayPoints.add(wayPoint)
                if (index > 0) {
                    // Adds every leg, so the distance includes the crossings between lines.
                    realDistance += GeoUtils.distance(lineEnds[index - 1], point)
                }
                if (!start) {
                    // One photo at the line start and one per photo spacing after it.
                    val lineLength = GeoUtils.distance(lineEnds[index - 1], point)
                    // Example: a 100 m line with 20 m spacing gives floor(5) + 1 = 6 photos. A
                    // zero spacing counts one photo per line.
                    takePhotoCount += if (pictureDistance > 0f) floor(lineLength / pictureDistance).toInt() + 1 else 1
                }
            }

            // Replaced only after a full build. A job cancelled earlier leaves the old waypoints
            // untouched.
            missionItems.clear()
            missionItems.addAll(wayPoints)
            _surveyLines.value = lineEnds
            // Math.round rounds halves up, to 0.1.
            _distance.value = Math.round(realDistance * 10) / 10f
            _pointCount.value = wayPoints.size
            _photoCount.value = takePhotoCount
            // Computed from the same snapshot polygon that the lines were built from.
            computeSurveyArea(polygon)
            // Must follow the distance update, because it reads _distance.value.
            computeExpectTime()
            Log2.debug(
                "_photoCount: ${_photoCount.value} _expectTime: ${_expectTime.value} _pointCount: ${_pointCount.value} _surveyArea: ${_surveyArea.value}",
                TAG
            )
        }
    }

    /**
     * A route needs a camera, at least three polygon points and at most 7 x 12 = 84 line ends.
     */
    fun checkMissionValidity(): Boolean {
        // Builds the full grid on the calling thread each time it is called.
        val (lineMargin, _) = getSpacing() ?: return false
        if (surveyPoints.size < 3) return false
        val lineEnds = createSurveyLines(
            surveyPoints.toList(),
            lineMargin.toDouble(),
            _routeAngle.value.toDouble(),
            _extensionMargin.value.toDouble()
        )
        Log2.debug("survey line ends: ${lineEnds.size}", TAG)
        // Each line end becomes a waypoint, so the limit is 84 waypoints, which is 42 lines.
        return lineEnds.size <= 7 * 12
    }

    /**
     * Returns true when moving point [index] to [latLng] leaves the polygon free of crossing
     * edges. Works on a copy; an out-of-range index returns false.
     */
    fun checkSurveyPointIntersect(latLng: LatLng, index: Int): Boolean {
        // Checks a copy, so the live polygon is unchanged whatever the result.
        val points = ArrayList(surveyPoints)
        if (index < 0 || index >= points.size) return false
        points[index] = latLng
        // With three or fewer points there are no two edges that do not share a vertex, so nothing
        // can cross.
        if (points.size < 4) return true
        // Projected to UTM so the crossing test works in planar metres. All points use the first
        // point's zone.
        val utm = LatLng.toUtm(points, points.first().getUTMZone())
        val n = utm.size
        for (i in 0 until n) {
            for (j in i + 1 until n) {
                // Edges that share a vertex are neighbours and do not count.
                if (j == i + 1 || (i == 0 && j == n - 1)) continue
                if (segmentsCross(utm[i], utm[(i + 1) % n], utm[j], utm[(j + 1) % n])) return false
            }
        }
        return true
    }

    /**
     * All signs must be strict, so segments that only touch, or that lie on one line, do not count
     * as crossing.
     */
    private fun segmentsCross(a: UtmPoint, b: UtmPoint, c: UtmPoint, d: UtmPoint): Boolean {
        fun cross(o: UtmPoint, p: UtmPoint, q: UtmPoint) =
            (p.easting - o.easting) * (q.northing - o.northing) - (p.northing - o.northing) * (q.easting - o.easting)
        // d1 and d2 tell which side of line c-d the points a and b lie on. d3 and d4 do the same
        // for c and d against a-b.
        val d1 = cross(c, d, a)
        val d2 = cross(c, d, b)
        val d3 = cross(a, b, c)
        val d4 = cross(a, b, d)
        return ((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))
    }

    /**
     * Starts a fresh mission with SurveyRoute defaults. It has no camera, so no lines appear until
     * setCamera is called.
     */
    fun createMission() {
        clearMission()
        val missionName = createMissionName()
        currentMission = Mission2(name = missionName, route = SurveyRoute())
        missionNameFlow.value = missionName
        val mission = currentMission!!
        val route = mission.route as SurveyRoute

        _globalHeight.value = route.coordinateSysParam.globalHeight
        _surfaceRelativeTakeOffHeight.value = route.coordinateSysParam.surfaceRelativeTakeOffHeight
        _routeRelativeSurfaceHeight.value = route.coordinateSysParam.routeRelativeSurfaceHeight
        // Always starts in ALT, whatever height mode the new route holds.
        _heightMode.value = HeightMode.ALT.ordinal
        _followTerrain.value = false
        _localDemPaths.value = emptyList()
        _routeSpeed.value = mission.config.globalTransitionalSpeed
        _routeAngle.value = route.routeAngle
        // 航线重叠率
        _overLap.value = 0.8f
        _sideLap.value = 0.7f
        route.overLap = 0.8f
        route.sideLap = 0.7f
        _extensionMargin.value = 0
        _takePhotoMode.value = TakePhotoMode.EQUIDISTANT_INTERVAL
        _distance.value = 0f
        // The summary comes from the new route's stored values rather than being computed.
        _expectTime.value = route.duration.toInt()
        _pointCount.value = route.wayPointCount
        _photoCount.value = route.photoCount
        _surveyArea.value = route.surveyArea
    }

    /**
     * Restores every editor value from a deep copy, then rebuilds. The stored summary is shown
     * until the asynchronous rebuild replaces it.
     */
    fun loadMission(mission: Mission2) {
        clearMission()
        currentMission = mission.deepCopy()
        val loaded = currentMission!!
        val route = loaded.route as SurveyRoute
        missionNameFlow.value = loaded.name

        // The stored waypoints stay only when no camera is stored, because a rebuild replaces
        // them.
        missionItems.addAll(route.items)
        surveyPoints.addAll(route.polygon)
        _globalHeight.value = route.coordinateSysParam.globalHeight
        _surfaceRelativeTakeOffHeight.value = route.coordinateSysParam.surfaceRelativeTakeOffHeight
        _routeRelativeSurfaceHeight.value = route.coordinateSysParam.routeRelativeSurfaceHeight
        _heightMode.value = route.coordinateSysParam.heightMode
        // AGL is stored for terrain following.
        _followTerrain.value = route.coordinateSysParam.heightMode == HeightMode.AGL.ordinal
        _localDemPaths.value = route.coordinateSysParam.localDEMPaths
        _routeSpeed.value = loaded.config.globalTransitionalSpeed
        _routeAngle.value = route.routeAngle
        _sideLap.value = route.sideLap
        _overLap.value = route.overLap
        // Stored as an ordinal. A value outside the enum throws here.
        _takePhotoMode.value = TakePhotoMode.entries[route.takePhotoMode]
        _extensionMargin.value = route.surveyMargin

        _distance.value = route.distance
        _expectTime.value = route.duration.toInt()
        _pointCount.value = route.wayPointCount
        _photoCount.value = route.photoCount
        _surveyArea.value = route.surveyArea

        route.surveyCameraInfo?.let {
            // Index 0 always selects the camera's first parameter entry on load.
            _surveyCamera.value = SurveyCameraParameter(cameraInfo = it, usedParameterIndex = 0)
        }
        // Without a stored camera this returns at once, leaving the stored route as loaded.
        updateMissionItems()
    }

    /**
     * Leaves the editor without saving: the mission and its route are dropped.
     */
    fun abandonMission() {
        clearMission()
    }

    /**
     * Runs without waiting and does not clear _surveyCamera, even when the deleted camera is the
     * one in use.
     */
    fun deleteCamera(cameraInfo: CameraHardwareInfo) {
        viewModelScope.launch {
            airRouteRepository.deleteCamera(cameraInfo)
        }
    }

    fun getSurveyPoint(index: Int) = surveyPoints.getOrNull(index)

    /**
     * Only an append regenerates the lines: a point inserted at an earlier index is placed on the
     * middle of an edge, so the polygon's shape is unchanged.
     */
    fun onSurveyPointAdded(latLng: LatLng, index: Int = 0) {
        // Taken before the insert, so index == size means an append. With the default index 0 on
        // an empty polygon that also holds.
        val size = surveyPoints.size
        Log2.debug("onSurveyPointAdded: $latLng, $index", TAG)
        // An index greater than the size throws from add.
        surveyPoints.add(index, latLng)
        if (index == size) {
            updateMissionItems()
        }
        (currentMission!!.route as SurveyRoute).polygon = surveyPoints.toList()
    }

    fun onSurveyPointCleared() {
        clearMissionRoute()
    }

    fun onSurveyPointRemoved(latLng: LatLng, index: Int) {
        // The point is chosen only by index. An out-of-range index throws before anything is
        // rebuilt.
        surveyPoints.removeAt(index)
        updateMissionItems()
        (currentMission!!.route as SurveyRoute).polygon = surveyPoints.toList()
    }

    fun onSurveyPointUpdated(latLng: LatLng, index: Int) {
        // Moves the point without testing for crossings. Callers can check first with
        // checkSurveyPointIntersect.
        surveyPoints[index] = latLng
        updateMissionItems()
        (currentMission!!.route as SurveyRoute).polygon = surveyPoints.toList()
    }

    fun resetAllHeight() {
        // ALT: 120 above home with 0 take-off height. ASL: both heights 120. Others unchanged.
        if (_heightMode.value == HeightMode.ALT.ordinal) {
            updateGlobalHeight(120f)
            updateSurfaceRelativeTakeOffHeight(0f)
        } else if (_heightMode.value == HeightMode.ASL.ordinal) {
            updateGlobalHeight(120f)
            updateRouteRelativeSurfaceHeight(120f)
        }
    }

    /**
     * Rebuilds only in ALT mode or with terrain following, where the global height drives the
     * spacing.
     */
    private fun updateGlobalHeight(height: Float) {
        currentMission?.route?.coordinateSysParam?.globalHeight = height
        _globalHeight.value = height
        if (_heightMode.value == HeightMode.ALT.ordinal || _followTerrain.value) {
            updateMissionItems()
        }
    }

    /**
     * Rebuilds only in ALT, the one mode that subtracts this height.
     */
    private fun updateSurfaceRelativeTakeOffHeight(height: Float) {
        currentMission?.route?.coordinateSysParam?.surfaceRelativeTakeOffHeight = height
        _surfaceRelativeTakeOffHeight.value = height
        if (_heightMode.value == HeightMode.ALT.ordinal) {
            updateMissionItems()
        }
    }

    /**
     * Rebuilds only in ASL, the one mode that reads this height.
     */
    private fun updateRouteRelativeSurfaceHeight(height: Float) {
        currentMission?.route?.coordinateSysParam?.routeRelativeSurfaceHeight = height
        _routeRelativeSurfaceHeight.value = height
        if (_heightMode.value == HeightMode.ASL.ordinal) {
            updateMissionItems()
        }
    }

    /**
     * Triggers no rebuild. The next rebuild uses the new mode's distance.
     */
    fun updateHeightMode(heightMode: Int) {
        currentMission?.route?.coordinateSysParam?.heightMode = heightMode
        _heightMode.value = heightMode
    }

    /**
     * With terrain following on, the global height is raised to at least 20, so 15 becomes 20.
     * With it off, the mode returns to ALT and the DEM paths are dropped.
     */
    fun updateFollowTerrain(followTerrain: Boolean) {
        // Set first, so the updateGlobalHeight below sees terrain following and rebuilds.
        _followTerrain.value = followTerrain
        if (followTerrain) {
            if (_globalHeight.value < 20f) {
                updateGlobalHeight(20f)
            }
        } else {
            updateHeightMode(HeightMode.ALT.ordinal)
            _localDemPaths.value = emptyList()
            currentMission?.route?.coordinateSysParam?.localDEMPaths = emptyList()
        }
    }

    fun updateSelectedMarkerIndex(markerIndex: Pair<Int, LatLng>?) {
        _selectedMarkerIndex.value = markerIndex
        Log2.debug("marker: ${_selectedMarkerIndex.value}", TAG)
    }

    fun updateTakePhoto(mode: TakePhotoMode) {
        // Triggers no rebuild and does not write the route. The next rebuild uses the new mode.
        _takePhotoMode.value = mode
    }

    fun setCamera(camera: SurveyCameraParameter) {
        // The route is written here too, so it carries the camera before the asynchronous rebuild.
        _surveyCamera.value = camera
        (currentMission?.route as? SurveyRoute)?.surveyCameraInfo = camera.cameraInfo
        updateMissionItems()
    }

    suspend fun verifyTokenValid(): Boolean {
        // True only for a stored token that is neither null nor blank.
        return !userPreferencesRepository.getToken().isNullOrBlank()
    }

    /**
     * A saveable survey mission has a camera and at least two waypoints. Stores a deep copy;
     * any exception is reported as MISSION_OPERATION_FAILED and gives false.
     */
    suspend fun saveMission(): Boolean {
        val mission = currentMission ?: return false
        val route = mission.route as SurveyRoute
        // The route gets copies, so later edits to missionItems do not change what is saved.
        route.items = missionItems.map { it.deepCopy() }
        route.polygon = surveyPoints.toList()
        // The route's items and polygon are already updated when this check fails.
        if (route.surveyCameraInfo == null || route.items.size < 2) return false

        if (_followTerrain.value) {
            // Terrain following is stored as AGL height mode; loadMission reads it back.
            route.coordinateSysParam.heightMode = HeightMode.AGL.ordinal
        }

        val success = try {
            // The repository receives another deep copy, so it shares no objects with the editor.
            airRouteRepository.saveMission(mission.deepCopy())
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

        // Only a true result reports success. A false result without an exception reports nothing.
        if (success) {
            eventReportHandle.reportEvent(
                AnalyticsEvent(
                    result = AnalyticsEvent.Result.SUCCESS,
                    params = mapOf(
                        "missionType" to "SURVEY",
                        "estimatedTime" to _expectTime.value,
                        "dataSource" to "LOCAL",
                        "cameraManufacturer" to (_surveyCamera.value?.cameraInfo?.manufacturer ?: ""),
                        "cameraName" to (_surveyCamera.value?.cameraInfo?.name ?: ""),
                        "cameraModel" to (_surveyCamera.value?.cameraInfo?.model ?: ""),
                        "routeSpeed" to _routeSpeed.value,
                        "routeAngle" to _routeAngle.value,
                        "overlap" to _overLap.value,
                        "sideLap" to _sideLap.value,
                        "extensionMargin" to _extensionMargin.value,
                        "takePhotoMode" to _takePhotoMode.value.name,
                        "finishAction" to MissionFinishAction.fromInt(mission.config.finishAction).name,
                        "heightMode" to HeightMode.fromOrdinal(_heightMode.value),
                        "followTerrain" to _followTerrain.value,
                    )
                ),
                EventType.MISSION_MANAGE.value
            )
        }
        return success
    }

    companion object {
        private const val TAG = "SurveyViewModel"
    }
}
