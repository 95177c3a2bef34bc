/*
 * Keeps a corridor mission's editable settings and computed statistics as state flows.
 * initMissionParameters fills the flows from currentMission: home position, height, speeds,
 * take-off and finish settings, default overlaps with terrain following off, then distance, time
 * and counts read from the mission as a CorridorRoute. lazyUpdateConfig debounces calls to
 * updateConfig(true) by 500 ms, and resetExpectInfo zeroes the statistics flows.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.model.CorridorItem
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CorridorViewModel : ViewModel() {

    /**
     * The pending debounced update, kept so that a newer request can cancel it before it runs.
     */
    private var configJob: Job? = null

    private var currentLocation: LatLng? = null

    private var currentMission: Mission2? = null

    private val defaultSideLap: Float
    private val defaultOverLap: Float

    /**
     * A copy-on-write list, so iterating it sees a snapshot even if the list changes during
     * iteration.
     */
    private val corridorList = CopyOnWriteArrayList<CorridorItem>()

    private val _routeHeight: MutableStateFlow<Float>
    private val _heightMode: MutableStateFlow<Int>
    private val _followTerrain: MutableStateFlow<Boolean>
    private val _localDemPaths: MutableStateFlow<List<String>>
    private val _sideLap: MutableStateFlow<Float>
    private val _overLap: MutableStateFlow<Float>
    private val _takeOffSecurityHeight: MutableStateFlow<Float>
    private val _routeSpeed: MutableStateFlow<Float>
    private val _takeOffSpeed: MutableStateFlow<Float>
    private val _finishAction: MutableStateFlow<MissionFinishAction>
    private val _distance: MutableStateFlow<Float>
    private val _expectTime: MutableStateFlow<Int>
    private val _pointCount: MutableStateFlow<Int>
    private val _photoCount: MutableStateFlow<Int>
    private val _surveyArea: MutableStateFlow<Float>

    /**
     * currentMission must be set and must be a CorridorRoute, otherwise the !! throws
     * NullPointerException or the cast throws ClassCastException. The home coordinates are
     * overwritten only when a location is known.
     */
    private fun initMissionParameters() {
        corridorList.clear()
        if (currentLocation != null) {
            currentMission!!.route.homeLat = currentLocation!!.latitude
            currentMission!!.route.homeLng = currentLocation!!.longitude
        }

        _routeHeight.update { currentMission!!.route.coordinateSysParam.globalHeight }
        _heightMode.update { currentMission!!.route.coordinateSysParam.heightMode }

        _routeSpeed.update { currentMission!!.config.globalTransitionalSpeed }
        _takeOffSpeed.update { currentMission!!.config.takeOffSpeed }
        _takeOffSecurityHeight.update { currentMission!!.config.takeOffSecurityHeight }
        _finishAction.update { MissionFinishAction.fromInt(currentMission!!.config.finishAction) }

        // Overlap, terrain and DEM settings are not read from the mission; they always restart
        // from the defaults.
        _overLap.update { defaultOverLap }
        _sideLap.update { defaultSideLap }
        _followTerrain.update { false }
        _localDemPaths.update { listOf() }

        val mission = currentMission as CorridorRoute

        _distance.update { mission.distance }
        val finalTime = mission.duration
        _expectTime.update { finalTime.toInt() }
        _pointCount.update { mission.wayPointCount }
        _photoCount.update { mission.photoCount }
        _surveyArea.update { mission.surveyArea }
    }

    /**
     * Each call cancels the previous job, so calls at 0 ms and 300 ms give one update at about 800
     * ms. The job runs in viewModelScope and ends with the ViewModel.
     */
    private fun lazyUpdateConfig() {
        configJob?.cancel()
        configJob = viewModelScope.launch {
            delay(500L)
            updateConfig(true)
        }
    }

    /**
     * Only the statistics flows are zeroed; the route parameters keep their values.
     */
    private fun resetExpectInfo() {
        _distance.update { 0f }
        _expectTime.update { 0 }
        _pointCount.update { 0 }
        _photoCount.update { 0 }
        _surveyArea.update { 0f }
    }

}
