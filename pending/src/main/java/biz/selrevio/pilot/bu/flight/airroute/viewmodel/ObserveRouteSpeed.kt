package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.update

private suspend fun CorridorViewModel.observeRouteSpeed() {
    _routeSpeed.collect {
        val speed : Float = it
        // Recompute the expected time from the route distance and the new speed
        _expectTime.update {
            // For example, distance 400 at speed 5 gives 400 / 5 / 0.8 = 100, rounded
            // half-to-even.
            Math.rint(_distance.value / speed / 0.8).toInt()
        }
    }

}
