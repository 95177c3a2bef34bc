/*
 * Holds the settings of a corridor flight route as state flows, and keeps the corridor items and
 * the generated waypoint groups in copy-on-write lists. resetMission restores most settings to
 * their defaults inside one viewModelScope coroutine. It clears the corridor list, then asks for
 * the mission items and shape lines to be rebuilt, and zeroes the route statistics. updateDistance
 * sums leg lengths over all waypoint groups. updateGSD derives ground sample distance from the
 * chosen camera parameter and the relative height. updateMinHeight raises the minimum safe height
 * for a single route when the height mode is not ASL.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import biz.selrevio.pilot.bu.flight.airroute.model.CorridorItem
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode
import geo.GeoUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.round
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CorridorViewModel : ViewModel() {
    /**
     * Overlap defaults are fractions, so 0.7 means neighbouring strips share 70% of their width.
     */
    private val defaultSideLap = 0.7f
    private val defaultOverLap = 0.8f
    private val defaultLeftExpansion = 50f
    private val defaultRightExpansion = 50f
    private val defaultSegmentDistance = 2f
    private val defaultRouteHeightMin = 40
    /**
     * Heights are in metres, and 2000 is the ceiling that updateMinHeight uses to choose between a
     * direct update and applyMinHeight.
     */
    private val defaultRouteHeightMax = 2000

    private val corridorList = CopyOnWriteArrayList<CorridorItem>()
    /**
     * Each inner list is one waypoint group; updateDistance flattens them, so the leg from the end
     * of one group to the start of the next is counted as well.
     */
    private val missionItems = CopyOnWriteArrayList<List<MissionWayPoint>>()

    private val missionNameFlow = MutableStateFlow("")
    private val centDefault = CorridorItem()
    /**
     * Has no replay, so only collectors subscribed at the moment resetMission emits null receive
     * the cleared state.
     */
    private var _corridorLines = MutableSharedFlow<List<List<LatLng>>?>()

    //选定的中心点
    private val _selectedCentPoint = MutableStateFlow<CorridorItem?>(centDefault)

    private var _routeHeight = MutableStateFlow(70f) //航线高度,单位m
    private var _routHeightMin = MutableStateFlow(defaultRouteHeightMin) //最小安全高度(单位m)
    /**
     * Stores the enum ordinal rather than the constant; resetMission writes a raw 0, which maps to
     * whichever HeightMode constant is declared first.
     */
    private var _heightMode = MutableStateFlow(HeightMode.ASL.ordinal)
    private val heightMode: StateFlow<Int> = _heightMode.asStateFlow()

    private val _takePhotoMode = MutableStateFlow(TakePhotoMode.EQUIDISTANT_INTERVAL)
    private var _surveyCamera = MutableStateFlow<SurveyCameraParameter?>(null)
    private var _gsd = MutableStateFlow(0f)
    private var _followTerrain = MutableStateFlow(false) //地形跟随
    private var _sideLap = MutableStateFlow(defaultSideLap)
    private var _overLap = MutableStateFlow(defaultOverLap)

    //扩展里程
    private var _extensionMargin = MutableStateFlow(0)

    private val _sameExpansionDistance = MutableStateFlow(false)
    private val _singleRoute = MutableStateFlow(false)
    private val singleRoute = _singleRoute.asStateFlow()

    private val _includeCenter = MutableStateFlow(false)

    //扩展距离
    private val _leftExpansionDistance = MutableStateFlow(defaultLeftExpansion)//左
    private val _rightExpansionDistance = MutableStateFlow(defaultRightExpansion)//右
    private val _segmentDistance = MutableStateFlow(defaultSegmentDistance)

    //相对地平面高度
    private val routeRelativeSurfaceHeight: StateFlow<Float> = MutableStateFlow(0f)
    //选择的标签页
    private val _selectedTabType = MutableStateFlow(CorridorSettingType.CORRIDOR)

    private var _expectTime = MutableStateFlow(0)

    private var _pointCount = MutableStateFlow(0)//航点总数
    private var _photoCount = MutableStateFlow(0)//拍照总数
    private var _distance = MutableStateFlow(0f)//航线总里程
    private var _surveyArea = MutableStateFlow(0f)//测区面积

    private var currentMission: Mission2? = null

    private fun resetMission() {
        // A coroutine is needed because emit is a suspend call; the steps below run in order
        // within it.
        viewModelScope.launch {
            missionNameFlow.update { "" }
            _corridorLines.emit(null)
            _surveyCamera.update { null }
            _selectedTabType.update { CorridorSettingType.CORRIDOR }
            _includeCenter.update { false }
            _singleRoute.update { false }
            _gsd.value = 0f
            _overLap.update { defaultOverLap }
            _sideLap.update { defaultSideLap }
            _extensionMargin.update { 0 }
            _leftExpansionDistance.update { defaultLeftExpansion }
            _rightExpansionDistance.update { defaultRightExpansion }
            _expansionDistance.update { defaultLeftExpansion }
            _segmentDistance.update { defaultSegmentDistance }
            // Reset clears the selection to null rather than restoring centDefault.
            _selectedCentPoint.update { null }
            _heightMode.update { 0 }
            _routHeightMin.update { defaultRouteHeightMin }
            _takePhotoMode.update { TakePhotoMode.EQUIDISTANT_INTERVAL }
            if (currentMission != null) {
                currentMission = null
            }
            _sameExpansionDistance.update { false }
            _followTerrain.update { false }
            // Clearing the list before the two update calls means they run against an empty
            // corridor list.
            corridorList.clear()
            updateMissionItems()
            updateCorridorShapeLines()
            _distance.update { 0f }
            _expectTime.update { 0 }
            _pointCount.update { 0 }
            _photoCount.update { 0 }
            _surveyArea.update { 0f }
        }
    }

    private fun updateDistance() {
        val waypoints = missionItems.flatten()
        var waypointDistance = 0f
        // With zero or one waypoint the range is empty, and the distance stays 0.
        for (i in 0 until waypoints.size - 1) {
            waypointDistance += GeoUtils.computeDistance(
                LatLng(waypoints[i].latitude, waypoints[i].longitude),
                LatLng(waypoints[i + 1].latitude, waypoints[i + 1].longitude)
            )
        }
        // Rounds to one decimal, for example 1234.56 becomes 12345.6, then 12346, then 1234.6.
        _distance.update { (10 * waypointDistance).roundToInt() / 10f }//保留一位小数
    }

    //更新GSD
    private fun updateGSD() {
        _gsd.update {
            val gsd: Float = if (_surveyCamera.value != null) {
                val value = routeRelativeSurfaceHeight.value
                val parameter =
                    _surveyCamera.value!!.cameraInfo.parameters[_surveyCamera.value!!.usedParameterIndex]
                // Example: sensorHeight 8.8, height 100, focalLength 8.8 and photoResolutionH 3648
                // give 100 / 3648 * 100 ≈ 2.7412.
                parameter.sensorHeight * value / (parameter.focalLength * parameter.photoResolutionH) * 100
            } else {
                0f
            }
            // Keeps two decimals, for example 2.7412 becomes 274.12, then 274, then 2.74.
            round(gsd * 100) / 100f
        }
    }
    //扩展距离
    private val _expansionDistance = MutableStateFlow(defaultLeftExpansion)

    //更新最小安全高度
    private fun updateMinHeight() {
        // Unless the route is a single route in a non-ASL mode, the minimum height falls back to
        // 40 synchronously and no coroutine is started.
        if (!singleRoute.value || heightMode.value == HeightMode.ASL.ordinal) {
            _routHeightMin.update { defaultRouteHeightMin }
            return
        }
        viewModelScope.launch {
            // Without a selected camera the coroutine ends and the current minimum is kept.
            val cameraParameter = _surveyCamera.value ?: return@launch
            val cameraParam =
                cameraParameter.cameraInfo.parameters[cameraParameter.usedParameterIndex]
            val expansionDistance =
                _leftExpansionDistance.value + _rightExpansionDistance.value
            val overlappingDistance = cameraParam.focalLength * expansionDistance
            val realGsd =
                overlappingDistance / (cameraParam.sensorWidth * (1 - _sideLap.value))
            var minHeight = realGsd.toInt()
            // When terrain following is off, the take-off height above the surface is added, so
            // the result is counted from the take-off point.
            if (!followTerrain.value) {
                minHeight = (surfaceRelativeTakeOffHeight.value + minHeight).toInt()
            }
            if (minHeight < defaultRouteHeightMax) {
                _routHeightMin.update { minHeight }
                // The route height is only ever raised to meet the new minimum, never lowered.
                if (_routeHeight.value < minHeight) {
                    // 更新后高度小于最小高度就抬到最小高度
                    _routeHeight.update { minHeight.toFloat() }
                }
            } else {
                // Values at or above 2000 skip the direct update and go to applyMinHeight on the
                // main dispatcher.
                withContext(Dispatchers.Main) { applyMinHeight(minHeight) }
            }
        }
    }
}
