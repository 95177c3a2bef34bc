/*
 * Copies each global speed value onto every mission item that follows the route speed, and onto
 * the selected item if it follows it too.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class GlobalSpeedEmitter(private val model: WayPointViewModel) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        model.missionItems.forEach {
            if(it.enableFollowRouteSpeed) {
                it.speed = value
            }
        }
        // The selected item is handled on its own, and a null selection is skipped.
        if(model._selectedMissionItemFlow.value?.enableFollowRouteSpeed == true) {
            model._selectedMissionItemFlow.value?.let { it.speed = value }
        }
    }
}
