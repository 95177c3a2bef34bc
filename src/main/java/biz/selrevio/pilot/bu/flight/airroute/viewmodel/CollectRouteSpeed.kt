/*
 * Each route speed goes to ExpectTimeCollector, which recomputes the expected-time flow from it.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend inline fun SurveyViewModel.collectRouteSpeed(){
    _routeSpeed.collect(ExpectTimeCollector(this))
}
