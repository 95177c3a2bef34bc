/*
 * Replaces compassCalStateFlow with the compass calibration fit from parameterService, or null
 * when the service is absent.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.flightControlSettingRefreshStateCoroutine() {
    compassCalStateFlow.update {
        parameterService?.getCompassCalFit()
    }
}
