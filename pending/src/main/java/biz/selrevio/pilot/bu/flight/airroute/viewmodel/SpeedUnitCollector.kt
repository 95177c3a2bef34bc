/*
 * Maps each Int to a SpeedUnit by ordinal and emits it. An index outside the entries throws.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.logfile.SpeedUnit

internal class SpeedUnitCollector(
    private val viewModel: AirRouteViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel._speedUnitFlow.emit(SpeedUnit.entries[value])
    }
}
