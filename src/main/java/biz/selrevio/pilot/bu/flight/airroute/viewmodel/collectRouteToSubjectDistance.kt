/*
 * Suspends while each distance emission regenerates the track and updates the route.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

/**
 * 航线到目标的距离
 */
suspend fun BevelRouteViewModel.collectRouteToSubjectDistance() {
    _routeToSubjectDistance.collect(RouteToSubjectDistanceCollector(this))
}
