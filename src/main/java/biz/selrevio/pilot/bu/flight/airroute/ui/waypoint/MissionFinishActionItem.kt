/*
 * A data class that pairs a label with a MissionFinishAction, and equality covers both fields.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction

data class MissionFinishActionItem(
    val name: String,
    val value: MissionFinishAction
)
