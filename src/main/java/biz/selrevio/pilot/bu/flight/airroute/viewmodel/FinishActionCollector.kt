/*
 * Copies each chosen mission finish action onto the current mission's config, stored as the enum's
 * ordinal.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import kotlinx.coroutines.flow.FlowCollector

internal class FinishActionCollector(private val viewModel: BevelRouteViewModel) :
    FlowCollector<MissionFinishAction> {

    override suspend fun emit(value: MissionFinishAction) {
        // With no current mission the value is dropped and only the log runs. Reordering the enum
        // changes the stored numbers.
        if (viewModel.currentMission != null) {
            viewModel.currentMission!!.config.finishAction = value.ordinal
        }
        Log2.debug("_finishAction: ${viewModel._finishAction.value}", "BevelRouteViewModel")
    }
}
