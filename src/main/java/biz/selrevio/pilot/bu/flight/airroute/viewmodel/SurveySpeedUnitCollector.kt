/*
 * Maps each stored index to a SpeedUnit and republishes it on the speed-unit flow.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.logfile.SpeedUnit
import kotlinx.coroutines.flow.FlowCollector

internal class SurveySpeedUnitCollector(val viewModel: SurveyViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The index is the enum's declaration position, and an index outside the entries throws
        // IndexOutOfBoundsException.
        viewModel._speedUnitFlow.emit(SpeedUnit.entries[value])
    }
}
