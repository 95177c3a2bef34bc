/*
 * Stores each whole-number expected time as the current mission's route duration, widened to
 * Float. Values are dropped while no mission is set.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class DurationCollector(val viewModel: SurveyViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (viewModel.currentMission != null) {
            viewModel.currentMission!!.route.duration = value.toFloat()
        }
    }
}
