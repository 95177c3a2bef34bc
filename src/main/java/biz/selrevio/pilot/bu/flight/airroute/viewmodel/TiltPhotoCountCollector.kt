/*
 * Stores each photo count on the current mission's route and logs it. With no mission set, the
 * count is dropped.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import kotlinx.coroutines.flow.FlowCollector

internal class TiltPhotoCountCollector(
    private val model: TiltViewModel
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The route must be a TiltRoute, or the cast throws ClassCastException.
        model.currentMission?.let {
            (it.route as TiltRoute).photoCount = value
            Log2.debug("photoCount: $value", "TiltViewModel")
        }
    }
}
