/*
 * Feeds settled search text into applySettingCoroutine, one value at a time.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectDebouncedFlowCoroutine(model: FlightControlSettingViewModel) {
    val flow = model.searchText.debounce(500L).distinctUntilChanged()
    // A newer value cancels the apply still running for the previous one.
    flow.collectLatest { applySettingCoroutine(model, it) }
}
