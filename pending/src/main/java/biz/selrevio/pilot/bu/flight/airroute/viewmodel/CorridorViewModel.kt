/*
 * Copies height, distance and side-lap inputs into the current mission and recomputes derived
 * values when each flow emits. Route height and take-off height both feed the route-relative
 * surface height, whose own collector refreshes configuration and GSD, so one change can run
 * through several collectors. Mission writes are skipped while no mission is loaded.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.ViewModel
import biz.selrevio.pilot.bu.flight.airroute.model.HeightMode
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import app.logfile.SpeedUnit

class CorridorViewModel : ViewModel() {
    private suspend fun CoroutineScope.collectRouteHeight() = _routeHeight.collect { it: Float ->
        if (currentMission == null) return@collect
        if (_heightMode.value == HeightMode.ALT.ordinal) {
            // For example, a route height of 120 and a take-off height of 20 give 100; a changed
            // value also triggers the relative-height collector.
            _routeRelativeSurfaceHeight.update { _routeHeight.value - _surfaceRelativeTakeOffHeight.value }
            lazyUpdateConfig()
            updateGSD()
        }
        currentMission!!.route.coordinateSysParam.globalHeight = it
    }

    private suspend fun CoroutineScope.collectSurfaceTakeOffHeight() =
        _surfaceRelativeTakeOffHeight.collect { it: Float ->
            if (currentMission != null) {
                _routeRelativeSurfaceHeight.update { _routeHeight.value - _surfaceRelativeTakeOffHeight.value }
                currentMission!!.route.coordinateSysParam.surfaceRelativeTakeOffHeight = it
            }
            // These calls run even when no mission is loaded.
            updateMinHeight()
            lazyUpdateConfig()
            updateGSD()
        }

    private suspend fun CoroutineScope.collectRouteRelativeSurfaceHeight() =
        _routeRelativeSurfaceHeight.collect { it ->
            if (currentMission == null) return@collect
            lazyUpdateConfig()
            updateGSD()
            currentMission!!.route.coordinateSysParam.routeRelativeSurfaceHeight = it
        }

    private suspend fun CoroutineScope.collectDistance() = _distance.collect { it ->
        if (currentMission == null) return@collect
        currentMission!!.route.distance = it
    }

    private suspend fun CoroutineScope.collectSpeedUnit() =
        userPreferencesRepository.speechConfigFlow.collect { _speedUnitFlow.emit(SpeedUnit.entries[it]) }

    private suspend fun CoroutineScope.collectConnected() = flyControlRepository.connectedFlow.collect {
        // A disconnect keeps the previous parameterController.
        if (!it) return@collect
        parameterController = (flyControlRepository as MavFlyControlRepository).getFlyController()?.parameter
    }

    private suspend fun updateRouteHeightFromFlow(routeHeight: Float) {
        updateRouteHeight(routeHeight)
    }

    private suspend fun CoroutineScope.collectSideLap() {
        // Input must be quiet for 300 ms, and a newer value cancels an unfinished updateSideLap.
        _sideInput.debounce(300L).collectLatest { updateSideLap(it) }
    }
}
