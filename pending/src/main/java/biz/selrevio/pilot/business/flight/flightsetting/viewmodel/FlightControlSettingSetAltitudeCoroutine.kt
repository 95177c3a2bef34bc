/*
 * Sends altitude multiplied by 100 as the return altitude, so 30 is sent as 3000; on success
 * altitudeFlow is refreshed from fetchWpSpeed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.flightControlSettingSetAltitudeCoroutine(altitude: Float) {
    parameterService?.apply {
        val isSuccess = setRtlAltitude(altitude * 100)
        if (isSuccess) {
            altitudeFlow.update { fetchWpSpeed() }
        }
    }
}
