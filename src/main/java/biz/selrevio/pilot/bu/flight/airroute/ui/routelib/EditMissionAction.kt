/*
 * Turns an edit callback plus one fixed mission into a parameterless action.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

internal class EditMissionAction(
    private val onEditMission: (Mission2) -> Unit,
    private val mission: Mission2,
) : () -> Unit {
    override fun invoke() = onEditMission(mission)
}
