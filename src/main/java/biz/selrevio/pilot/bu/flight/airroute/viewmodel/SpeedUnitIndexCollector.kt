/*
 * Converts stored speed-unit indices into SpeedUnit values for the view model's speed-unit flow.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.logfile.SpeedUnit

internal class SpeedUnitIndexCollector(private val viewModel: BevelRouteViewModel): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Index 0 gives the first entry, and an index outside entries throws.
        viewModel._speedUnitFlow.emit(SpeedUnit.entries[value])
    }
}
