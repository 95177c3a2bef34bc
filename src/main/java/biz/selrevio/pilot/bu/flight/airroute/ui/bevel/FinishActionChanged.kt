/*
 * Callback object holding a BevelRouteViewModel. Each chosen MissionFinishAction is handed
 * unchanged to its updateFinishAction method, with no check or conversion here.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

internal class FinishActionChanged(
    private val viewModel: BevelRouteViewModel,
) : (MissionFinishAction) -> Unit {
    override fun invoke(action: MissionFinishAction) {
        viewModel.updateFinishAction(action)
    }
}
