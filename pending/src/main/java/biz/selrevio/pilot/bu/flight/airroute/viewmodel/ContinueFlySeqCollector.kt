/*
 * Copies each Int from a collected flow into the view model's continue-fly sequence state.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueFlySeqCollector(
    private val viewModel: AirRouteViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel._continueFlySeq.value = value
    }
}
