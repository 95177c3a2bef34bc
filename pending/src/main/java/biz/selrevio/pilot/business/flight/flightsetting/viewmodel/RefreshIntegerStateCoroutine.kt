/*
 * Reads the minimum airspeed into rcCalState, storing null when there is no parameter service.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.RefreshIntegerStateCoroutine() {
        rcCalState.update {
            parameterService?.getAirspeedMin()
        }
    }
