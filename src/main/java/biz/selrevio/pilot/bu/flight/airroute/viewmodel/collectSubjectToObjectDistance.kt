/*
 * Suspends while each emitted distance is written to the current route.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

/**
 * 航线对象和目标的距离
 */
suspend fun BevelRouteViewModel.collectSubjectToObjectDistance() {
    _subjectToObjectDistance.collect(SubjectToObjectDistanceCollector(this))
}
