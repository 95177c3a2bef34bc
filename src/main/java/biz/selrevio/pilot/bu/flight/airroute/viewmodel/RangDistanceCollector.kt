/*
 * Forwards each distance value to droneRangInfo, and while droneRangInfo is null, values are
 * dropped.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class RangDistanceCollector(private val viewModel: BevelRouteViewModel): FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        viewModel.droneRangInfo?.setRangDistance(value)
    }
}
