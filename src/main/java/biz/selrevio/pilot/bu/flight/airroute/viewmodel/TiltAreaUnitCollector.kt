package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.logfile.AreaUnit
import kotlinx.coroutines.flow.FlowCollector

/**
 * CollectTiltAreaUnit's collector. The stored area unit (its AreaUnit
 * ordinal) becomes the view model's area unit; an ordinal outside AreaUnit.entries throws.
 */
internal class TiltAreaUnitCollector(private val viewModel: TiltViewModel) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        viewModel._areaUnitFlow.value = AreaUnit.entries[value]
    }
}
