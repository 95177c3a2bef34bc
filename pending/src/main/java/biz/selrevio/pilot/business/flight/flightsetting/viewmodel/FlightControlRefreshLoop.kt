/*
 * Sets rtlRadiusState to the getMpcLandSpeed() result, or to null when there is no
 * parameterService.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.flightControlRefreshLoop() {
    rtlRadiusState.update {
        parameterService?.getMpcLandSpeed()
    }
}
