/*
 * Suspends while each direction emission regenerates the track and updates the route.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

// 航线方向
suspend fun BevelRouteViewModel.collectRouteDirection() {
    _routeDirection.collect(RouteDirectionCollector(this))
}
