/*
 * Replaces the current mission's route items with each new waypoint list, treating the route as a
 * BevelRoute.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.BevelRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.MissionWayPoint
import kotlinx.coroutines.flow.FlowCollector

internal class MissionWayPointsCollector(private val viewModel: BevelRouteViewModel) :
    FlowCollector<List<MissionWayPoint>> {

    override suspend fun emit(value: List<MissionWayPoint>) {
        // Lists emitted while no mission is loaded are discarded.
        if (viewModel.currentMission != null) {
            (viewModel.currentMission!!.route as BevelRoute).items = value
        }
    }

}
