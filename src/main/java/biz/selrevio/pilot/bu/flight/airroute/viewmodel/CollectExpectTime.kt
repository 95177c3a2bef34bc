/*
 * Feeds each expected-time value to DurationCollector, which stores it as the route duration.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend inline fun SurveyViewModel.collectExpectTime() {
    this._expectTime.collect(DurationCollector(this@collectExpectTime))
}
