/*
 * Writes each waypoint count onto the current mission's route and logs it. Values that arrive
 * while currentMission is null are ignored.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import kotlinx.coroutines.flow.FlowCollector

internal class TiltWayPointCountCollector(
    private val model: TiltViewModel
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model.currentMission?.let {
            it.route.wayPointCount = value
            Log2.debug("wayPointCount: $value", "TiltViewModel")
        }
    }
}
