/*
 * Collects the map output mode flow, logging each value and storing it in the view model's map
 * type state.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2
import mapsettings.OutputMode

internal class MapTypeCollector(
    private val viewModel: AirRouteViewModel
) : FlowCollector<OutputMode> {
    override suspend fun emit(value: OutputMode) {
        Log2.debug("mapTypeFlow: $value", "AirRouteViewModel")
        viewModel._mapTypeState.value = value
    }
}
