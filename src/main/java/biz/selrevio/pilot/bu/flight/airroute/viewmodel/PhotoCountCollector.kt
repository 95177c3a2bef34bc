/*
 * Stores each photo count on the current mission's route, which must be a SurveyRoute or the cast
 * throws. Counts that arrive with no mission are dropped.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.SurveyRoute
import kotlinx.coroutines.flow.FlowCollector

internal class PhotoCountCollector(val viewModel: SurveyViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (viewModel.currentMission != null) {
            (viewModel.currentMission!!.route as SurveyRoute).photoCount = value
        }
    }
}
