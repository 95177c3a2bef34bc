/*
 * Collects _distance, passing each emitted value to a DistanceCollector bound to this model.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend fun TiltViewModel.collectDistance() {
    _distance.collect(DistanceCollector(this))
}
