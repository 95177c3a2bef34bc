/*
 * Turns the editor's corridor items into a corridor mission and publishes its survey figures as
 * state flows. updateMissionLines builds the lines through Corridor.createCorridorLines on
 * Dispatchers.Default and converts each line into a list of MissionWayPoint with gimbal, yaw and
 * photo actions. The result is written into the mission's CorridorRoute, and the drawable geometry
 * goes out on _corridorLines. The height and side-lap setters change the mission first and then
 * call updateMissionItems. currentMission must be set before any rebuild can take place.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction
import biz.selrevio.pilot.bu.flight.airroute.map.utils.Corridor
import biz.selrevio.pilot.bu.flight.airroute.map.utils.CorridorLineData
import biz.selrevio.pilot.bu.flight.airroute.map.utils.Grid
import biz.selrevio.pilot.bu.flight.airroute.model.CorridorItem
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode
import com.reebot.unigcs.R
import geo.GeoUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mavlink.MavCmd
import mavlink.MavlinkTarget

/**
 * View model of the corridor route editor: builds the route lines and waypoints from the
 * corridor and publishes the derived survey figures.
 */
class CorridorViewModel(
    val application: Context,
) : ViewModel() {

    /**
     * Used as a divisor for the trigger interval in equal-time mode and for the expected time, so
     * it has to be non-zero for those results to be finite.
     */
    private var _routeSpeed: MutableStateFlow<Float>

    private var _distance = MutableStateFlow(0f)

    /**
     * Set from the distance and the speed with a 0.8 factor, for example 800 / 10 / 0.8 = 100
     * seconds.
     */
    private var _expectTime = MutableStateFlow(0)//单位:秒

    private var _pointCount = MutableStateFlow(0) // 航点数量
    private var _photoCount = MutableStateFlow(0) // 拍照数量

    private var _surveyArea = MutableStateFlow(0f) // 作业面积

    private val routHeightMin: StateFlow<Int>

    /**
     * Holds one inner list per flight line, in line order; each rebuild clears it and fills it
     * again.
     */
    private val missionItems = CopyOnWriteArrayList<List<MissionWayPoint>>()
    private val heightMode: StateFlow<Int>
    val singleRoute: StateFlow<Boolean>
    /**
     * Holds the most recent rebuild, so that the next rebuild can cancel it and wait for it to
     * finish.
     */
    private var corridorJob: Job? = null

    // 走廊拍照模式：定距/定时
    private val _takePhotoMode = MutableStateFlow(TakePhotoMode.EQUIDISTANT_INTERVAL)


    /**
     * The ordered corridor centre points; they feed line generation and the area calculation.
     */
    private val corridorList = CopyOnWriteArrayList<CorridorItem>()

    private var _sideLap: MutableStateFlow<Float>


    /**
     * While this is null no rebuild runs; its route is cast to CorridorRoute, so a route of any
     * other type throws ClassCastException.
     */
    var currentMission: Mission2? = null

    /**
     * Has no replay, so only collectors already subscribed see an emission; null means the
     * waypoint limit was exceeded.
     */
    private var _corridorLines = MutableSharedFlow<CorridorLineData?>()

    /**
     * callback gets false when the waypoint limit is exceeded and true on success; it is never
     * called on an early return or after cancellation. reDraw only decides whether the map
     * geometry is emitted.
     */
    private fun updateMissionLines(
        lineMargin: Float,
        pictureDistance: Float,
        reDraw: Boolean = true,
        callback: ((isSuccess: Boolean) -> Unit)? = null
    ) {
        // Returns without invoking callback.
        if (currentMission == null) return
        val previousJob = corridorJob
        previousJob?.cancel()
        corridorJob = viewModelScope.launch(Dispatchers.Default) {
            // Joining the cancelled job first means two rebuilds never clear and fill missionItems
            // at the same time.
            previousJob?.join()
            val data = Corridor.createCorridorLines(
                corridorList,
                lineMargin,
                pictureDistance,
                segmentDistance.value.toInt(),
                includeCenter.value,
                leftExpansionDistance.value.toInt(),
                rightExpansionDistance.value.toInt(),
                singleRoute.value,
            )
            val lines = data.lines
            // With no lines, the earlier missionItems and figures stay as they were and callback
            // is not called.
            if (lines.isEmpty()) return@launch
            val operateLineStringList = mutableListOf<List<LatLng>>()
            missionItems.clear()
            // Declared outside the line loop, so the heading is taken once from the first two
            // points of the first line and reused on every line.
            var yaw: Float? = null
            lines.forEach { line ->
                val items = mutableListOf<MissionWayPoint>()
                // M-tagged points are dropped; the remaining points serve both as waypoints and as
                // map geometry.
                val operateLine =
                    line.filterNot { it.tag == Corridor.TagType.M.value }
                        .toCollection(mutableListOf())
                operateLineStringList.add(operateLine)
                operateLine.forEachIndexed { j, latLng ->
                    val cur = j + 1
                    val missionWayPoint = MissionWayPoint(
                        cur,
                        latLng.latitude,
                        latLng.longitude,
                        height = currentMission!!.route.coordinateSysParam.globalHeight
                    )
                    // 为航线第一个坐标添加云台调整
                    if (j == 0) {
                        // Only the first point of each line gets the mount control, with param1
                        // -90.
                        missionWayPoint.actions.add(
                            WayPointAction(
                                command = MavCmd.DO_MOUNT_CONTROL.value,
                                param1 = -90f,
                                param7 = MavlinkTarget.MAVLINK_TARGETING.value.toFloat(),
                            )
                        )
                    }
                    when (_takePhotoMode.value) {
                        // 定距模式
                        TakePhotoMode.EQUIDISTANT_INTERVAL -> {
                            // E-tagged points set the trigger distance to 0 with param3 0; all
                            // other points use pictureDistance with param3 1.
                            val photoAction = WayPointAction(
                                command = MavCmd.DO_SET_CAM_TRIGG_DIST.value,
                                param1 = if (latLng.tag == Corridor.TagType.E.value) 0f else pictureDistance,
                                time = 0f,
                                param3 = if (latLng.tag == Corridor.TagType.E.value) 0f else 1f,
                                param4 = 0f,
                            )
                            // A yaw action is added only when heading lock is on and the line has
                            // at least two points.
                            if (headingLock.value && operateLine.size > 1) {
                                if (yaw == null) yaw =
                                    GeoUtils.bearing(operateLine[0], operateLine[1]).toFloat()
                                missionWayPoint.actions.add(
                                    WayPointAction(
                                        command = MavCmd.CONDITION_YAW.value,
                                        param1 = yaw!!
                                    )
                                )
                            }
                            missionWayPoint.actions.add(photoAction)
                            // 每条航线最后一个拍照点，重复一次拍照
                            if (j == operateLine.lastIndex)
                                // Adds the same action object a second time on the last point.
                                missionWayPoint.actions.add(photoAction)
                            items.add(missionWayPoint)
                        }
                        // 定时模式
                        TakePhotoMode.EQUAL_TIME_INTERVAL -> {
                            val photoAction = when {
                                // The trigger interval is the time needed to fly one picture
                                // spacing, for example 20 / 10 = 2.
                                latLng.tag == Corridor.TagType.S.value -> WayPointAction(
                                    command = MavCmd.IMAGE_START_CAPTURE.value,
                                    param1 = 0f,
                                    time = pictureDistance / _routeSpeed.value,
                                    param3 = 0f,
                                    param4 = 0f,
                                )

                                latLng.tag == Corridor.TagType.E.value -> WayPointAction(
                                    command = MavCmd.IMAGE_STOP_CAPTURE.value,
                                    param1 = 0f
                                )

                                else -> null
                            }
                            if (headingLock.value && operateLine.size > 1) {
                                if (yaw == null) yaw =
                                    GeoUtils.bearing(operateLine[0], operateLine[1]).toFloat()
                                missionWayPoint.actions.add(
                                    WayPointAction(
                                        command = MavCmd.CONDITION_YAW.value,
                                        param1 = yaw!!
                                    )
                                )
                            }
                            // Points that are neither S nor E get no photo action but are still
                            // added as waypoints.
                            photoAction?.let { missionWayPoint.actions.add(it) }
                            // 每条航线最后一个拍照点
                            if (j == operateLine.lastIndex)
                                photoAction?.let { missionWayPoint.actions.add(it) }
                            items.add(missionWayPoint)
                        }

                        else -> {}
                    }
                }
                missionItems.add(items)
            }

            // At this point missionItems has already been replaced, but the mission's route keeps
            // its previous items.
            if (missionItems.flatten().size > maxItems) {
                _corridorLines.emit(null)
                callback?.invoke(false)
                return@launch
            }
            currentMission?.let { mission ->
                (mission.route as CorridorRoute).items = CopyOnWriteArrayList(missionItems)
                (mission.route as CorridorRoute).setBlockPositionList(data.blockPositionList)
            }
            updateDistance()
            // 航点作业时间
            _expectTime.value = round(_distance.value / _routeSpeed.value / 0.8).toInt()
            // 航点数量
            _pointCount.value = missionItems.flatten().size
            // 拍照数量
            val totalPhotos = lines.flatten().count { it.tag == Grid.TagType.M.value }
            _photoCount.value = when (_takePhotoMode.value) {
                TakePhotoMode.EQUIDISTANT_INTERVAL -> totalPhotos
                else -> {
                    (totalPhotos * 1.2).toInt()
                }
            }
            //作业面积
            var surveyArea = 0.0
            val coords = corridorList.map { it.position }
            for (i in coords.indices) {
                if (i + 1 < coords.size) {
                    // Truncates each segment to 0.1 m, for example 123.47 → 1234 → 123.4.
                    val segmentDistance = (GeoUtils.distance(coords[i], coords[i + 1]) * 10).toInt() / 10.0f
                    // The area adds up segment length times the total corridor width, for example
                    // 123.4 × (30 + 30) = 7404.
                    surveyArea += segmentDistance * (leftExpansionDistance.value + rightExpansionDistance.value)
                }
            }
            _surveyArea.value = surveyArea.toFloat()
            // Geometry is emitted only while the route tab is selected and reDraw is true.
            if (selectedTabType.value == CorridorSettingType.ROUTE && reDraw) {
                // 刷新地图线
                val sendData = CorridorLineData(operateLineStringList, data.blockPositionList)
                _corridorLines.emit(sendData)
            }
            callback?.invoke(true)
        }
    }

    fun updateRouteHeight(height: Float) {
        // The minimum height applies only to single-route corridors whose height mode is not ASL;
        // a lower value shows the minimum and changes nothing.
        if (singleRoute.value && heightMode.value != HeightMode.ASL.ordinal && height < routHeightMin.value) {
            Toast.makeText(
                application,
                "${application.getString(R.string.corridor_min_height)}${routHeightMin.value}",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        this@CorridorViewModel.viewModelScope.launch {
            // The height is written into the mission's global height, which every rebuilt waypoint
            // reads.
            currentMission?.route?.coordinateSysParam?.globalHeight = height
            updateMissionItems(true)
        }
    }

    /**
     * Stores side lap on the route and in the flow, then rebuilds.
     */
    fun updateSideLap(sideLap: Float) {
        currentMission?.let { mission ->
            (mission.route as CorridorRoute).setSideLap(sideLap)
        }
        _sideLap.value = sideLap
        updateMissionItems(true)
    }

    /**
     * Delegates entirely to resetMission.
     */
    fun abandonMission() {
        resetMission()
    }
}
