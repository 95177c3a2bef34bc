/*
 * Refreshes mission items, then stores each photo mode on the current survey route as its ordinal.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.SurveyRoute
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode
import kotlinx.coroutines.flow.FlowCollector

internal class TakePhotoModeCollector(val viewModel: SurveyViewModel) :
    FlowCollector<TakePhotoMode> {
    override suspend fun emit(value: TakePhotoMode) {
        viewModel.updateMissionItems()
        // Storing the ordinal ties the int to TakePhotoMode's declaration order, so reordering
        // that enum changes the number written for each mode.
        if (viewModel.currentMission != null) {
            (viewModel.currentMission!!.route as SurveyRoute).takePhotoMode = value.ordinal
        }
    }
}
