/*
 * Stores each MissionCurrentMessage from MissionListener in the view model's _missionCurrent flow,
 * replacing the previous one; item-reached callbacks are ignored.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.update
import message.MissionCurrentMessage
import message.MissionItemReachedMessage
import mission.MissionListener

class BevelRouteMissionListener(private val viewModel: BevelRouteViewModel) : MissionListener {
    override fun onMissionCurrent(current: MissionCurrentMessage) {
        viewModel._missionCurrent.update { current }
    }

    override fun onMissionItemReached(missionItem: MissionItemReachedMessage) {}
}
