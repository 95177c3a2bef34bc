/*
 * Turns a checkbox value into a view-model update for one bound mission.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel

internal class AltMissionSelectedUpdater(
    private val viewModel: AirRouteLibViewModel,
    private val mission: Mission2,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // isSelected takes the argument; other fields come from the stored mission.
        viewModel.updateMission(mission.copy(isSelected = checked))
    }
}
