/*
 * Holds the waypoint route being edited on a map and exposes it to the UI as StateFlows. Map
 * marker callbacks (add, click, drag start and end, remove, clean) change an internal LinkedList
 * of MissionWayPoint, renumber seq to index + 1, and adjust running distance and time totals one
 * segment at a time instead of recomputing them. currentMission is a newly created Mission2 or a
 * deep copy of a loaded one, and each global setter writes both into it and into its flow.
 * Collectors started in init push changes of global height and speed into every waypoint flagged
 * to follow them. The selection is kept as an index plus a copy of the waypoint, so each change to
 * a list element has to be published to the flow again. createMission or loadMission must run
 * before onMarkerAdded, which dereferences currentMission with !!.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointAction
import biz.selrevio.pilot.bu.flight.airroute.domain.WayPointRoute
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.util.isLoiterMavCmd
import biz.selrevio.pilot.preferences.AppPreferences
import app.log.Log2
import maps.GeoUtils
import maps.Marker2
import mavlink.MavCmd
import app.logfile.SpeedUnit
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Speed unit and login token come from the preferences, persistence and the maximum route speed
 * come from the repository, and analytics events go out through the event handle.
 */
class WayPointViewModel(
    private val userPreferencesRepository: AppPreferences,
    private val airRouteRepository: AirRouteRepository,
    private val eventReportHandle: EventReportHandle
) : ViewModel() {

    /**
     * -1 means nothing is selected: nextWayPoint and previousWayPoint then select the first point.
     * onMarkerClean sets -1, while createMission, cancelMission and loadMission set 0.
     */
    private var selectedMissionIndex: Int = -1
    /**
     * Holds a copy of the selected waypoint, not the list element itself, so every edit to the
     * element must be copied in again to reach observers.
     */
    private val _selectedMissionItemFlow = MutableStateFlow<MissionWayPoint?> (null)
    val selectedMissionItemState = _selectedMissionItemFlow.asStateFlow()
    /**
     * Flight order is list order, and seq is index + 1 after each renumbering. onMarkerDragEnd
     * relies on that match to find the selected point.
     */
    private val missionItems = LinkedList<MissionWayPoint>()
    /**
     * Updated after each add, remove, clean, load or reset, never by the per-waypoint setters.
     */
    private val missionItemCountFlow = MutableStateFlow(0)
    val missionItemCountState = missionItemCountFlow.asStateFlow()
    /**
     * Null until createMission or loadMission runs and again after cancelMission. The global
     * setters only write into it when it is non-null.
     */
    var currentMission: Mission2? = null
        private set
    private val missionNameFlow = MutableStateFlow("")
    val missionNameState = missionNameFlow.asStateFlow()

    //全局配置相关的状态
    private var _takeOffSecurityHeight = MutableStateFlow(0f)
    val takeOffSecurityHeightState = _takeOffSecurityHeight.asStateFlow()
    private var _globalHeight = MutableStateFlow(0f)
    val globalHeight = _globalHeight.asStateFlow()
    private var _globalTransitionalSpeed = MutableStateFlow(0f)
    val globalTransitionalSpeed = _globalTransitionalSpeed.asStateFlow()
    private var _followTerrain = MutableStateFlow(false)
    val followTerrain = _followTerrain.asStateFlow()
    /**
     * Holds a HeightMode ordinal as a plain Int.
     */
    private var _heightMode = MutableStateFlow(0)
    val heightMode = _heightMode.asStateFlow()
    private var _localDemPaths = MutableStateFlow(emptyList<String>())
    val localDemPaths = _localDemPaths.asStateFlow()
    private var _finishAction = MutableStateFlow(MissionFinishAction.RETURN_TO_HOME)
    val finishActionState = _finishAction.asStateFlow()
    private var _speedUnitFlow = MutableStateFlow(SpeedUnit.MS)
    /**
     * Mirrors the preference through the first collector in init.
     */
    val speedUnitFlow by lazy { _speedUnitFlow.asStateFlow() }

    /**
     * 飞行总距离(m)
     */
    private var _distance =  MutableStateFlow(0f)
    /**
     * Each segment is rounded to 0.1 m before it is added, and updateDistance rounds the new sum
     * again, so this total can differ from the one saveMission computes from unrounded segments.
     */
    val distance = _distance.asStateFlow()

    /**
     * 飞行总时长(s)
     */
    private var _expectTime = MutableStateFlow(0)
    /**
     * Seconds. The incremental paths truncate each segment's distance/speed with toInt before
     * adding it, while updateDuration truncates only the final sum.
     */
    val expectTime = _expectTime.asStateFlow()


    /**
     * Recounted in full by updatePhotoCount from the capture actions of all waypoints.
     */
    private var _photoCount = MutableStateFlow(0)
    val photoCount = _photoCount.asStateFlow()

    /**
     * Set by setMyLocation. createMission copies it into the new route's home position.
     */
    private var currentLocation: LatLng? = null


    /**
     * Starts three child coroutines in viewModelScope that live until the ViewModel is cleared. A
     * StateFlow re-emits only when its value changes, so these collectors react to real changes of
     * the global values. Setting the same value again does nothing, which is why enabling a follow
     * flag applies the global value directly.
     */
    init {
        Log2.debug("init WayPointViewModel", TAG)
        viewModelScope.launch {
            // 并发启动所有观察者协程
            launch {
                // 同步用户设置的速度单位
                userPreferencesRepository.speedUnit.collect { _speedUnitFlow.value = it }
            }
            // loadMission adds the route items before it sets the mission's global height, so this
            // collector writes that height into every loaded waypoint whose follow-height flag is
            // set. cancelMission and createMission clear the list before they reset the height, so
            // their reset reaches no waypoint.
            launch {
                // 全局高度变化时,更新跟随航线高度的航点
                _globalHeight.collect { height ->
                    missionItems.filter { it.enableFollowRouteHeight }.forEach { it.height = height }
                    // Needed because the selected value is a separate copy that the loop above
                    // does not touch.
                    _selectedMissionItemFlow.update { selected ->
                        if (selected != null && selected.enableFollowRouteHeight) selected.copy(height = height) else selected
                    }
                }
            }
            // Same pattern as the height collector, for speed and the follow-speed flag.
            launch {
                // 全局转场速度变化时,更新跟随航线速度的航点
                _globalTransitionalSpeed.collect { speed ->
                    missionItems.filter { it.enableFollowRouteSpeed }.forEach { it.speed = speed }
                    _selectedMissionItemFlow.update { selected ->
                        if (selected != null && selected.enableFollowRouteSpeed) selected.copy(speed = speed) else selected
                    }
                }
            }

        }
    }

    /**
     * 生成默认的任务名称
     */
    private fun createMissionName(): String {
        // Formats the current time as yyyyMMdd_HH_mm_ss in the default locale, so two missions
        // created within the same second get the same name.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault())
        return dateFormat.format(Date())
    }

    /**
     * 获取动作类型名称用于埋点
     */
    private fun getActionTypeName(command: Int): String {
        // Maps a command id to the label used in analytics. Both capture commands map to
        // TAKE_PICTURE, the same pair updatePhotoCount counts, and every other id maps to UNKNOWN.
        return when (command) {
            MavCmd.NAV_LOITER_TIME.value.toInt() -> "LOITER_TIME"
            MavCmd.IMAGE_START_CAPTURE.value.toInt(), MavCmd.DO_DIGICAM_CONTROL.value.toInt() -> "TAKE_PICTURE"
            MavCmd.VIDEO_START_CAPTURE.value.toInt() -> "START_RECORD"
            MavCmd.VIDEO_STOP_CAPTURE.value.toInt() -> "STOP_RECORD"
            MavCmd.DO_JUMP.value.toInt() -> "JUMP"
            MavCmd.NAV_LOITER_TO_ALT.value.toInt() -> "LOITER_TO_ALT"  //巡航到某一高度
            MavCmd.NAV_LAND.value.toInt() -> "LAND"
            else -> "UNKNOWN"
        }
    }

    /**
     * Converts the unsigned command with toInt and reuses the Int mapping.
     */
    private fun getActionTypeName(command: UInt): String = getActionTypeName(command.toInt())

    private fun updateDistance(distance: Float) {
        // Math.round on a Float returns an Int, and dividing by 10.0f turns it back into a Float
        // with one decimal. For example, 1234.56 becomes 12345.6, rounds to 12346 and ends as
        // 1234.6.
        val newDistance: Float = (Math.round(distance * 10) / 10.0f)
        _distance.update { newDistance }
    }

    /**
     * 根据航点间距离、速度和悬停时间计算飞行总时长
     */
    private fun updateDuration(missionItems: List<MissionWayPoint>) {
        // Recomputes the time from scratch. It sums distance/speed for each segment plus param1 of
        // the first loiter action on the segment's start point, then truncates once. Two segments
        // of 10.6 s give 21 s here, but 10 + 10 = 20 s on the incremental paths. A loiter on the
        // last waypoint is not added, because only points with a successor enter the branch.
        var second = 0f
        missionItems.mapIndexed { index, missionItem ->
            val nextMissionWayPoint = missionItems.getOrNull(index + 1)
            if (nextMissionWayPoint != null) {
                val mineLatLng = LatLng(missionItem.latitude, missionItem.longitude)
                val nextLatLng =
                    LatLng(nextMissionWayPoint.latitude, nextMissionWayPoint.longitude)
                val distance = GeoUtils.distanceBetween(mineLatLng,  nextLatLng)
                // A zero speed adds no time instead of dividing by zero.
                second += if (missionItem.speed == 0f) 0f else distance / missionItem.speed
                //计算完之后获取动作进行累加悬停时间
                missionItem.actions.firstOrNull { action ->
                    isLoiterMavCmd(action.command)
                }?.let { action ->
                    second += action.param1
                }
            }
        }
        _expectTime.update { second.toInt() }
    }

    /**
     * Counts each capture action, so a waypoint with two capture actions adds 2. An empty list
     * gives 0.
     */
    private fun updatePhotoCount() {
        var count = 0
        for (wayPoint in missionItems) {
            for (action in wayPoint.actions) {
                if (action.command.toInt() == MavCmd.IMAGE_START_CAPTURE.value.toInt() ||
                    action.command.toInt() == MavCmd.DO_DIGICAM_CONTROL.value.toInt()) {
                    count++
                }
            }
        }
        _photoCount.update { count }
    }

    /**
     * Adds (sign 1) or subtracts (sign -1) the segment from the point at index from to the next
     * one, with the same rounding and truncation as the running totals.
     */
    private fun applySegment(from: Int, sign: Int) {
        // Requires from + 1 < missionItems.size; otherwise the indexing throws.
        val latLng1 = LatLng(missionItems[from].latitude, missionItems[from].longitude)
        val latLng2 = LatLng(missionItems[from + 1].latitude, missionItems[from + 1].longitude)
        val distance: Float = GeoUtils.distanceBetween(latLng1, latLng2)
        // The segment is rounded to 0.1 m exactly as the other paths do it. Subtracting and later
        // adding the same segment therefore cancels out.
        updateDistance(_distance.value + sign * (Math.round(distance * 10) / 10.0f))
        val time = if (missionItems[from].speed == 0f) 0f else (distance / missionItems[from].speed)
        // The time is truncated per segment before the sign is applied, matching the drag and
        // remove paths so that their subtractions undo these additions exactly.
        _expectTime.update { it + sign * time.toInt() }
    }

    /**
     * Drops the mission and all waypoints and resets the totals and globals to their defaults.
     * Follow terrain and the DEM paths keep their current values.
     */
    fun cancelMission() {
        missionNameFlow.update { "" }

        missionItems.clear()
        missionItems.clear()
        missionItemCountFlow.update { 0 }
        selectedMissionIndex = 0
        _selectedMissionItemFlow.update { null }

        currentMission = null
        _globalHeight.update { 0f }
        _globalTransitionalSpeed.update { 0f }
        // currentMission is already null here, so only the height-mode flow changes.
        updateHeightMode(HeightMode.ALT.ordinal)
        _takeOffSecurityHeight.update { 0f }
        _finishAction.update { MissionFinishAction.RETURN_TO_HOME }

        _distance.update { 0f }
        _expectTime.update { 0 }
        _expectTime.update { 0 }
        // With the list empty this sets the photo count to 0.
        updatePhotoCount()

    }

    /**
     * Starts an empty WayPointRoute mission named after the current time. The global flows are
     * read back from the new mission's defaults so that the UI shows what will be saved.
     */
    fun createMission() {
        val missionName = createMissionName()
        missionNameFlow.update { missionName }
        missionItems.clear()

        missionItems.clear()
        missionItemCountFlow.update { 0 }
        selectedMissionIndex = 0
        _selectedMissionItemFlow.update { null }
        val mission = Mission2(name = missionName, route = WayPointRoute())
        currentMission = mission
        // The home position is filled only if setMyLocation has run before.
        currentLocation?.let {
            mission.route.homeLat = it.latitude
            mission.route.homeLng = it.longitude
        }
        _globalHeight.update { mission.route.coordinateSysParam.globalHeight }
        _globalTransitionalSpeed.update { mission.config.globalTransitionalSpeed }
        _followTerrain.update { false }
        _localDemPaths.update { emptyList() }
        _heightMode.update { mission.route.coordinateSysParam.heightMode }
        _takeOffSecurityHeight.update { mission.config.takeOffSecurityHeight }
        // The finish action is stored as an Int in the config and turned back into the enum here.
        _finishAction.update { MissionFinishAction.fromInt(mission.config.finishAction) }
    }

    /**
     * 获取指定航点中悬停动作的半径参数
     * @param waypointIndex 航点索引
     * @return 悬停半径(m),无悬停动作或半径为0时返回null
     */
    fun getLoiterRadiusForWaypointIndex(waypointIndex: Int): Float? {
        // An out-of-range index returns null without touching the list.
        if (waypointIndex < 0 || waypointIndex >= missionItems.size) {
            return null
        }

        // Only the first loiter action counts, and its param2 is read as the radius, so a radius
        // of exactly 0 also yields null.
        val loiterAction = missionItems.get(waypointIndex).actions.firstOrNull { action ->
            isLoiterMavCmd(action.command)
        }

        return if (loiterAction != null && loiterAction.param2 != 0.0f) {
            loiterAction.param2
        } else {
            null
        }
    }

    fun getRouteSpeedMax(): Float {
        return airRouteRepository.getRouteSpeedMax()
    }

    /**
     * Works on a deep copy, so edits stay out of the caller's mission until saveMission. The
     * totals are added onto the current _distance and _expectTime values, and the first waypoint
     * is selected when one exists.
     */
    fun loadMission(mission: Mission2) {
        Log2.debug("loadMission: $mission",TAG)
        val temp: Mission2 = mission.deepCopy()
        currentMission = temp
        missionNameFlow.value = (temp.name)
        missionItems.clear()
        // The route must be a WayPointRoute, or the cast throws ClassCastException.
        missionItems.addAll((currentMission!!.route as WayPointRoute).items)
        missionItemCountFlow.update { (currentMission!!.route as WayPointRoute).items.size }

        selectedMissionIndex = 0
        if (missionItems.size > 0) {
            _selectedMissionItemFlow.update { missionItems.get(0).copy() }
        } else {
            _selectedMissionItemFlow.update { null }
        }


        _globalHeight.update { currentMission!!.route.coordinateSysParam.globalHeight }
        _globalTransitionalSpeed.update { currentMission!!.config.globalTransitionalSpeed }


        // 相对地面高度模式的航线以跟随地形方式显示
        if (currentMission!!.route.coordinateSysParam.heightMode == HeightMode.AGL.ordinal) {
            _followTerrain.update { true }
        } else {
            _heightMode.update { currentMission!!.route.coordinateSysParam.heightMode }
            _followTerrain.update { false }
        }
        _localDemPaths.update { currentMission!!.route.coordinateSysParam.localDEMPaths }
        _takeOffSecurityHeight.update { currentMission!!.config.takeOffSecurityHeight }
        _finishAction.update { MissionFinishAction.fromInt(currentMission!!.config.finishAction) }

        // end = size - 1, so 0..<end visits each segment once. An empty list gives end = -1 and a
        // single point gives 0, and neither runs the loop.
        val end = missionItems.size - 1
        for (i in 0..<end) {
            val latLng1 = LatLng(missionItems[i].latitude, missionItems[i].longitude)
            val latLng2 = LatLng(missionItems[i + 1].latitude, missionItems[i + 1].longitude)

            val distance: Float = GeoUtils.distanceBetween(latLng1, latLng2)
            updateDistance(
                _distance.value + Math.round(distance * 10) / 10.0f
            )

            // The time for a segment uses the speed of its start point and is truncated before it
            // is added.
            val expectTime = if (missionItems[i].speed == 0f) 0f else (distance / missionItems[i].speed)
            val totalTime = _expectTime.value + expectTime.toInt()
            _expectTime.update { totalTime }
        }

        updatePhotoCount()
    }

    /**
     * 切换到下一个航点
     * @return 当前选中的航点索引
     */
    fun nextWayPoint(): Int {
        // With nothing selected the first point is chosen, so the list must not be empty. At the
        // last index the selection stays put, and the same index is returned.
        if (selectedMissionIndex == -1) {
            //如果是-1,表明默认选中第一个航点
            _selectedMissionItemFlow.update { missionItems[0].copy() }
            selectedMissionIndex = 0
        } else {
            //如果是有选中航点，尝试前往下一个航点
            val tryIndex: Int = selectedMissionIndex + 1
            if (tryIndex < missionItems.size) {
                selectedMissionIndex++
                _selectedMissionItemFlow.update { missionItems[selectedMissionIndex].copy() }
            }
        }
        return selectedMissionIndex
    }

    /**
     * index is the 0-based insertion position and must lie in 0..size. The new point takes the
     * mission's global speed and height and seq index + 1, and it becomes the selection. For A,B,C
     * with X inserted at 1: A→B is subtracted, X is inserted, A→X and X→B are added, and B and C
     * are renumbered to 3 and 4.
     */
    fun onMarkerAdded(marker: Marker2, index: UShort = 0.toUShort()) {
        Log2.debug("onMarkerAdded: $index", TAG)
        //创建新的航点
        val index = index.toInt()
        val missionId = index + 1
        val mavLatitude: Double = marker.position.latitude
        val mavLongitude: Double = marker.position.longitude
        val mavSpeed = currentMission!!.config.globalTransitionalSpeed
        val globalHeight = currentMission!!.route.coordinateSysParam.globalHeight
        //高度赋值为航线的默认高度
        val missionWayPoint =
            MissionWayPoint(missionId, mavLatitude, mavLongitude, mavSpeed, globalHeight)

        // The first point of an empty route is also selected here. The common path at the end
        // selects it again.
        if (_selectedMissionItemFlow.value == null && missionItems.size == 0) {
            //没有航点时选中第一个航点
            _selectedMissionItemFlow.update { missionWayPoint.deepCopy() as MissionWayPoint }
            selectedMissionIndex = 0
        }
        // Appending adds only one segment, from the old last point to the new one.
        if (index == missionItems.size) {
            //如果添加在末尾，还需要更新统计信息（航线总距离、总时间）
            missionItems.add(missionWayPoint)
            //第一个航点没有前一个点,无法计算距离
            if (index > 0) {
                // The time uses the previous point's speed, because a segment's speed belongs to
                // its start point.
                val latLng1 = LatLng(missionItems[index - 1].latitude, missionItems[index - 1].longitude)
                val latLng2 = LatLng(missionItems[index].latitude, missionItems[index].longitude)
                val distance: Float = GeoUtils.distanceBetween(latLng1, latLng2)
                updateDistance(
                    _distance.value + Math.round(distance * 10) / 10.0f
                )

                // Time is distance/speed,where speed is meters/second
                val newExpectTime = (if (missionItems[index - 1].speed == 0f) 0f else (distance / missionItems[index - 1].speed))
                val totalTime = _expectTime.value + newExpectTime.toInt()
                _expectTime.update { totalTime }
            }
        } else {
            // Replaces the segment that crossed the insertion position with the two segments
            // around the new point. At index 0 there is no earlier segment, so only the segment
            // from the new point to the old first point is added.
            if (index > 0) applySegment(index - 1, -1)
            missionItems.add(index, missionWayPoint)
            if (index > 0) applySegment(index - 1, 1)
            applySegment(index, 1)
            if (index <= selectedMissionIndex) {
                //如果添加在当前选中航点之前，选中航点的索引需要后移
                selectedMissionIndex += 1
            }
            // Starts at missionId, which is the first position after the new point, because the
            // new point already carries seq index + 1.
            for (i in missionId..<missionItems.size) {
                missionItems[i].seq = i + 1
            }
        }
        missionItemCountFlow.update { missionItems.size }
        //选中新添加的航点
        val mission = currentMission

        // Hands the edited list back to the route's items.
        mission?.let { (it.route as WayPointRoute).items = missionItems }
        selectedMissionIndex = index
        _selectedMissionItemFlow.update { missionWayPoint.copy() }
    }

    /**
     * Clears the waypoints and totals and sets the selection to -1. currentMission and the global
     * settings are left as they are.
     */
    fun onMarkerClean() {
        missionItems.clear()
        missionItemCountFlow.update { missionItems.size }
        _selectedMissionItemFlow.update { null }
        selectedMissionIndex = -1
        _distance.update { 0f }
        _expectTime.update { 0 }
        updatePhotoCount()
    }

    /**
     * Ignores index and finds the waypoint by position instead. The first point within
     * COORDINATE_TOLERANCE degrees on both latitude and longitude is selected. If nothing matches,
     * the selection is unchanged.
     */
    fun onMarkerClicked(marker: Marker2, index: Int) {
        Log2.debug("onMarkerClicked: $index",TAG)
        val mavLatitude = marker.position.latitude
        val mavLongitude = marker.position.longitude

        for (i in 0 until missionItems.size) {
            val mine = missionItems[i]
            val latDiff = abs(mine.latitude - mavLatitude)
            val lngDiff = abs(mine.longitude - mavLongitude)
            // Both differences must be strictly below the tolerance. For example, a latitude
            // difference of 0.00005 matches, but 0.0001 does not.
            val isWithinRange: Boolean = ((latDiff < COORDINATE_TOLERANCE) && (lngDiff < COORDINATE_TOLERANCE))
            if (isWithinRange) {
                Log2.debug(
                    "${mine.latitude} - $mavLatitude = latDiff: $latDiff, \n " +
                            "${mine.longitude} - $mavLongitude = lngDiff:$lngDiff",
                    TAG
                )
                Log2.debug("found marker(${marker.position}) in list, index: $i", TAG)
                selectedMissionIndex = i
                _selectedMissionItemFlow.update { mine.copy() }
                return
            }
        }
    }

    /**
     * The second half of a drag. onMarkerDragStart removed this point's segments while the old
     * coordinates were still in place. This method writes the new coordinates and adds the new
     * segments, so the two calls must come in pairs for the same index.
     */
    fun onMarkerDragEnd(marker: Marker2, index: UShort = 0.toUShort()) {
        val index = index.toInt()
        val mine = missionItems[index]
        val mavLatitude: Double = marker.position.latitude
        val mavLongitude: Double = marker.position.longitude
        Log2.debug(
            "onMarkerDragEnd: $index" +
                    ", missionItem: ${mine}" +
                    ", lat: $mavLatitude, lon: $mavLongitude",
            TAG
        )
        mine.latitude = mavLatitude
        mine.longitude = mavLongitude


        // Finds the selection through seq == index + 1, which holds because every structural edit
        // renumbers the points.
        if (_selectedMissionItemFlow.value?.seq == index + 1) {
            Log2.debug(
                "selectedMissionItemFlow: ${_selectedMissionItemFlow.value}" +
                        ", missionItem: $mine",
                TAG
            )
            _selectedMissionItemFlow.update { mine.copy() }
        }

        // The segment into the moved point, timed with the previous point's speed.
        if (index > 0) {
            val latLng1 = LatLng(missionItems[index - 1].latitude, missionItems[index - 1].longitude)
            val latLng2 = LatLng(missionItems[index].latitude, missionItems[index].longitude)
            val distance: Float = GeoUtils.distanceBetween(latLng1, latLng2)
            updateDistance(
                _distance.value + Math.round(distance * 10) / 10.0f
            )
            //计算时间
            val tempTime = if (missionItems[index - 1].speed == 0f)
                0f else
                (distance / missionItems[index - 1].speed)
            val totalTime = _expectTime.value + tempTime.toInt()
            _expectTime.update { totalTime }
        }
        // The segment out of the moved point, timed with its own speed. The last point has no such
        // segment.
        if (index < (missionItems.size - 1)) {
            val latLng1 = LatLng(missionItems[index].latitude, missionItems[index].longitude)
            val latLng2 = LatLng(missionItems[index+1].latitude, missionItems[index+1].longitude)
            val distance: Float = GeoUtils.distanceBetween(latLng1, latLng2)
            updateDistance(
                _distance.value + Math.round(distance * 10) / 10.0f
            )

            val time = if (missionItems[index].speed == 0f)
                0f else
                (distance / missionItems[index].speed)
            val totalTime = _expectTime.value + time.toInt()
            _expectTime.update { totalTime }

        }
    }

    /**
     * Subtracts both segments that touch the point, using the coordinates from before the drag.
     * marker is not read. The first point has no incoming segment and the last point has no
     * outgoing one.
     */
    fun onMarkerDragStart(marker: Marker2, index: UShort = 0.toUShort()) {
        val index = index.toInt()
        if (index > 0) {
            val latLng1 = LatLng(missionItems[index - 1].latitude, missionItems[index - 1].longitude)
            val latLng2 = LatLng(missionItems[index].latitude, missionItems[index].longitude)
            val distance: Float = GeoUtils.distanceBetween(latLng1, latLng2)
            updateDistance(
                _distance.value - Math.round(distance * 10) / 10.0f
            )

            val diff = if (missionItems[index - 1].speed == 0f)
                0f else
                (distance / missionItems[index - 1].speed)
            val totalTime = _expectTime.value - diff.toInt()
            _expectTime.update { totalTime }
        }
        if (index < (missionItems.size - 1)) {
            val latLng1 = LatLng(missionItems[index].latitude, missionItems[index].longitude)
            val latLng2 = LatLng(missionItems[index + 1].latitude, missionItems[index + 1].longitude)
            val distance: Float = GeoUtils.distanceBetween(latLng1, latLng2)
            updateDistance(
                _distance.value - Math.round(distance * 10) / 10.0f
            )
            val tempTime = if (missionItems[index].speed == 0f) 0f else (distance / missionItems[index].speed)
            val totalTime = _expectTime.value - tempTime.toInt()
            _expectTime.update { totalTime }
        }
    }

    /**
     * Subtracts the removed point's segments, removes it, then bridges its neighbours. For A,B,C
     * with B removed: A→B and B→C are subtracted and A→C is added. Removing the first point
     * subtracts only the first segment, and no bridge is added. Afterwards every point is
     * renumbered and the last point is selected.
     */
    fun onMarkerRemoved(marker: Marker2, index: UShort = 0.toUShort()) {
        Log2.debug("onMarkerRemoved: $index",TAG)
        val index = index.toInt()
        // An index past the end returns without changes.
        if (index >= missionItems.size) {
            return
        }

        if (index > 0) {
            // With two points the only segment goes away, so the totals are set straight to 0
            // rather than subtracted.
            if (index == 1 && missionItems.size == 2) {
                //重置为没有点时的默认状态
                _distance.update { 0f }
                _expectTime.update { 0 }
            } else {
                //先减去它与前一个点的距离
                val latLng1 = LatLng(missionItems[index - 1].latitude, missionItems[index - 1].longitude)
                val latLng2 = LatLng(missionItems[index].latitude, missionItems[index].longitude)

                val distance: Float = GeoUtils.distanceBetween(latLng1, latLng2)
                updateDistance(
                    _distance.value - Math.round(distance * 10) / 10.0f
                )
                 val temp = if (missionItems[index - 1].speed == 0f)
                     0f else
                     (distance / missionItems[index - 1].speed)
                val totalTime = _expectTime.value - temp.toInt()
                _expectTime.update { totalTime }
            }
        }
        if (index < (missionItems.size - 1)) {
            //删除的不是最后一个点
            val latLng1 = LatLng(missionItems[index].latitude, missionItems[index].longitude)
            val latLng2 = LatLng(missionItems[index + 1].latitude, missionItems[index + 1].longitude)
            val distance: Float = GeoUtils.distanceBetween(latLng1, latLng2)
            updateDistance(
                _distance.value - Math.round(distance * 10) / 10.0f
            )

            val oldExpectTime =
                if (missionItems[index].speed == 0f)
                    0f else
                    (distance / missionItems[index].speed)
            val totalTime = _expectTime.value - oldExpectTime.toInt()
            _expectTime.update { totalTime }
        }
        missionItems.removeAt(index)
        // After removeAt, this holds only when points remain on both sides of the gap. The point
        // now at index is the old successor.
        if (index > 0 && index < missionItems.size) applySegment(index - 1, 1)
        updatePhotoCount()
        //编号从1开始
        missionItems.forEachIndexed { i, wayPoint ->
            wayPoint.seq = (i + 1)
        }

        missionItemCountFlow.update { missionItems.size }

        // An empty list publishes null, and lastIndex is -1, the "nothing selected" value.
        _selectedMissionItemFlow.update { missionItems.lastOrNull()?.copy() }
        selectedMissionIndex = missionItems.lastIndex
    }

    /**
     * Mirrors nextWayPoint. With nothing selected it chooses the first point, so the list must not
     * be empty, and at index 0 the selection stays put.
     */
    fun previousWayPoint(): Int {
        if (selectedMissionIndex == -1) {
            _selectedMissionItemFlow.update { missionItems.get(0).copy() }
            selectedMissionIndex = 0
        } else {
            val prevIndex = selectedMissionIndex - 1
            if (prevIndex >= 0) {
                selectedMissionIndex -= 1
                _selectedMissionItemFlow.update { missionItems.get(selectedMissionIndex).copy() }
            }
        }
        return selectedMissionIndex
    }

    /**
     * Reverses the list in place, renumbers seq from 1, hands the list to the route and selects
     * the new first point. The distance and time totals are not recomputed.
     */
    fun reverseRoute() {
        Collections.reverse(missionItems)
        missionItems.forEachIndexed { i, wayPoint ->
            wayPoint.seq = (i + 1)
        }
        val mission = currentMission
        mission?.let { (it.route as WayPointRoute).items = missionItems }

        //更新选中航点，默认选中起点
        val firstWaypoint = missionItems.firstOrNull()
        firstWaypoint?.let {
            selectedMissionIndex = 0
            _selectedMissionItemFlow.update { _ -> it.deepCopy() as MissionWayPoint }
        }
    }

    /**
     * Returns false when there is no mission or fewer than two points. The route gets its own copy
     * of the list, and the stored distance is the sum of the unrounded segments rounded once.
     * Segments of 10.04 m and 10.04 m store 20.1, while the running total shows 10.0 + 10.0 =
     * 20.0. The totals are zeroed whatever the repository result.
     */
    suspend fun saveMission(): Boolean {
        if (currentMission == null) {
            //没有需要保存的数据,清除状态并返回
            _distance.update { 0f }
            _expectTime.update { 0 }
            _expectTime.update { 0 }
            return false
        }

        // Returns without touching the totals, so the editor keeps its numbers.
        if (missionItems.size < 2) {
            //航点个数小于2,请添加合适的航点
            return false
        }

        (currentMission!!.route as WayPointRoute).items = missionItems.toMutableList()

        var totalDistance = 0f
        val end = missionItems.size - 1
        for (i in 0..<end) {
            val latLng1 = LatLng(missionItems[i].latitude, missionItems[i].longitude)
            val latLng2 = LatLng(missionItems[i + 1].latitude, missionItems[i + 1].longitude)

            val distance: Float = GeoUtils.distanceBetween(latLng1, latLng2)
            totalDistance += distance
        }
        currentMission!!.route.distance = (Math.round(totalDistance * 10) / 10.0f)

        //如果设置了跟地形,就把航线的全局高度模式设置为跟地形模式
        if (_followTerrain.value)
            currentMission!!.route.coordinateSysParam.heightMode = HeightMode.AGL.ordinal

        _distance.update { 0f }
        _expectTime.update { 0 }
        _expectTime.update { 0 }

        // Any exception from the repository becomes false plus a failure event carrying the
        // exception's class name and message.
        val success = try {
            airRouteRepository.saveMission(currentMission!!)
            true
        } catch (e: Exception) {
            val analyticsType = AirRouteEvent.EventType.MISSION_OPERATION_FAILED.value
            val data = mapOf(
                "errorCode" to e::class.java.simpleName,
                "errorMsg" to (e.message ?: "Unknown error")
            )
            eventReportHandle.reportEvent(
                event = AirRouteEvent.AnalyticsEvent(result = AirRouteEvent.AnalyticsEvent.Result.FAIL, data = data),
                type = analyticsType
            )
            false
        }
        // Success is reported with the route type, the height mode and the finish action as they
        // were saved.
        if (success) {
            //记录保存飞行航线事件:
            val analyticsType = AirRouteEvent.EventType.MISSION_MANAGE.value
            val data = mapOf(
                "routeType" to "POINT",
                "heightMode" to HeightMode.fromOrdinal(currentMission!!.route.coordinateSysParam.heightMode),
                "finishAction" to MissionFinishAction.fromInt(currentMission!!.config.finishAction)
            )
            eventReportHandle.reportEvent(
                event = AirRouteEvent.AnalyticsEvent(result = AirRouteEvent.AnalyticsEvent.Result.SUCCESS, data = data),
                type = analyticsType
            )
        }
        _distance.update { 0f }
        _expectTime.update { 0 }
        _expectTime.update { 0 }
        return success
    }

    /**
     * The flow is set first and then copied into the mission, if there is one.
     */
    fun setMissionName(name: String) {
        missionNameFlow.update { name }
        currentMission?.let {
            it.name = missionNameFlow.value
        }
    }

    /**
     * Stores its own LatLng and also moves the current mission's home to this position.
     */
    fun setMyLocation(latLng: LatLng) {
        currentLocation = LatLng(latLng.latitude, latLng.longitude)
        currentMission?.let {
            currentMission!!.route.homeLat = currentLocation!!.latitude
            currentMission!!.route.homeLng = currentLocation!!.longitude
        }
    }

    /**
     * The config stores the action as its ordinal.
     */
    fun updateFinishAction(action: MissionFinishAction) {
        currentMission?.let {
            currentMission!!.config.finishAction = action.ordinal
        }
        _finishAction.update { action }
    }

    /**
     * 切换是否跟随地形飞行
     */
    fun updateFollowTerrain(state: Boolean) {
        _followTerrain.update { state }
        if (state) {
            //跟随地形时全局高度至少为20
            if (_globalHeight.value < 20f) {
                updateGlobalHeight(20f)
            }
        } else {
            updateHeightMode(HeightMode.ALT.ordinal)
            _localDemPaths.update { emptyList() }
        }
    }

    /**
     * 更新航线全局高度
     */
    fun updateGlobalHeight(height: Float) {
        //修改航线全局高度
        currentMission?.let {
            currentMission!!.route.coordinateSysParam.globalHeight = height
        }

        //更新UI显示
        _globalHeight.update { height }
    }

    /**
     * 全局转场速度
     */
    fun updateGlobalTransitionalSpeed(speed: Float) {
        currentMission?.let {
            currentMission!!.config.globalTransitionalSpeed = (speed)
        }
        _globalTransitionalSpeed.update { speed }
    }

    /**
     * Takes a HeightMode ordinal and writes it to both the mission and the flow.
     */
    fun updateHeightMode(intMode: Int) {
        currentMission?.let {
            currentMission!!.route.coordinateSysParam.heightMode = intMode
        }
        _heightMode.update { intMode }
    }

    /**
     *  更新当前航线本地地形数据路径
     */
    fun updateLocalDemPaths(localDemPaths: List<String>) {
        val coordinateSysParam = currentMission?.route?.coordinateSysParam
        coordinateSysParam?.localDEMPaths = localDemPaths

        _localDemPaths.update { localDemPaths.toList() }

    }

    //更新当前所选航点是否跟随航点高度(相对地面)
    fun updateSelectMissionEnableFollowRouteHeight(enableFollowRouteHeight: Boolean) {
        //更新列表
        for (wayPoint in missionItems) {
            if (wayPoint.seq == _selectedMissionItemFlow.value!!.seq) {
                wayPoint.enableFollowRouteHeight = enableFollowRouteHeight
                //更新当前选中航点状态
                _selectedMissionItemFlow.update {
                    it!!.copy(
                        enableFollowRouteHeight = enableFollowRouteHeight
                    )
                }
                break
            }
        }

        //当前航点跟随航线高度,立即更新
        if (enableFollowRouteHeight) {
            currentMission?.let { updateSelectMissionItemHeight(it.route.coordinateSysParam.globalHeight) }
        }
    }


    //更新当前所选航点是否跟随航线转场速度
    fun updateSelectMissionEnableFollowRouteSpeed(enableFollowRouteSpeed: Boolean) {
        for (wayPoint in missionItems) {
            if (wayPoint.seq == _selectedMissionItemFlow.value!!.seq) {
                wayPoint.enableFollowRouteSpeed = enableFollowRouteSpeed
                //更新当前选中航点状态
                _selectedMissionItemFlow.update {
                    it!!.copy(
                        enableFollowRouteSpeed = enableFollowRouteSpeed
                    )
                }
                break
            }
        }

        //当前航点跟随航线转场速度,立即更新
        if (enableFollowRouteSpeed) {
            currentMission?.let { updateSelectMissionItemSpeed(it.config.globalTransitionalSpeed) }
        }
    }

    /**
     * Replaces the selected waypoint's actions and publishes a copy of them. It then recomputes
     * the whole flight time with updateDuration, which includes loiter time, recounts photos and
     * reports an edit event. The operation type compares counts only: 2 to 3 actions is ADD, 3 to
     * 1 is DELETE, and 3 to 3 is UPDATE even if the content changed.
     */
    fun updateSelectMissionItemActions(actions: List<WayPointAction>) {
        Log2.debug("updateSelectMissionItemActions: ${actions.toList()}", TAG)

        // 获取操作前的信息用于埋点
        val oldActions = _selectedMissionItemFlow.value?.actions ?: emptyList()
        val oldActionCount = oldActions.size
        val newActionCount = actions.size

        // 确定操作类型
        val operationType = when {
            newActionCount > oldActionCount -> "ADD"
            newActionCount < oldActionCount -> "DELETE"
            else -> "UPDATE"
        }

        // 确定操作的动作类型
        val actionType = when {
            // The label comes from the first action of the new list, or of the old list when the
            // new one is empty.
            actions.isNotEmpty() -> getActionTypeName(actions.first().command)
            oldActions.isNotEmpty() -> getActionTypeName(oldActions.first().command)
            else -> "UNKNOWN"
        }

        //更新列表
        for (wayPoint in missionItems) {
            if (wayPoint.seq == _selectedMissionItemFlow.value!!.seq) {
                // A new list: the selection, a copy sharing the old one, keeps its actions until
                // the new selection is published below.
                wayPoint.actions = mutableListOf()
                wayPoint.actions.clear()
                wayPoint.actions.addAll(actions)
                break
            }
        }
        //更新当前选中航点状态
        val tempWayPoint =
            _selectedMissionItemFlow.value?.deepCopy() as MissionWayPoint?
        if (tempWayPoint != null) {
            tempWayPoint.actions.clear()
            tempWayPoint.actions.addAll(actions)
            _selectedMissionItemFlow.update { tempWayPoint.copy() }
        }

        //更新飞行总时长
        updateDuration(missionItems.toList())

        // 更新拍照数量
        updatePhotoCount()

        // 埋点：动作编辑
        eventReportHandle.reportEvent(
            event = AirRouteEvent.AnalyticsEvent(
                data = mapOf(
                    "missionId" to (currentMission?.id ?: 0L),
                    "waypointIndex" to (_selectedMissionItemFlow.value?.seq ?: 0),
                    "operationType" to operationType,
                    "actionType" to actionType,
                    "actionCount" to newActionCount
                )
            ),
            type = AirRouteEvent.EventType.WAYPOINT_ACTION_EDIT.value
        )
    }

    /**
     * Requires a selection. Besides the waypoint height it sets z of every NAV_LOITER_TO_ALT
     * action on that point, so the loiter target altitude follows the waypoint height.
     */
    fun updateSelectMissionItemHeight(height: Float) {
        // 遍历更新航点高度
        for (wayPoint in missionItems) {
            if (wayPoint.seq == _selectedMissionItemFlow.value!!.seq) {
                wayPoint.height = height
                for(action in wayPoint.actions){
                    if (action.command.toInt() == MavCmd.NAV_LOITER_TO_ALT.value.toInt()) {
                        action.z = height
                    }
                }
                //更新当前选中航点状态
                _selectedMissionItemFlow.update {
                    it!!.copy(height = height)
                }
                break
            }
        }
    }


    /**
     * Requires a selection and changes only the matching list element and the published copy.
     */
    fun updateSelectMissionItemSpeed(speed: Float) {
        //更新列表
        for (wayPoint in missionItems) {
            if (wayPoint.seq == _selectedMissionItemFlow.value!!.seq) {
                wayPoint.speed =speed
                //更新当前选中航点状态
                _selectedMissionItemFlow.update {
                    it!!.copy(speed = speed)
                }
                break
            }
        }
    }

    /**
     * Publishes the moved selection first, then updates the list element with the same seq.
     * Requires a selection, because the loop dereferences the flow value with !!.
     */
    fun updateSelectMissionLatLng(latLng: LatLng) {
        //更新当前选中航点状态
        val tempWayPoint = _selectedMissionItemFlow.value?.deepCopy() as MissionWayPoint?
        if (tempWayPoint != null) {
            tempWayPoint.latitude = (latLng.latitude)
            tempWayPoint.longitude = (latLng.longitude)
             _selectedMissionItemFlow.update { tempWayPoint.copy() }
        }

        //更新列表
        for (wayPoint in missionItems) {
            if (wayPoint.seq == _selectedMissionItemFlow.value!!.seq) {
                wayPoint.latitude = latLng.latitude
                wayPoint.longitude = latLng.longitude
                break
            }
        }
    }

    /**
     * Written into the mission's config when there is one, and always into the flow.
     */
    fun updateTakeOffSecurityHeight(takeOffSecurityHeight: Float) {
        currentMission?.let {
            it.config.takeOffSecurityHeight = takeOffSecurityHeight
        }

        _takeOffSecurityHeight.update { takeOffSecurityHeight }
    }

    /**
     * True only when a token exists and is not blank.
     */
    suspend fun verifyTokenValid(): Boolean {
        return !userPreferencesRepository.getToken().isNullOrBlank()
    }

    companion object {
        private const val TAG = "WayPointViewModel"
        /**
         * In degrees. 0.0001 degrees of latitude is about 11 m.
         */
        private const val COORDINATE_TOLERANCE = 0.0001
    }
}
