/*
 * Wraps a selection callback and one mission into a no-argument action forwarding that mission.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

internal class AltMissionSelectAction(
    private val onMissionSelected: (Mission2) -> Unit,
    private val mission: Mission2,
) : () -> Unit {
    override fun invoke() = onMissionSelected(mission)
}
