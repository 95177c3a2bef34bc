/*
 * Stores each waypoint count on the current mission's route. Counts that arrive while no mission
 * is set are dropped.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class WayPointCountCollector(val viewModel: SurveyViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (viewModel.currentMission != null) {
            viewModel.currentMission!!.route.wayPointCount = value
        }
    }
}
