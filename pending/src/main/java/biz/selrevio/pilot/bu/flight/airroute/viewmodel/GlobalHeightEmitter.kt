/*
 * Copies each global height value onto every mission item that follows the route height, and onto
 * the selected item if it follows it too.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class GlobalHeightEmitter(private val model: WayPointViewModel) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        model.missionItems.forEach {
            if(it.enableFollowRouteHeight) {
                it.height = value
            }
        }
        // The selected item is handled on its own, and a null selection is skipped.
        if(model._selectedMissionItemFlow.value?.enableFollowRouteHeight == true) {
            model._selectedMissionItemFlow.value?.let { it.height = value }
        }
    }
}
