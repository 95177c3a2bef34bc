/*
 * Passes each _rangDistance value to RangDistanceCollector, suspending the caller while
 * collecting.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

suspend fun BevelRouteViewModel.collectRangDistance() {
    _rangDistance.collect(RangDistanceCollector(this))
}
