/*
 * Rebuilds the status list from the parameter cache, keeping entries with any positive reading in
 * the cache's iteration order.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flightsetting.model.EscItem
import kotlinx.coroutines.flow.update

fun FlightControlSettingViewModel.activeItemFilterJob() {
    val map = paramCache
    val list = mutableListOf<EscItem>()
    // Keep only items that report at least one positive reading
    map.forEach { (_, value) ->
        if (value.temperature > 0 || value.volt > 0 || value.rpm > 0 || value.current > 0) {
            list.add(value)
        }
    }
    // Replaces the whole list, so an empty cache yields an empty list.
    _statusListState.update { list }
}
