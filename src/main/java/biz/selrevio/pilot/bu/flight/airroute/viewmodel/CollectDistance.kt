/*
 * Suspends while collecting, handing each distance to DistanceCollector for the current mission's
 * route.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend inline fun SurveyViewModel.collectDistance() {
    _distance.collect(DistanceCollector(this))
}
