/*
 * Suspends while collecting, copying each waypoint list onto the current route.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

suspend fun BevelRouteViewModel.collectMissionItems() {
    _missionItemList.collect(MissionWayPointsCollector(this))
}
