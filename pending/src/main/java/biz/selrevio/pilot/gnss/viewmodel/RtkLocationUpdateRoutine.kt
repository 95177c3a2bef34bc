package biz.selrevio.pilot.gnss.viewmodel

import biz.selrevio.map.model.LatLng

// Coroutine body: moves to the origin, turns tracking off, then moves to the origin again with the current settings.
internal suspend fun updateLocation(model: RTKControlViewModel) {
    // The first move uses zero values; the second applies the current baud rate and frequency.
    model.moveTo(LatLng(0.0, 0.0), 0, 0.0, true, false)
    model.updateTracking(false)
    model.moveTo(LatLng(0.0, 0.0), model.baudRateState.value, model.frequencyState.value.toDouble(), false, false)
}
