/*
 * Writes each distance value onto the current mission's route and logs it. Values that arrive
 * while currentMission is null are ignored.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import kotlinx.coroutines.flow.FlowCollector

internal class TiltDistanceCollector(
    private val model: TiltViewModel
): FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        model.currentMission?.let {
            it.route.distance = value
            Log2.debug("distance: $value", "TiltViewModel")
        }
    }
}
