/*
 * Debounces height input and publishes the settled value to _routeHeight, raising the loading flag
 * around the write.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

private suspend fun CorridorViewModel.observeRouteHeight() {
    // Only a value left unchanged for 300 ms passes, so inputs at 0, 100 and 200 ms yield just the
    // 200 ms one.
    _routeHeightInput
        .debounce(300)
        .collectLatest {
            val height : Int = it
            _uiLoading.value = true
            _routeHeight.value = height
            _uiLoading.value = false
        }
}
