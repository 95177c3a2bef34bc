/*
 * Collects _expectTime, passing each emitted value to an ExpectTimeCollector bound to this model.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend fun TiltViewModel.collectExpectTime() {
    _expectTime.collect(ExpectTimeCollector(this))
}
