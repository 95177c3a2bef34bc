/*
 * Feeds each route angle to RouteAngleCollector, which refreshes mission items before storing it.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend inline fun SurveyViewModel.collectRouteAngle() {
    _routeAngle.collect(RouteAngleCollector(this))
}
