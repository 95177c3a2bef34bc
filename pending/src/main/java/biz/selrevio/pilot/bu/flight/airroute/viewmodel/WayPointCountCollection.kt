/*
 * Collects _pointCount, passing each emitted value to a WayPointCountCollector bound to this
 * model.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend fun TiltViewModel.collectWayPointCount() {
    _pointCount.collect(WayPointCountCollector(this))
}
