/*
 * Forwards mission telemetry into AirRouteViewModel. Each current-mission message is passed to
 * missionChanged and published, and while the mission is ACTIVE it is also turned into a progress
 * value. Each reached waypoint advances the view model's route state machine.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import mission.MissionListener
import messages.MissionCurrentMessage
import messages.MissionItemReachedMessage
import messages.MissionState

/**
 * Task-listener
 *
 */
class AirRouteMissionListener(
    private val model: AirRouteViewModel
) : MissionListener {

    override fun onMissionCurrent(current: MissionCurrentMessage) {
        Log2.debug(message = "onMissionCurrent, current: $current", "AirRouteViewModel")

        with(model) {
            missionChanged(current)
            _missionCurrent.value = current

            // Progress is recomputed only in the ACTIVE state; other states leave the last
            // published progress unchanged.
            if (current.state.value == MissionState.ACTIVE.value) {
                val progress = getMissionProgress(current)
                // Negative results are clamped, so a computed -0.5 is published as 0.
                _missionProgress.value = maxOf(0F, progress)
                Log2.debug("onMissionCurrent Progress: ${_missionProgress.value}", "AirRouteViewModel")
            }
        }
    }

    override fun onMissionItemReached(missionItem: MissionItemReachedMessage) {
        Log2.debug(
            "onMissionItemReached, missionItem: ${missionItem.itemId}", "AirRouteViewModel"
        )

        model.airRouteStateMachine.onWaypointReached()
    }

}
