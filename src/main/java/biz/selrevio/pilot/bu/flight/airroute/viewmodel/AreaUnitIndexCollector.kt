/*
 * Converts stored unit indices into AreaUnit values for the view model's area-unit flow.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.logfile.AreaUnit

internal class AreaUnitIndexCollector(private val viewModel: BevelRouteViewModel): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Index 0 gives the first entry, and an index outside entries throws.
        viewModel._areaUnitFlow.emit(AreaUnit.entries[value])
    }
}
