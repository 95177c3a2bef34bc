/*
 * Feeds each waypoint count to WayPointCountCollector for the current mission's route.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend inline fun SurveyViewModel.collectPointCount(){
    _pointCount.collect(WayPointCountCollector(this))
}
