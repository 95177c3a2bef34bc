/*
 * Stores each emitted angle as the routeAngle of the current mission's route, cast to TiltRoute;
 * with no mission the angle is dropped but the log still runs.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2

internal class TiltRouteAngleCollector(private val viewModel : TiltViewModel) : FlowCollector<Float> {

    override suspend fun emit(angle : Float) {
        if ( viewModel.currentMission != null )
            (viewModel.currentMission!!.route as TiltRoute).routeAngle = angle
        Log2.debug("routeAngle: ${viewModel.routeAngle}", "TiltViewModel")
    }

}
