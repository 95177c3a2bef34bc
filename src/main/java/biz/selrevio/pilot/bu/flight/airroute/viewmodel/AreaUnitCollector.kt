/*
 * Maps each integer index to an AreaUnit and re-emits it.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.logfile.AreaUnit
import kotlinx.coroutines.flow.FlowCollector

internal class AreaUnitCollector(
    private val model: TiltViewModel
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The index is an AreaUnit ordinal, so out-of-range values throw.
        model._areaUnitFlow.emit(AreaUnit.entries[value])
    }
}
