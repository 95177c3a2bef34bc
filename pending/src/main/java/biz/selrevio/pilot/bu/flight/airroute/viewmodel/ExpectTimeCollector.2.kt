/*
 * Writes each expected-time value into the current mission's route duration and logs it. With no
 * current mission set, the value is dropped.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import kotlinx.coroutines.flow.FlowCollector

internal class ExpectTimeCollector(
    private val model: TiltViewModel
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model.currentMission?.let {
            it.route.duration = value
            Log2.debug("expectTime: $value", "TiltViewModel")
        }
    }
}
