/*
 * Holds the editable state of a corridor survey mission as a set of flows that screens can
 * observe. loadMission copies a Mission2 and pushes its name, corridor settings, config heights
 * and speeds, and route statistics into those flows, deriving the terrain-follow flag from the
 * height mode. Center points live in corridorList: marker clicks search it by id to publish the
 * selected point, and removal trims it from the end inside viewModelScope. Typed heights are
 * forwarded as events through a shared flow. Every flow is lateinit, so each must be assigned
 * before any handler here touches it.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.model.CorridorItem
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2
import maps.Marker2

class CorridorViewModel: ViewModel() {

    /**
     * Deep copy of the loaded mission, so edits made here do not reach the caller's object; it
     * stays null until loadMission runs.
     */
    private var currentMission: Mission2? = null

    private lateinit var _selectedCentPoint: MutableStateFlow<CorridorItem?>
    private lateinit var missionNameFlow: MutableStateFlow<String>
    private lateinit var _routeHeight: MutableStateFlow<Float>
    /**
     * A shared flow rather than a state flow, so each typed height is delivered as an event even
     * when it repeats the previous value.
     */
    private lateinit var _routeHeightInput: MutableSharedFlow<Float>
    private lateinit var _heightMode: MutableStateFlow<Int>
    private lateinit var _takePhotoMode: MutableStateFlow<TakePhotoMode>
    private lateinit var _surveyCamera: MutableStateFlow<SurveyCameraParameter?>
    private lateinit var surveyCamera: StateFlow<SurveyCameraParameter?>
    private lateinit var _followTerrain: MutableStateFlow<Boolean>
    private lateinit var _localDemPaths: MutableStateFlow<List<String>>
    private lateinit var _sideLap: MutableStateFlow<Float>
    private lateinit var _overLap: MutableStateFlow<Float>
    private lateinit var _singleRoute: MutableStateFlow<Boolean>
    private lateinit var _headingLock: MutableStateFlow<Boolean>
    private lateinit var _includeCenter: MutableStateFlow<Boolean>
    private lateinit var _leftExpansionDistance: MutableStateFlow<Float>
    private lateinit var _rightExpansionDistance: MutableStateFlow<Float>
    private lateinit var _segmentDistance: MutableStateFlow<Float>
    private lateinit var _sameExpansionDistance: MutableStateFlow<Boolean>
    private lateinit var _takeOffSecurityHeight: MutableStateFlow<Float>
    private lateinit var _surfaceRelativeTakeOffHeight: MutableStateFlow<Float>
    private lateinit var _routeRelativeSurfaceHeight: MutableStateFlow<Float>
    private lateinit var _routeSpeed: MutableStateFlow<Float>
    private lateinit var _takeOffSpeed: MutableStateFlow<Float>
    private lateinit var _finishAction: MutableStateFlow<MissionFinishAction?>
    private lateinit var _distance: MutableStateFlow<Float>
    private lateinit var _expectTime: MutableStateFlow<Int>
    private lateinit var _pointCount: MutableStateFlow<Int>
    private lateinit var _photoCount: MutableStateFlow<Int>
    private lateinit var _surveyArea: MutableStateFlow<Float>
    private lateinit var _deleteLastCenterPoint: MutableStateFlow<Boolean>

    /**
     * Copy-on-write, so iteration in onMarkerClicked works on a snapshot while coroutines launched
     * in viewModelScope may remove items.
     */
    private lateinit var corridorList: CopyOnWriteArrayList<CorridorItem>

    fun loadMission(mission: Mission2) {
        Log2.d("loadMission: ${mission}", "CorridorViewModel")
        currentMission = mission.deepCopy()
        missionNameFlow.update { currentMission!!.name }

        // The cast assumes a corridor mission; any other route type throws ClassCastException
        // here, after the name flow has already been updated.
        val corridorRoute = currentMission!!.route as CorridorRoute

        _takeOffSecurityHeight.update { currentMission!!.config.takeOffSecurityHeight }
        _singleRoute.update { corridorRoute.singleRoute }
        _headingLock.update { corridorRoute.headingLock }
        _sameExpansionDistance.update { corridorRoute.sameExtension }
        _includeCenter.update { corridorRoute.includeCenter }
        _leftExpansionDistance.update { corridorRoute.leftExpansionDistance }
        _rightExpansionDistance.update { corridorRoute.rightExpansionDistance }
        _segmentDistance.update { corridorRoute.segmentDistance }
        _heightMode.update { corridorRoute.coordinateSysParam.heightMode }
        _routeHeight.update { corridorRoute.coordinateSysParam.globalHeight }

        _surfaceRelativeTakeOffHeight.update { currentMission!!.route.coordinateSysParam.surfaceRelativeTakeOffHeight }
        _routeRelativeSurfaceHeight.update { currentMission!!.route.coordinateSysParam.routeRelativeSurfaceHeight }
        _routeSpeed.update { currentMission!!.config.globalTransitionalSpeed }
        _takeOffSpeed.update { currentMission!!.config.takeOffSpeed }
        _sideLap.update { corridorRoute.sideLap }
        _overLap.update { corridorRoute.overLap }
        // The stored int is used as an index into the enum entries, so 1 selects the second entry
        // and an out-of-range value throws.
        _takePhotoMode.update { TakePhotoMode.entries[corridorRoute.takePhotoMode] }
        _finishAction.update { MissionFinishAction.fromInt(currentMission!!.config.finishAction) }

        // Runs after _heightMode has been set, so it reads the newly loaded mode; it is true only
        // when that mode equals the AGL ordinal.
        _followTerrain.update { _heightMode.value == HeightMode.AGL.ordinal }
        _localDemPaths.update { currentMission!!.route.coordinateSysParam.localDEMPaths }

        _distance.update { corridorRoute.distance }
        // The duration is truncated to a whole number by toInt, so 12.9 becomes 12.
        _expectTime.update { corridorRoute.duration.toInt() }
        _pointCount.update { corridorRoute.wayPointCount }
        _photoCount.update { corridorRoute.photoCount }
        _surveyArea.update { corridorRoute.surveyArea }

        // The camera is applied only when the route carries camera info; otherwise the camera flow
        // keeps its previous value.
        if (corridorRoute.surveyCameraInfo != null) {
            _surveyCamera.update { SurveyCameraParameter(corridorRoute.surveyCameraInfo!!, 0) }
            val cam = surveyCamera.value!!
            setCamera(cam)
        }
    }

    /**
     * Launched on viewModelScope so addCenterPoint can suspend; the nullable callback is handed
     * through unchanged.
     */
    fun onCenterPointAdded(marker: Marker2, avoidRadius: UShort, callback: ((Boolean) -> Unit)?) {
        viewModelScope.launch {
            addCenterPoint(marker, avoidRadius, callback)
        }
    }

    fun onCenterPointRemovedLast() {
        // Clears the delete request first, even when the list is empty, so a pending request is
        // always consumed.
        _deleteLastCenterPoint.update { false }

        // Returning here avoids launching a coroutine, since removeLast on an empty list would
        // throw NoSuchElementException.
        if (corridorList.isEmpty()) {
            return
        }
        viewModelScope.launch {
            corridorList.removeLast()
            // With fewer than two points there is no corridor, so the expected statistics are
            // reset; removing the second of two points leaves one and triggers the reset.
            if (corridorList.size < 2) {
                resetExpectInfo()
            }
            updateCorridorShapeLines()
            updateMissionItems(selectedTabType.value == CorridorSettingType.ROUTE)
        }
    }

    fun onCorridorPointCleared() {
        resetMission()
    }

    /**
     * Scans the whole list linearly by marker id, and i is only logged. Every match is published,
     * so with duplicate ids the last one wins; copy gives subscribers a separate instance.
     */
    fun onMarkerClicked(marker: Marker2, i: Int) {
        Log2.d("onMarkerClicked: $i", "CorridorViewModel")
        for (index in 0 until corridorList.size) {
            val item = corridorList[index]
            if (item.id == marker.id) {
                Log2.d("found marker(${marker.position}) in list, index: $index", "CorridorViewModel")
                _selectedCentPoint.update { item.copy() }
            }
        }
    }

    /**
     * emit can suspend while subscribers are busy, so it runs inside a coroutine instead of
     * blocking the caller.
     */
    fun onRouteHeightInput(height: Float) {
        viewModelScope.launch {
            _routeHeightInput.emit(height)
        }
    }
}
