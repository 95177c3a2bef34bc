/*
 * Applies a new route height in viewModelScope: stores it on the current mission's coordinate
 * parameters when present, publishes it through _routeHeight, then refreshes GSD and mission
 * items.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.lifecycle.viewModelScope
import app.log.Log2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun CorridorViewModel.updateRouteHeight(height: Float) {
    viewModelScope.launch {
        Log2.debug("updateRouteHeight: $height", "CorridorViewModel")
        currentMission?.route?.coordinateSysParam?.globalHeight = height
        _routeHeight.update { height }
        updateGSD()
        updateMissionItems()
    }
}
