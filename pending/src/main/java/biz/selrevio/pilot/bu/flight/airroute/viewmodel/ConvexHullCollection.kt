/*
 * Collects _convexHull, passing each emitted hull to a ConvexHullCollector bound to this model.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend fun TiltViewModel.collectConvexHull() {
    _convexHull.collect(ConvexHullCollector(this))
}
