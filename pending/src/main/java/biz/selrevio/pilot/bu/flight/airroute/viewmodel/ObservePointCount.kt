/*
 * Mirrors each point-count emission into the current mission route's wayPointCount.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

private suspend fun CorridorViewModel.observePointCount() {
    _pointCount.collect {
        val pointcount = it
        // With no mission, the value is skipped.
        if (currentMission == null) return@collect
        currentMission!!.route.wayPointCount = pointcount
    }
}
