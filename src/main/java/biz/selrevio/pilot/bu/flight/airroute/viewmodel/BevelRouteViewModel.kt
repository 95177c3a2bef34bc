/*
 * Builds an inclined-surface survey route from one camera photo and uploads it as a MAVLink
 * mission. When a picture succeeds, onCameraTakePicture records the drone's position, heading and
 * laser range in droneRangInfo, fetches the newest image's pixel size and derives the survey
 * camera parameters. Polygon vertices drawn on screen are mapped through the photo's ground sample
 * distance into an object plane and then to latitude/longitude. BevelGrid turns them into S, M and
 * E tagged points, which become waypoints, screen overlays and route statistics. Route work needs
 * surveyCamera, droneRangInfo and a polygon to be set first, and createMission must precede
 * picture handling.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.icu.text.SimpleDateFormat
import android.view.WindowManager
import android.widget.Toast

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import biz.selrevio.camera.CameraConnection
import biz.selrevio.camera.controller.ControllerMarker
import biz.selrevio.camera.controller.TakePictureListener
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.camera.model.CameraConnRepository
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.business.common.intent.http.DemRepository
import biz.selrevio.pilot.bu.flight.airroute.domain.BevelRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.CoordinateSysParam
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import com.divpundir.mavlink.definitions.common.MissionCurrent
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.RouteDirectionType
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction
import biz.selrevio.pilot.bu.flight.airroute.domain.toMavlinkMissionItems
import biz.selrevio.pilot.bu.flight.airroute.map.utils.BevelGrid
import biz.selrevio.pilot.bu.flight.airroute.map.utils.BevelGrid.PolarPoint
import biz.selrevio.pilot.bu.flight.airroute.map.utils.Grid.TagType
import biz.selrevio.pilot.bu.flight.airroute.map.utils.PolygonUtil
import biz.selrevio.pilot.bu.flight.airroute.map.utils.getBevelGSD
import biz.selrevio.pilot.bu.flight.airroute.map.utils.latLng2ObjectSystem
import biz.selrevio.pilot.bu.flight.airroute.map.utils.objectSystem2LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.utils.objectSystem2ScreenOffset
import biz.selrevio.pilot.bu.flight.airroute.map.utils.offset2ObjectSystem
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareParameter
import biz.selrevio.pilot.bu.flight.airroute.model.CameraLensType
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatOrLng
import biz.selrevio.pilot.bu.flight.airroute.util.toMavlinkLatOrLng
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.protocol.bu.rcu.StickMode

import com.reebot.unigcs.R

import heartbeat.VehicleState

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.log.Log2

import mavcommon.MavCmd
import mavcommon.MavMissionResult
import mavcommon.MavlinkTarget
import mavcommon.MissionType

import mavmessages.GlobalPositionMessage

import mavminimal.AutopilotType

import biz.selrevio.camera.file.manufacture.CameraFileApi
import camera.media.CameraFileCountResult
import camera.media.CameraMediaListData
import camera.media.MediaType

import app.logfile.AreaUnit
import app.logfile.SpeedUnit

import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sqrt

class BevelRouteViewModel(
    internal val flyControlRepository: FlyControlRepository,
    private val cameraConnRepository: CameraConnRepository,
    private val airRouteRepository: AirRouteRepository,
    internal val userPreferencesRepository: AppPreferences,
    private val rcuRepository: RcuRepository,
    private val routeApi: DemRepository,
    private val context: Context
) : ViewModel(), TakePictureListener {
    /**
     * Vertices are added, moved, removed and cleared inside this same SnapshotStateList, so the
     * flow's value reference never changes and observers must read the snapshot list itself to see
     * edits.
     */
    private val _polygonOffset = MutableStateFlow<SnapshotStateList<Offset>>(mutableStateListOf())
    val polygonOffset = _polygonOffset.asStateFlow()

    /**
     * Index of the selected polygon vertex. deletePolygonOffset removes this vertex, and add or
     * delete operations move the selection.
     */
    private val _markerIndex = MutableStateFlow<Int>(0)
    val markerIndex = _markerIndex.asStateFlow()

    /**
     * Screen offsets of the S and E waypoints in route order, filled by generateRouteTrack through
     * latLng2OffsetList.
     */
    private val _routeTrackOffset = MutableStateFlow<List<Offset>>(emptyList())
    val routeTrackOffset = _routeTrackOffset.asStateFlow()

    /**
     * Screen offsets of the M-tagged grid points, where photos are expected along each pass.
     */
    private val _photoOffset = MutableStateFlow<List<Offset>>(emptyList())
    val takePhotoOffset = _photoOffset.asStateFlow()

    /**
     * Stays null until a picture's wide-angle lens data and image size are both known. It holds
     * exactly one CameraHardwareParameter, which every conversion reads with parameters.first().
     */
    private val _surveyCamera = MutableStateFlow<SurveyCameraParameter?>(null)
    val surveyCamera = _surveyCamera.asStateFlow()

    /**
     * One MissionWayPoint per S/E point with seq starting at 1, rebuilt wholesale by
     * updateMissionItems.
     */
    internal val _missionItemList = MutableStateFlow<List<MissionWayPoint>>(emptyList())
    val missionItemList = _missionItemList.asStateFlow()

    internal val _droneCurrentOffset = MutableStateFlow<Offset?>(null)
    val droneCurrentOffset = _droneCurrentOffset.asStateFlow()

    /**
     * Snapshot of the drone's location, heading and laser range taken at picture time. Route
     * generation is refused while it, its location or its angle is null, or while its range is
     * exactly 0.0.
     */
    var droneRangInfo: DroneRangInfo? = null

    /**
     * createMission sets CREATE, and picture results are ignored in any other stage.
     */
    internal val _bevelRouteStage = MutableStateFlow<BevelRouteStage>(BevelRouteStage.NOT_CREATE)
    val bevelRouteStage = _bevelRouteStage.asStateFlow()

    internal val _globalPosition = MutableStateFlow<GlobalPositionMessage?>(null)
    val globalPosition = _globalPosition.asStateFlow()

    internal val _missionCurrent = MutableStateFlow<MissionCurrent?>(null)
    val missionCurrent = _missionCurrent.asStateFlow()

    /**
     * Added to _routeToSubjectDistance to get the distance passed to getRouteCenterLatLng in both
     * coordinate conversions.
     */
    internal val _subjectToObjectDistance = MutableStateFlow(0.0)
    val subjectToObjectDistance = _subjectToObjectDistance.asStateFlow()

    /**
     * Also scales the camera footprint in getSideOverLap, so changing it changes the line spacing.
     * It is reset to 20 for each new mission.
     */
    internal val _routeToSubjectDistance = MutableStateFlow(0.0f)
    val routeToSubjectDistance = _routeToSubjectDistance.asStateFlow()

    private val _safeTakeOffHeight = MutableStateFlow(0.0f)
    val safeTakeOffHeight = _safeTakeOffHeight.asStateFlow()

    /**
     * The route speed is the along-pass speed in the time estimate. Up and down speeds set the
     * vertical capture interval and are mirrored into the BevelRoute.
     */
    private val _routeSpeed = MutableStateFlow(0.0f)
    val routeSpeed = _routeSpeed.asStateFlow()

    private val _upSpeed = MutableStateFlow(0.0f)
    val upSpeed = _upSpeed.asStateFlow()

    private val _downSpeed = MutableStateFlow(0.0f)
    val downSpeed = _downSpeed.asStateFlow()

    internal val _routeDirection = MutableStateFlow<RouteDirectionType>(RouteDirectionType.HORIZONTAL)
    val routeDirection = _routeDirection.asStateFlow()

    internal val _finishAction = MutableStateFlow(MissionFinishAction.RETURN_TO_HOME)
    val finishAction = _finishAction.asStateFlow()

    /**
     * Same flow as cameraConnRepository.connectionsFlow. getCameraConnectState reads its current
     * value synchronously.
     */
    private var connectionState: StateFlow<Map<CameraName, CameraConnection>> =
        cameraConnRepository.connectionsFlow

    /**
     * Latest laser range. At picture time it is copied into droneRangInfo and _rangDistance, and
     * it is validated there: 0.0 means ranging failed and values from 0 to 10 are flagged as too
     * close.
     */
    internal val _laserDistance = MutableStateFlow(0.0)

    internal val _rangDistance = MutableStateFlow(0.0)
    val rangDistance = _rangDistance.asStateFlow()

    private val _imgPath = MutableStateFlow("")
    val imgPath = _imgPath.asStateFlow()

    /**
     * Used to count and list photos on the camera. While it is null, getRemoteImgPath yields null
     * and the picture flow stops with a toast.
     */
    var cameraFileApi: CameraFileApi? = null

    /**
     * The distance, expected time, waypoint count, photo count and area below are route statistics
     * recomputed by generateRouteTrack.
     */
    private val _distance = MutableStateFlow(0f)
    val distance = _distance.asStateFlow()

    private val _expectTime = MutableStateFlow(0)
    val expectTime = _expectTime.asStateFlow()

    private val _pointCount = MutableStateFlow(0)
    val pointCount = _pointCount.asStateFlow()

    private val _photoCount = MutableStateFlow(0)
    val photoCount = _photoCount.asStateFlow()

    private val _surveyArea = MutableStateFlow(0f)
    val surveyArea = _surveyArea.asStateFlow()

    internal val _areaUnitFlow = MutableStateFlow(AreaUnit.SQUARE_METER)
    val areaUnitFlow by lazy { _areaUnitFlow.asStateFlow() }

    /**
     * The cast requires the injected repository to be a MavFlyControlRepository, otherwise
     * constructing the view model throws ClassCastException.
     */
    val flyConnectionState = (flyControlRepository as MavFlyControlRepository).connectionStatusFlow

    /**
     * The controllers are assigned from outside. Methods that dereference them with !!
     * (cancelMission, supportCameraProtocol and uploadMission's later steps) need them set first.
     */
    var heartBeatController: VehicleState? = null
    var missionController: MissionController? = null
    var parameterController: ParameterController? = null
    var gpsController: GpsController? = null
    var batteryController: BatteryController? = null
    var cameraController: ControllerMarker? = null

    internal val _batteryState = MutableStateFlow<BatteryState?>(null)
    val batteryState = _batteryState.asStateFlow()

    internal val _rawGps = MutableStateFlow<RawGps?>(null)
    val rawGps = _rawGps.asStateFlow()

    private val _throttleFailSafeMode = MutableStateFlow<ThrottleFailSafeMode?>(null)
    val throttleFailSafeMode = _throttleFailSafeMode.asStateFlow()

    internal val _stickModeFlow = MutableStateFlow(StickMode.USA)
    val stickModeState = _stickModeFlow.asStateFlow()


    private val _toastMessage = MutableStateFlow("")
    val toastMessage = _toastMessage.asStateFlow()

    /**
     * Holds the lens list that updateCameraSensorAndImgSize searches for the wide-angle entry.
     */
    var cameraHardwareInfo: CameraHardwareInfo? = null

    /**
     * Created by createMission and cleared by exitBevelRoute. The update setters copy their values
     * into it only while it is non-null.
     */
    var currentMission: Mission2? = null

    val mission: Mission2?
        get() = currentMission

    /***
     * 相对地面高度
     */
    private val _altBaseLevel = MutableStateFlow(0f)
    val altBaseLevel = _altBaseLevel.asStateFlow()

    internal val _speedUnitFlow = MutableStateFlow(SpeedUnit.MS) // 默认单位是 m/s
    val speedUnitFlow by lazy { _speedUnitFlow.asStateFlow() }

    // -----------------------------------------begin listener初始化-------------------------------------
    internal val laserListener = LaserListener(this)
    /**
     * The GPS, mission and battery listeners are created on first use, while laserListener is
     * created with the view model. onCleared detaches all four.
     */
    internal val gpsListener by lazy { BevelRouteGpsListener(this) }
    internal val missionListener by lazy { BevelRouteMissionListener(this) }
    internal val batteryListener by lazy { BevelRouteBatteryListener(this) }

    /**
     * Holds the coroutine handling the latest picture, so a newer picture cancels an unfinished
     * fetch and keeps stale sizes from overwriting fresh ones.
     */
    private var takePictureJob: Job? = null

    // -----------------------------------------end------------------------------------------

    init {
        // Each coroutine below runs in viewModelScope until the view model is cleared, collecting
        // camera, flight-controller and speed-unit state.
        Log2.debug("init, BevelRouteViewModel", TAG)

        // 「相机连接」状态的收集
        viewModelScope.launch {
            connectionState.collect(CameraConnectionsCollector(this@BevelRouteViewModel))
        }

        viewModelScope.launch {
            cameraConnRepository.connectionsFlow.collect(RouteCameraCollector(this@BevelRouteViewModel, CameraName.CAMERA_A))
        }

        // 飞控连接状态
        viewModelScope.launch {
            flyConnectionState.collect(FlyConnectionCollector(this@BevelRouteViewModel))
        }

        viewModelScope.launch {
            // syncStatus runs in its own coroutine so it does not block the collectors started
            // alongside it.
            syncStatus(this@BevelRouteViewModel)
        }

        viewModelScope.launch {
            userPreferencesRepository.speedUnitIndexFlow.collect(SpeedUnitIndexCollector(this@BevelRouteViewModel))
        }
    }

    /**
     * Cell values are millivolts, and UShort.MAX_VALUE entries count as absent cells. The sum is
     * truncated, not rounded, to two decimals: cells of 4012 and 3995 give 8.007 V, then 800.7,
     * then 800, returning 8.00.
     */
    internal fun calculateVoltage(cellVoltages: List<UShort>, extCellVoltages: List<UShort>): Float {
        var totalVoltage = 0.0f
        for (voltage in cellVoltages) {
            if (voltage != UShort.MAX_VALUE) {
                totalVoltage += voltage.toFloat() / 1000.0f
            }
        }
        for (voltage in extCellVoltages) {
            if (voltage != UShort.MAX_VALUE) {
                totalVoltage += voltage.toFloat() / 1000.0f
            }
        }
        return (totalVoltage * 100).toInt() / 100.0f
    }

    /**
     * Guard shared by route generation and both coordinate conversions. Two vertices are enough
     * here, while checkSurveyArea demands three.
     */
    private fun checkGenerateRouteBefore(): Boolean {
        if (_surveyCamera.value == null) {
            return false
        }
        if (droneRangInfo == null || droneRangInfo?.currentLatLng == null || droneRangInfo?.rangDistance == 0.0 || droneRangInfo?.droneRangAngle == null) {
            return false
        }
        if (_polygonOffset.value.size < 2) {
            return false
        }
        return true
    }

    /**
     * A horizontal route counts its M points. A vertical route counts photos per climb or descent
     * starting at each S point and assumes every S point is followed by another point. Speed
     * cancels out, so the count is |height difference| / pictureDistance truncated plus one.
     * Example: a 30 m descent at 1.5 m/s with pictureDistance 4 gives 20 s over 2.667 s, which is
     * 7.5, then 7, plus 1 equals 8.
     */
    private fun computePhotoCount(
        photoPoints: List<LatLng>,
        missionPoints: List<LatLng>,
        pictureDistance: Float
    ) {
        if (_routeDirection.value == RouteDirectionType.HORIZONTAL) {
            _photoCount.value = photoPoints.count { it.tag == TagType.M.value }
            return
        }
        var totalCommandCount = 0
        missionPoints.forEachIndexed { index, point ->
            run {
                // 只计算起点
                if (point.tag != TagType.S.value) {
                    return@run
                }
                val heightDiff = point.alt - missionPoints[index + 1].alt
                totalCommandCount += if (heightDiff > 0) {
                    val totalTime = (heightDiff / _downSpeed.value).toDouble()
                    val interval = pictureDistance / _downSpeed.value
                    val totalPicture = (totalTime / interval).toInt()
                    Log2.debug(
                        "totalTime: $totalTime interval: $interval totalTime: $totalPicture",
                        TAG
                    )
                    totalPicture + 1
                } else {
                    val totalTime = (-heightDiff / _upSpeed.value).toDouble()
                    val interval = pictureDistance / _upSpeed.value
                    val totalPicture = (totalTime / interval).toInt()
                    Log2.debug(
                        "totalTime: $totalTime interval: $interval totalTime: $totalPicture",
                        TAG
                    )
                    totalPicture + 1
                }
            }
        }
        _photoCount.value = totalCommandCount
        Log2.debug(
            "_photoCount: ${_photoCount.value} pictureDistance: $pictureDistance",
            TAG
        )
    }

    /**
     * The name is "Bevel " followed by the local time in yyyyMMdd_HH_mm_ss format, so two missions
     * created within the same second share a name.
     */
    private fun createMissionName(): String {
        val nameFormat = "Bevel ${
            SimpleDateFormat(
                "yyyyMMdd_HH_mm_ss",
                Locale.getDefault()
            ).format(Date())
        }"
        return nameFormat
    }

    // 生成航线轨迹点在屏幕上的坐标
    fun generateRouteTrack(callback: ((Boolean, String) -> Unit)? = null) {
        if (!checkGenerateRouteBefore()) {
            return
        }
        // Besides converting, this call recomputes _surveyArea from the object-plane polygon.
        val inputPointList = offset2LatLngList(_polygonOffset.value).toMutableList()
        // Horizontal passes use grid angle 90 and vertical passes use 0. The same direction also
        // swaps the sensor axes in getSideOverLap.
        val angle = if (_routeDirection.value == RouteDirectionType.HORIZONTAL) 90.0 else 0.0

        // Destructuring takes names from position only, so sideOverlap receives
        // courseGroundDistance and courseOverlap receives sideGroundDistance, both in metres.
        val (sideOverlap, courseOverlap) = getSideOverLap()
        val bevelRoutePoints = BevelGrid.createGrid(
            inputPointList,
            sideOverlap,
            courseOverlap,
            angle,
            0.0,
            0.0,
            null,
            0.0f,
            0.0f,
            0.0f,
            LatLng(39.9214888, 116.3636285),
            true
        )
        if (bevelRoutePoints.first.isEmpty()) {
            callback?.invoke(false, context.getString(R.string.survey_area_small))
            return
        }
        val latLongPoints = bevelRoutePoints.first
        // Distance and time come from the grid's polar points, before any altitude shift.
        getRouteDistanceAndExpireTime(bevelRoutePoints.second)

        // latLongPoints 的高度加上飞行器当前位置的高度
        val gpsLatLong = latLongPoints.map {
            LatLng(
                it.latitude,
                it.longitude
            ).apply {
                // Grid heights are relative, so the drone's altitude recorded at picture time is
                // added to make waypoint altitudes absolute like the message altitude.
                alt = it.alt + droneRangInfo!!.currentLatLng!!.alt
                tag = it.tag
            }
        }

        val gpsPositions = gpsLatLong.toMutableList()

        // Only start and end points become waypoints, while M points only mark expected photo
        // spots.
        val missionPoints =
            gpsPositions.filter { it.tag == TagType.S.value || it.tag == TagType.E.value }

        missionPoints.apply {
            // The first spacing value becomes the camera trigger distance for horizontal routes
            // and the capture spacing for vertical ones.
            updateMissionItems(this, sideOverlap.toFloat())
        }

        // 所有的航点在屏幕上的坐标
        val missionItemOffsets = latLng2OffsetList(missionPoints)

        // 拍照点位取的是航线中间的位置
        val cameraTakePhotoPoints = gpsPositions.filter {
            it.tag == TagType.M.value
        }

        val cameraTakePhotoPointOffsets = latLng2OffsetList(cameraTakePhotoPoints)

        _photoOffset.apply {
            value = cameraTakePhotoPointOffsets.toMutableList()
        }

        _routeTrackOffset.apply {
            value = missionItemOffsets.toMutableList()
        }
        // 航点数
        _pointCount.value = missionPoints.size
        // Same spacing as the trigger distance, so the predicted photo count matches what the
        // mission commands will produce.
        computePhotoCount(gpsPositions.toList(), missionPoints, sideOverlap.toFloat())
        callback?.invoke(true, "")
    }

    /**
     * Reads the connected camera's firmware model and looks it up in the repository. It returns
     * null when there is no camera controller or no matching record.
     */
    internal suspend fun getCameraParameterInfo(): CameraHardwareInfo? {
        val cameraController = cameraController
        if (cameraController == null) {
            Log2.error("cameraController is null", TAG)
            return null
        }
        val cameraFirmware = cameraController.getCameraFirmware()
        val cameraHardwareInfo = airRouteRepository.selectCameraByModel(1, cameraFirmware.model)
        if (cameraHardwareInfo == null) {
            Log2.error("cameraHardwareInfo is null", TAG)
            return null
        }
        return cameraHardwareInfo
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the header dimensions. Non-positive sizes or
     * any exception leave the result null.
     */
    private fun getImageResolutionSafely(imagePath: String): Pair<Int, Int>? {
        var resolution: Pair<Int, Int>? = null
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imagePath, options)
            Log2.debug("getImageResolutionSafely $imagePath ${options.outWidth} ${options.outHeight}", TAG)
            if (options.outWidth > 0 && options.outHeight > 0) {
                Log2.debug("照片的分辨率: ${options.outWidth} ${options.outHeight}", TAG)
                resolution = Pair(options.outWidth, options.outHeight)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log2.debug("getImageResolutionSafely error: ${e.printStackTrace()}", TAG)
        }
        return resolution
    }

    /**
     * Shoelace area over object-plane points, rounded to one decimal. Fewer than three points
     * leaves the previous area untouched. Example: a square (0,0),(10,0),(10,10),(0,10) sums x1*y2
     * to 200 and y1*x2 to 0, giving 100.0.
     */
    private fun getRouteArea(photoPoints: List<Pair<Number, Number>>) {
        if (photoPoints.size < 3) {
            return
        }
        val totalPointCount: Int = photoPoints.size
        val totalLineCount = totalPointCount - 1

        var firstNumber = 0.0
        var secondNumber = 0.0
        for (i in 0 until totalLineCount) {
            val x1 = photoPoints[i].first
            val y1 = photoPoints[i].second
            val x2 = photoPoints[i + 1].first
            val y2 = photoPoints[i + 1].second
            // 计算Shoelace
            firstNumber += x1.toDouble() * y2.toDouble()
            secondNumber += y1.toDouble() * x2.toDouble()

            // 计算第一个点与最后一个点相连的Shoelace
            if (i == photoPoints.size - 2) {
                val x3 = photoPoints[i + 1].first
                val y3 = photoPoints[i + 1].second
                val x4 = photoPoints[0].first
                val y4 = photoPoints[0].second
                firstNumber += x3.toDouble() * y4.toDouble()
                secondNumber += y3.toDouble() * x4.toDouble()
            }
        }
        // 计算多边形面积
        val area = abs(firstNumber - secondNumber) / 2
        _surveyArea.value = Math.round(10 * area) / 10.0f
    }

    /***
     * 计算航点间距离，用于预估飞行时间
     */
    private fun getRouteDistanceAndExpireTime(mapLatLongs: List<PolarPoint>) {
        if (mapLatLongs.size < 2) {
            return
        }

        var hDistance = 0.0
        var vDistance = 0.0
        for (i in 0 until (mapLatLongs.size - 1)) {
            if (i % 2 == 0) {
                hDistance += sqrt(
                    (mapLatLongs[i].r - mapLatLongs[i + 1].r).pow(2.0) +
                            (mapLatLongs[i].h - mapLatLongs[i + 1].h).pow(2.0)
                )
            }
            if (i % 2 == 1) {
                vDistance += sqrt(
                    (mapLatLongs[i].r - mapLatLongs[i + 1].r).pow(2.0) +
                            (mapLatLongs[i].h - mapLatLongs[i + 1].h).pow(2.0)
                )
            }
        }
        _distance.value = Math.round((hDistance + vDistance) * 10) / 10.0f

        // Passes fly at the route speed and transitions at a fixed 1.5. A vertical route swaps the
        // two.
        val hSpeed = if (_routeDirection.value == RouteDirectionType.HORIZONTAL)
            _routeSpeed.value.toDouble() else 1.5
        val vSpeed = if (_routeDirection.value == RouteDirectionType.HORIZONTAL)
            1.5 else _routeSpeed.value.toDouble()

        // Example: 100 along-pass, 20 transition, horizontal route at speed 5 gives 100/5 + 20/1.5
        // = 33.33. Multiplied by 0.8 that is 26.67, which rounds to 27.
        val expireTime = Math.round((hDistance / hSpeed) * 0.8 + (vDistance / vSpeed) * 0.8).toInt()
        _expectTime.value = expireTime
    }

    /**
     * Uses the real display size, including system bars. Both conversion directions use it, so
     * screen and object coordinates stay consistent.
     */
    fun getScreenResolution(): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 获取实际尺寸（包括系统栏空间）
        val display = windowManager.defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)

        return realSize
    }

    /***
     * 计算航线间距和航线侧向重叠率
     * @return Pair<take photo distance,ground distance>
     */
    private fun getSideOverLap(): Pair<Double, Double> {
        // Needs surveyCamera set. Footprint follows similar triangles, distance × sensor size /
        // focal length, and is then reduced by the non-overlapping fraction. Example: distance 20,
        // sensor 6.4, focal 4.5 gives a 28.44 m footprint, and × 0.3 gives 8.53 m spacing.
        val cameraParameter = _surveyCamera.value!!.cameraInfo.parameters.first()
        val sensorWidth =
            if (_routeDirection.value == RouteDirectionType.HORIZONTAL) cameraParameter.sensorHeight else cameraParameter.sensorWidth
        val sensorHeight =
            if (_routeDirection.value == RouteDirectionType.HORIZONTAL) cameraParameter.sensorWidth else cameraParameter.sensorHeight
        val courseOverlap = 0.7
        val sideOverlap = 0.8
        // 返回的是相机幅宽，单位米
        val courseGroundDistance =
            (1 - courseOverlap) * (_routeToSubjectDistance.value * sensorWidth / cameraParameter.focalLength)
        val sideGroundDistance =
            (1 - sideOverlap) * (_routeToSubjectDistance.value * sensorHeight / cameraParameter.focalLength)
        return Pair(courseGroundDistance, sideGroundDistance)
    }

    /***
     * 每次取航线的时候都归位初始值
     */
    private fun initMissionParameters() {
        // Goes through the update setters so that, when called from createMission, the new
        // currentMission gets the same defaults as the flows.
        Log2.debug("initMissionParameters", TAG)
        _imgPath.value = ""
        _subjectToObjectDistance.value = 0.0
        _routeToSubjectDistance.value = 20f
        updateSafeTakeOffHeight(10f)
        updateRouteSpeed(5f)
        updateUpSpeed(2.5f)
        updateDownSpeed(1.5f)
        _routeDirection.value = RouteDirectionType.HORIZONTAL
        _finishAction.value = MissionFinishAction.RETURN_TO_HOME
        _surveyCamera.value = null
        clearRoute()
    }

    /**
     * Inverse of offset2LatLngList: heights are made relative to the route centre, rotated by the
     * ranging angle plus 90 degrees into the object plane, then scaled by GSD and resolution onto
     * the screen. It returns an empty list when the guard fails.
     */
    fun latLng2OffsetList(inputPointList: List<LatLng>): List<Offset> {
        if (!checkGenerateRouteBefore()) {
            return emptyList()
        }
        val routeCenterLatLng = droneRangInfo!!.getRouteCenterLatLng(
            _subjectToObjectDistance.value + _routeToSubjectDistance.value
        )
        val routePoints = inputPointList.map {
            LatLng(it.latitude, it.longitude).apply {
                alt = it.alt - routeCenterLatLng.alt
                tag = it.tag
            }
        }
        val totalRoutePointList = routePoints.toMutableList()
        val cameraParameter = _surveyCamera.value!!.cameraInfo.parameters.first()
        val routeGSD = getBevelGSD(cameraParameter, droneRangInfo!!.rangDistance)
        val photoPoints = latLng2ObjectSystem(
            routeCenterLatLng,
            totalRoutePointList,
            droneRangInfo!!.droneRangAngle!! + 90.0
        )
        val screenRes = getScreenResolution()
        Log2.debug("screen size: ${screenRes.x} ${screenRes.y}}", TAG)
        return objectSystem2ScreenOffset(
            photoPoints, screenRes.x, screenRes.y, cameraParameter.photoResolutionW,
            cameraParameter.photoResolutionH, routeGSD
        )
    }

    // 屏幕坐标系转图片坐标系
    private fun offset2LatLngList(inputPointList: List<Offset>): List<LatLng> {
        if (!checkGenerateRouteBefore()) {
            return emptyList()
        }
        val routeAngle = droneRangInfo!!.droneRangAngle!! + 90

        val cameraParameter = _surveyCamera.value!!.cameraInfo.parameters.first()
        val routeGSD = getBevelGSD(cameraParameter, droneRangInfo!!.rangDistance)
        Log2.debug("gsd: $routeGSD", TAG)
        val screenRes = getScreenResolution()
        Log2.debug("screen size: ${screenRes.x} ${screenRes.y}}", TAG)

        val photoPoints = offset2ObjectSystem(
            inputPointList,
            screenRes.x,
            screenRes.y,
            cameraParameter.photoResolutionW,
            cameraParameter.photoResolutionH,
            routeGSD
        ).toList()
        getRouteArea(photoPoints)

        // 将这些点转换回经纬度
        val mapPoints = objectSystem2LatLng(
            droneRangInfo!!.getRouteCenterLatLng(
                _subjectToObjectDistance.value + _routeToSubjectDistance.value
            ),
            routeAngle,
            photoPoints
        )
        return mapPoints
    }

    /**
     * Needs _globalPosition set, which takePictureAfterCheck ensures. Message altitudes are
     * millimetres and the heading is divided by 100 to get degrees.
     */
    private fun setDroneRangInfoAndRangDistance() {
        val globalPositionMessage = _globalPosition.value!!
        val locationPoint = LatLng(
            globalPositionMessage.lat.toMapLatOrLng(),
            globalPositionMessage.lon.toMapLatOrLng()
        )
        // mm -> m
        val alt = globalPositionMessage.alt.toDouble() / 1000.0
        locationPoint.alt = alt
        Log2.error("onCameraTakePicture _laserDistance: ${_laserDistance.value}", TAG)
        droneRangInfo = DroneRangInfo(
            locationPoint,
            globalPositionMessage.hdg.toFloat() / 100f,
            _laserDistance.value
        )
        _rangDistance.value = _laserDistance.value

        // Difference between absolute and relative altitude, in metres. Example: alt 152300 and
        // relativeAlt 50300 give 102.0.
        _altBaseLevel.value =
            (globalPositionMessage.alt - globalPositionMessage.relativeAlt) / 1000.0f

        Log2.debug(
            "onCameraTakePicture droneRangInfo: $droneRangInfo",
            TAG
        )
    }

    // 确认是不是v4.4以上版本
    private fun supportCameraProtocol(): Boolean {
        val flyController = (flyControlRepository as MavFlyControlRepository).getFlyController()!!
        val autoPilotVersion = flyController.getAutopilotVersion()
        val autoPilotType = heartBeatController!!.vehicleInfo.autopilotType
        if (autoPilotType == AutopilotType.ARDUPILOTMEGA && autoPilotVersion.flightSwVersion < 67371263u) {
            Log2.warn("versionInfo.flightSwVersion: ${autoPilotVersion.flightSwVersion.v2String()}, v44: 67371263", TAG)
            return false
        }
        return true
    }

    /**
     * Only a wrong stage, a failed capture or a missing position stop processing. A short or zero
     * range and a missing cameraFileApi only set a toast and still return true. Later checks
     * overwrite earlier messages.
     */
    private fun takePictureAfterCheck(success: Boolean): Boolean {
        if (_bevelRouteStage.value != BevelRouteStage.CREATE) {
            Log2.debug("route is not create: ${_bevelRouteStage.value}", TAG)
            return false
        }
        if (!success) {
            _toastMessage.value = context.getString(R.string.take_picture_failed)
            return false
        }
        if (_globalPosition.value == null) {
            _toastMessage.value = context.getString(R.string.drone_location_exception)
            return false
        }
        if (_laserDistance.value < 10 && _laserDistance.value > 0.0) {
            _toastMessage.value = context.getString(R.string.range_distance_too_close)
        }
        if (_laserDistance.value == 0.0) {
            _toastMessage.value = context.getString(R.string.range_fail)
        }
        if (cameraFileApi == null) {
            _toastMessage.value = context.getString(R.string.camera_info_error)
        }
        return true
    }

    /**
     * Copies the wide-angle lens's sensor size and focal length and pairs them with the photo's
     * pixel size. If either input is missing it shows a toast and leaves _surveyCamera unchanged.
     */
    private fun updateCameraSensorAndImgSize(pairImgSize: Pair<Number, Number>?) {
        val cameraHardwareParameter =
            cameraHardwareInfo?.parameters?.find { it.lensType == CameraLensType.WideAngle.ordinal }
        Log2.debug("cameraHardwareParameter 5.23 3.92 3.0: $cameraHardwareParameter", TAG)
        Log2.debug("pairImgSize: $pairImgSize", TAG)
        if (cameraHardwareParameter == null) {
            Toast.makeText(context, context.getString(R.string.camera_fause_fail), Toast.LENGTH_LONG).show()
            return
        }
        if (pairImgSize == null) {
            Toast.makeText(context, context.getString(R.string.photo_size_get_fail), Toast.LENGTH_LONG).show()
            return
        }
        Log2.debug("surveyCameraParameter: $pairImgSize", TAG)
        val cameraInfo = CameraHardwareInfo(
            parameters = listOf(
                CameraHardwareParameter(
                    sensorWidth = cameraHardwareParameter.sensorWidth,
                    sensorHeight = cameraHardwareParameter.sensorHeight,
                    focalLength = cameraHardwareParameter.focalLength,
                    photoResolutionW = pairImgSize.first.toInt(),
                    photoResolutionH = pairImgSize.second.toInt()
                )
            )
        )
        val surveyCameraParameter = SurveyCameraParameter(cameraInfo, 0)
        _surveyCamera.value = surveyCameraParameter
    }

    /**
     * Needs at least two points and droneRangInfo with an angle. Every waypoint gets a
     * CONDITION_YAW to the ranging heading, and only the first also gets the DO_MOUNT_CONTROL
     * targeting action.
     */
    private fun updateMissionItems(missionPoints: List<LatLng>, pictureDistance: Float) {
        if (missionPoints.size < 2) {
            return
        }
        val itemList = mutableListOf<MissionWayPoint>()
        missionPoints.forEachIndexed { index, point ->
            run {
                val lat = point.latitude.toMavlinkLatOrLng()
                val lng = point.longitude.toMavlinkLatOrLng()
                val alt = point.alt.toFloat()
                val missionWayPoint = MissionWayPoint(
                    seq = index.plus(1),
                    lat = lat,
                    long = lng,
                    alt = alt
                )
                if (index == 0) {
                    val cameraMode = MavCmd.DO_MOUNT_CONTROL
                    val value = MavlinkTarget.MAVLINK_TARGETING.value.toFloat()
                    // 云台控制
                    val doMountControl = WayPointAction(
                        commandId = cameraMode.value, paramOne = 0.0f, paramSeven = value
                    )
                    missionWayPoint.actions.add(doMountControl)
                }
                // 飞机起飞方向偏航角,并且每个航线指令都加上
                missionWayPoint.actions.add(
                    WayPointAction(
                        commandId = MavCmd.CONDITION_YAW.value,
                        paramOne = droneRangInfo!!.droneRangAngle!!
                    )
                )

                when (_routeDirection.value) {
                    RouteDirectionType.HORIZONTAL -> {
                        // 相机拍照距离
                        val doSetCamTriggerDistanceTime = WayPointAction(
                            commandId = MavCmd.DO_SET_CAM_TRIGG_DIST.value,
                            paramOne = if (point.tag == TagType.E.value) 0.0f else pictureDistance,
                            paramTwo = 0.0f,
                            paramThree = if (point.tag == TagType.E.value) 0.0f else 1.0f,
                            paramFour = 0.0f
                        )
                        missionWayPoint.actions.add(doSetCamTriggerDistanceTime)
                        if (index == missionPoints.size - 1) {
                            missionWayPoint.actions.add(doSetCamTriggerDistanceTime)
                        }
                    }

                    RouteDirectionType.VERTICAL -> {
                        val captureState = if (point.tag == TagType.S.value) {
                            // Reads the next point, so an S point must never be the last. A point
                            // higher than its successor means a descent and uses the down speed.
                            val speed = if (missionPoints[index].alt > missionPoints[index + 1].alt) {
                                // 下降
                                _downSpeed.value
                            } else {
                                // 上升
                                _upSpeed.value
                            }
                            // Seconds between captures, so shots fall pictureDistance apart
                            // vertically. Example: spacing 6 at an up speed of 2.5 gives 2.4 s.
                            val captureTimes = pictureDistance / speed
                            Log2.debug("captureTimes: $captureTimes pictureDistance: $pictureDistance speed: $speed", TAG)
                            WayPointAction(
                                commandId = MavCmd.IMAGE_START_CAPTURE.value,
                                paramOne = 0.0f,
                                paramTwo = captureTimes,
                                paramThree = 0.0f,
                                paramFour = 0.0f
                            )
                        } else WayPointAction(
                            commandId = MavCmd.IMAGE_STOP_CAPTURE.value,
                            paramOne = 0.0f
                        )
                        missionWayPoint.actions.add(captureState)
                        if (index == missionPoints.size - 1) {
                            missionWayPoint.actions.add(captureState)
                        }
                    }
                }
                itemList.add(missionWayPoint)
            }
        }
        _missionItemList.value = itemList
    }

    /**
     * Appending is rejected when it would make the polygon self-intersect, while inserting at an
     * index skips that check. Either way the new vertex becomes selected.
     */
    fun addPolygonOffset(index: Int? = null, offset: Offset) {
        if (index == null) {
            val tempList = _polygonOffset.value.toMutableList().apply {
                this.add(offset)
            }
            if (
                PolygonUtil.INSTANCE.isSelfIntersecting(tempList)
            ) {
                return
            }

            _polygonOffset.value.add(offset)
            // set marker index selected
            _markerIndex.value = _polygonOffset.value.lastIndex
        } else {
            _polygonOffset.value.add(index, offset)
            // set marker index selected
            _markerIndex.value = index
        }
    }

    /**
     * Requires missionController to be non-null.
     */
    suspend fun cancelMission() {
        missionController!!.uploadJob?.cancel()
    }

    /**
     * The user-facing check before generating. Each failure shows a toast and returns false, in
     * the order vertex count, ranging info, camera.
     */
    fun checkSurveyArea(): Boolean {
        Log2.error("_polygonOffset: ${_polygonOffset.value.size}", TAG)
        if (_polygonOffset.value.size < 3) {
            Toast.makeText(context, R.string.survey_count_too_small, Toast.LENGTH_SHORT).show()
            Log2.error("checkSurveyArea: polygon 数量小于3", TAG)
            return false
        }
        if (droneRangInfo == null || droneRangInfo?.currentLatLng == null || droneRangInfo?.rangDistance == 0.0 || droneRangInfo?.droneRangAngle == null) {
            Toast.makeText(context, R.string.drone_pos_error, Toast.LENGTH_SHORT).show()
            Log2.error("无人机位置信息异常", TAG)
            return false
        }
        if (_surveyCamera.value == null) {
            Toast.makeText(context, R.string.camera_param_info_error, Toast.LENGTH_SHORT).show()
            Log2.error("相机信息异常", TAG)
            return false
        }
        return true
    }

    /***
     * 清除航线坐标数据(坐标点，航线，拍照点，航点)
     */
    fun clearRoute() {
        _polygonOffset.value.clear()
        _routeTrackOffset.value = mutableListOf()
        _photoOffset.value = mutableListOf()
        _missionItemList.value = mutableListOf()
    }

    /**
     * toast clear
     */
    fun clearToastMessage() {
        _toastMessage.value = ""
    }

    /**
     * The order matters: currentMission must exist before initMissionParameters so that the
     * setters write defaults into it. Both mission coroutines are children of one launched job.
     */
    fun createMission() {
        Log2.debug("createMission", TAG)
        _bevelRouteStage.value = BevelRouteStage.CREATE
        currentMission = Mission2(
            name = createMissionName(), route = BevelRoute(coordinateSysParam = CoordinateSysParam(
                originalPointOffsetHeightMode = HeightMode.ASL.ordinal
            ))
        )
        initMissionParameters()
        viewModelScope.launch {
            launch { missionPart1(this@BevelRouteViewModel) }
            launch { missionPart2(this@BevelRouteViewModel) }
        }
    }

    /**
     * 删除选中的坐标点
     */
    fun deletePolygonOffset() {
        if (_polygonOffset.value.isEmpty()) {
            return
        }
        if (_polygonOffset.value.size > _markerIndex.value) {
            _polygonOffset.value.removeAt(_markerIndex.value)
            _markerIndex.value = _polygonOffset.value.lastIndex
        }
    }

    suspend fun executeMission(): Boolean {
        return missionController?.startMission() ?: false
    }

    /**
     * Returns false without a mission controller. It exits mission mode, waits 100 ms, then clears
     * the stored mission, and reports true if either step succeeded.
     */
    suspend fun exitAndClearMission(): Boolean {
        val missionController = missionController ?: return false

        // 先退出航线模式
        val exitModeResult = missionController.exitMission()
        // 再删除航迹（延迟 100 ms）
        delay(100)
        val clearMissionResult = this.missionController!!.clearMission(MissionType.MISSION)

        // 任一成功即返回 true
        return exitModeResult || clearMissionResult == MavMissionResult.MAV_MISSION_ACCEPTED
    }

    /**
     * currentMission is set to null before initMissionParameters, so the reset reaches only the
     * flows. Autofocus is turned off in the background.
     */
    fun exitBevelRoute() {
        _bevelRouteStage.value = BevelRouteStage.NOT_CREATE
        _polygonOffset.value.clear()
        _routeTrackOffset.value = mutableListOf()
        droneRangInfo = null
        _missionItemList.value = mutableListOf()
        currentMission = null
        initMissionParameters()
        viewModelScope.launch {
            val disableAutoFocusState = cameraController?.setAutoFocusAsync(false)
            Log2.debug("退出斜面航线创建，关闭激光测距，激光测距状态: $disableAutoFocusState", TAG)
        }
    }

    /**
     * True when the connection map holds any entry.
     */
    fun getCameraConnectState(): Boolean {
        return connectionState.value.values.firstOrNull() != null
    }

    /**
     * Converts both screen offsets into the object plane and returns their straight-line distance
     * rounded to one decimal. It requires surveyCamera and droneRangInfo.
     */
    fun getDistanceBy2Offset(startOffset: Offset, endOffset: Offset): Float {
        val cameraParameter = _surveyCamera.value!!.cameraInfo.parameters.first()
        val routeGSD = getBevelGSD(cameraParameter, droneRangInfo!!.rangDistance)
        Log2.debug("gsd: $routeGSD", TAG)
        val screenRes = getScreenResolution()
        Log2.debug("screen size: ${screenRes.x} ${screenRes.y}}", TAG)

        val photoPoints = offset2ObjectSystem(
            listOf(startOffset, endOffset),
            screenRes.x,
            screenRes.y,
            cameraParameter.photoResolutionW,
            cameraParameter.photoResolutionH,
            routeGSD
        ).toList()
        val pointStart = photoPoints.first()
        val pointEnd = photoPoints.last()
        val distance =
            sqrt((pointStart.first.toDouble() - pointEnd.first.toDouble()).pow(2.0) + (pointStart.second.toDouble() - pointEnd.second.toDouble()).pow(
                2.0
            )).toFloat()
        return round(distance * 10f) / 10f
    }

    suspend fun getMissionCount(): UShort {
        return missionController?.getMissionCount(MissionType.MISSION) ?: 0.toUShort()
    }

    suspend fun getYawBehavior() = parameterController?.getWpYawBehavior()

    fun isArmed(): Boolean {
        return heartBeatController?.vehicleInfo?.armed ?: false
    }

    /**
     * Each callback cancels the previous job. The new one validates, snapshots ranging info, finds
     * the newest photo URL, then derives the camera parameters from that photo's size.
     */
    override fun onCameraTakePicture(success: Boolean) {
        // 监听拍照动作执行成功，然后获取相机的照片
        Log2.debug("success: $success", TAG)

        takePictureJob?.cancel()
        takePictureJob = viewModelScope.launch {
            if (!takePictureAfterCheck(success)) {
                return@launch
            }
            setDroneRangInfoAndRangDistance()
            val remoteImgPath = getRemoteImgPath()
            // Stops on a null or blank URL, so _imgPath only ever takes a usable address.
            if (remoteImgPath?.isBlank() == true || remoteImgPath == null) {
                Toast.makeText(context, context.getString(R.string.camera_info_get_fail), Toast.LENGTH_LONG).show()
                return@launch
            }

            _imgPath.value = remoteImgPath
            Log2.debug("_imgPath collect ${_imgPath.value}", TAG)
            // 获取照片长宽像素
            val pairImgSize = routeApi.fetchImageSize(remoteImgPath)
            Log2.debug("pairImgSize: $pairImgSize", TAG)

            updateCameraSensorAndImgSize(pairImgSize)
        }
    }

    /**
     * Detaches every listener registered with the controllers so they stop calling back into this
     * view model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        // -------------------------------listener release-------------------------------
        cameraController?.removeLaserListener(laserListener)
        gpsController?.removeGpsListener(gpsListener)
        missionController?.removeMissionListener(missionListener)
        batteryController?.removeBatteryListener(batteryListener)
    }

    suspend fun pauseMission(): Boolean {
        return missionController?.pauseMission() ?: false
    }

    /**
     * Does nothing when no RCU service controller is available.
     */
    fun requestStickMode() {
        val stickMode = rcuRepository.getRcuServiceController()
        if (stickMode != null) {
            viewModelScope.launch {
                syncStickMode(stickMode, this@BevelRouteViewModel)
            }
        }
    }

    /**
     * Falls back to RTL when no parameter controller is set.
     */
    fun requestThrottleFailSafeMode() {
        viewModelScope.launch {
            _throttleFailSafeMode.update { getThrottleFailSafeMode() }
        }
    }

    suspend fun restartMission(): Boolean {
        return missionController?.startMission() ?: false
    }

    suspend fun resumeMission(): Boolean {
        return missionController?.resumeMission() ?: false
    }

    fun updateBevelRouteStage(stage: BevelRouteStage) {
        if (_bevelRouteStage.value != stage) {
            _bevelRouteStage.value = stage
        }
    }

    fun updateDownSpeed(downSpeed: Float) {
        _downSpeed.value = downSpeed
        // 更新航线参数后，需要更新 mission
        currentMission?.let {
            (it.route as BevelRoute).downSpeed = downSpeed
        }
    }

    fun updateFinishAction(action: MissionFinishAction) {
        _finishAction.value = action
    }

    fun updateMarkerIndex(index: Int) {
        _markerIndex.value = index
    }

    /**
     * Offsets outside the screen bounds are ignored, which keeps dragged vertices on the photo.
     * The index must be valid.
     */
    fun updatePolygonOffset(index: Int, offset: Offset) {
        val screenRes = getScreenResolution()
        if (offset.x < 0 || offset.x > screenRes.x || offset.y < 0 || offset.y > screenRes.y) {
            return
        }
        _polygonOffset.value[index] = offset
    }

    fun updateRangDistance(range: Float) {
        _rangDistance.value = range.toDouble()
    }

    fun updateRouteDirection(direction: RouteDirectionType) {
        _routeDirection.value = direction
    }

    fun updateRouteSpeed(speed: Float) {
        _routeSpeed.value = speed

        // 更新航线参数后，需要更新 mission
        currentMission?.let {
            it.config.globalTransitionalSpeed = speed
        }
    }

    // 目标物体与相机的距离
    fun updateRouteToSubjectDistance(distance: Float) {
        _routeToSubjectDistance.value = distance
    }

    fun updateSafeTakeOffHeight(height: Float) {
        _safeTakeOffHeight.value = height
        // 更新航线参数后，需要更新 mission
        currentMission?.let {
            it.config.takeOffSecurityHeight = height
        }
    }

    fun updateSubjectToObjectDistance(distance: Double) {
        _subjectToObjectDistance.value = distance
    }

    fun updateUpSpeed(upSpeed: Float) {
        _upSpeed.value = upSpeed
        // 更新航线参数后，需要更新 mission
        currentMission?.let {
            (it.route as BevelRoute).upSpeed = upSpeed
        }
    }

    /**
     * Progress goes to onProgress, while every stage change, including UPLOADING, is reported
     * through onComplete. It fails early without controllers, heartbeat info or a mission, or when
     * conversion yields no items.
     */
    suspend fun uploadMission(
        onProgress: (BevelUploadStage) -> Unit,
        onComplete: (BevelUploadStage) -> Unit
    ) {
        if (missionController == null) {
            Log2.error("heartBeatController or missionController is null", TAG)
            onComplete(BevelUploadStage.UPLOAD_FAILED)
            return
        }
        if (heartBeatController?.vehicleInfo == null || currentMission == null || parameterController == null) {
            Log2.error("heartBeatController or missionController is null", TAG)
            onComplete(BevelUploadStage.UPLOAD_FAILED)
            return
        }

        val vehicleType = heartBeatController!!.vehicleInfo.vehicleType
        val autoPilotType = heartBeatController!!.vehicleInfo.autopilotType

        val missionItems = currentMission!!.toMavlinkMissionItems(
            autoPilotType,
            vehicleType,
            supportCameraProtocol()
        )
        Log2.debug("missionItems size: ${missionItems.size}", TAG)

        if (missionItems.isEmpty()) {
            onComplete(BevelUploadStage.UPLOAD_FAILED)
            return
        }
        onComplete(BevelUploadStage.UPLOADING)

        // Only an accepted result continues. A cancelled operation is reported as a timeout, and
        // any other result as a failure.
        val uploadMissionResult = missionController!!.uploadMission(
            missionType = MissionType.getEntryFromValueOrNull(MissionType.MISSION.ordinal.toUInt())!!,
            missionItems = missionItems,
            onProgress = onProgress
        )
        when (uploadMissionResult) {
            MavMissionResult.MAV_MISSION_ACCEPTED -> {
                // After acceptance the climb speed, and below it the descent speed, are validated
                // against the flight controller, each scaled by 100.
                parameterController?.isWpnavSpeedUpValid((currentMission?.route as BevelRoute).upSpeed * 100)
            }

            MavMissionResult.MAV_MISSION_OPERATION_CANCELLED -> {
                onComplete(BevelUploadStage.UPLOAD_TIMEOUT)
                return
            }

            else -> {
                onComplete(BevelUploadStage.UPLOAD_FAILED)
                return
            }
        }

        parameterController?.isWpnavSpeedDnValid((currentMission?.route as BevelRoute).downSpeed * 100)

        onComplete(BevelUploadStage.UPLOAD_SUCCESS)

    }

    /**
     * Number of images in IMG_PATH, or 0 when the API or its data is missing.
     */
    private suspend fun getPhotoCount(): Int {
        val fileCountResult: CameraFileCountResult? = cameraFileApi?.getFileCount(
            mediaType = MediaType.entries[IMG_TYPE],
            dir = IMG_PATH
        )
        return fileCountResult?.data?.count ?: 0
    }

    private suspend fun getThrottleFailSafeMode(): ThrottleFailSafeMode {
        return parameterController?.getThrottleFailsafeAction() ?: ThrottleFailSafeMode.RTL
    }

    /**
     * 获取远程图片的URL
     */

    private suspend fun getRemoteImgPath(): String? {
        val photoCount = getPhotoCount()
        Log2.debug("请求照片url cameraFileApi: $cameraFileApi", TAG)
        val mediaListResult = cameraFileApi?.getMediaList(
            mediaType = MediaType.entries[IMG_TYPE],
            dir = IMG_PATH,
            nums = photoCount
        )
        val mediaListData: CameraMediaListData? = mediaListResult?.data
        Log2.debug("requestAllFiles: $mediaListData", TAG)
        if (mediaListData?.mediaType == MediaType.PHOTO.ordinal) {
            return mediaListData.list.lastOrNull()?.url
        }
        return null
    }

    companion object {
        /**
         * Index into MediaType.entries used for both the count and the list request.
         */
        const val IMG_TYPE = 0
        const val IMG_PATH = "101SIYI_IMG"
        const val ORIGINAL_IMG = "original.jpg"
        const val BEVEL_IMG = "bevel-img"
        const val TAG = "BevelRouteViewModel"
    }
}
