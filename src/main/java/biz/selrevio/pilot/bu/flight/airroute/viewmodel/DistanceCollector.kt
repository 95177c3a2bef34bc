/*
 * Copies each distance into the current mission's route. A value that arrives while no mission is
 * set is dropped and not replayed later.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class DistanceCollector(val viewModel: SurveyViewModel) :
    FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        if (viewModel.currentMission != null) {
            viewModel.currentMission!!.route.distance = value
        }
    }
}
