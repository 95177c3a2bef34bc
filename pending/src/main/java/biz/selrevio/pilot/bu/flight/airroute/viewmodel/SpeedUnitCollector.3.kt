/*
 * Maps each integer index to a SpeedUnit and re-emits it.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.logfile.SpeedUnit
import kotlinx.coroutines.flow.FlowCollector

internal class SpeedUnitCollector(
    private val model: TiltViewModel,
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The index is a SpeedUnit ordinal, so out-of-range values throw.
        model._speedUnitFlow.emit(SpeedUnit.entries[value])
    }
}
