/*
 * Writes each photo-count emission into the current mission's route, which must be a
 * CorridorRoute.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute

private suspend fun CorridorViewModel.observePhotoCount() {
    _photoCount.collect {
        val photocount = it

        if (currentMission == null) return@collect
        // The cast below throws ClassCastException if the route is any other type.
        val miss = currentMission!!
        (miss.route as CorridorRoute).photoCount = photocount
    }
}
