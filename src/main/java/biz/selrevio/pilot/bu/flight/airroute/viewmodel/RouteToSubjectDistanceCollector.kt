/*
 * Each new route-to-subject distance regenerates the route track and is then written onto the
 * current mission's BevelRoute.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import biz.selrevio.pilot.bu.flight.airroute.domain.BevelRoute
import kotlinx.coroutines.flow.FlowCollector

internal class RouteToSubjectDistanceCollector(private val viewModel: BevelRouteViewModel) :
    FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        // Regeneration runs first, whether or not a mission exists.
        viewModel.generateRouteTrack()
        if (viewModel.currentMission != null) {
            (viewModel.currentMission!!.route as BevelRoute).routeToSubjectDistance = value
        }
        // The log reads the view model's flow value, not the argument.
        Log2.debug("_routeToSubjectDistance: ${viewModel._routeToSubjectDistance.value}", "BevelRouteViewModel")
    }

}
