/*
 * Sets three flags from isCompassUsed with indices 1, 2 and 3; each flag becomes false when there
 * is no parameter service.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

suspend fun FlightControlSettingViewModel.flagRefreshCoroutine() {
    _verifyCompass.update { parameterService?.isCompassUsed(1) ?: false }
    _rebootHint.update { parameterService?.isCompassUsed(2) ?: false }
    _daytimeModeHint.update { parameterService?.isCompassUsed(3) ?: false }
}
