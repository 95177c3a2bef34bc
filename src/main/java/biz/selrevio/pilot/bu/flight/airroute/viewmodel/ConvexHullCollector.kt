/*
 * Stores each emitted hull polygon on the current mission's TiltRoute and logs it. Values that
 * arrive while no mission is set are skipped.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import kotlinx.coroutines.flow.FlowCollector

internal class ConvexHullCollector(
    private val model: TiltViewModel
): FlowCollector<List<LatLng>> {
    override suspend fun emit(value: List<LatLng>) {
        // The route must be a TiltRoute, or the cast throws ClassCastException.
        model.currentMission?.let {
            (it.route as TiltRoute).convexHull = value
            // Reads the hull back through currentMission, so the log shows the value that was
            // stored.
            Log2.debug("convexHull: ${(model.currentMission!!.route as TiltRoute).convexHull}",
                "TiltViewModel")
        }
    }
}
