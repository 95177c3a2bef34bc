/*
 * Each route direction choice regenerates the route track first and then stores the direction on
 * the current mission's BevelRoute.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import biz.selrevio.pilot.bu.flight.airroute.domain.BevelRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.RouteDirectionType
import kotlinx.coroutines.flow.FlowCollector

internal class RouteDirectionCollector(private val viewModel: BevelRouteViewModel) :
    FlowCollector<RouteDirectionType> {
    override suspend fun emit(value: RouteDirectionType) {
        // The track is regenerated even when no mission is loaded.
        viewModel.generateRouteTrack()
        if (viewModel.currentMission != null) {
            (viewModel.currentMission!!.route as BevelRoute).routeDirection = value
        }
        Log2.debug("_routeDirection: ${viewModel._routeDirection.value}", "BevelRouteViewModel")
    }
}
