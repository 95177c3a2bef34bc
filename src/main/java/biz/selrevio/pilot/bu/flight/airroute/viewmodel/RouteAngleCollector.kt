/*
 * Applies each route angle to the current survey route.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.SurveyRoute
import kotlinx.coroutines.flow.FlowCollector

internal class RouteAngleCollector(val viewModel: SurveyViewModel) :
    FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // Mission items are refreshed before the new angle is stored, and this runs even when no
        // mission is set.
        viewModel.updateMissionItems()
        if (viewModel.currentMission != null) {
            (viewModel.currentMission!!.route as SurveyRoute).routeAngle = value
        }
    }
}
