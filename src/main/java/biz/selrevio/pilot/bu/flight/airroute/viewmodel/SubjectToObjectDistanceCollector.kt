/*
 * Stores each new subject-to-object distance on the current mission's BevelRoute, without
 * regenerating the route track.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import biz.selrevio.pilot.bu.flight.airroute.domain.BevelRoute
import kotlinx.coroutines.flow.FlowCollector

internal class SubjectToObjectDistanceCollector(private val viewModel: BevelRouteViewModel) :
    FlowCollector<Double> {

    override suspend fun emit(value: Double) {
        // The Double is narrowed to Float, so 12.3456789 is stored as about 12.345679.
        if (viewModel.currentMission != null) {
            (viewModel.currentMission!!.route as BevelRoute).subjectToObjectDistance = value.toFloat()
        }
        Log2.debug(
            "_subjectToObjectDistance: ${viewModel._subjectToObjectDistance.value}",
            "BevelRouteViewModel"
        )
    }

}
