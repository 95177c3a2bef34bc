/*
 * Replaces altitudeFlow with the result of fetchWpSpeed, the same refresh that runs after a
 * successful altitude write.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.flightControlSettingUpdateFloatCoroutine() {
    altitudeFlow.update {
        fetchWpSpeed()
    }
}
