/*
 * Each time the mission list flow emits, recomputes totalMissionDistance through the view model's
 * getTotalDistance.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import protocol.MissionItem

internal class MissionListCollector(
    private val viewModel: AirRouteViewModel
) : FlowCollector<List<MissionItem>> {
    override suspend fun emit(value: List<MissionItem>) {
        viewModel.totalMissionDistance = viewModel.getTotalDistance()
    }
}
