/*
 * Copies each expected-time emission into the current mission route's duration.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

private suspend fun CorridorViewModel.observeExpectTime() {
    _expectTime.collect {
        val duration = it
        // Emissions that arrive while no mission is set are skipped.
        if (currentMission == null) return@collect
        currentMission!!.route.duration = duration
    }
}
