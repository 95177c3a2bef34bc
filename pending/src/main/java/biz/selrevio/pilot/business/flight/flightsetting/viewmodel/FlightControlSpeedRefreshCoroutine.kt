/*
 * Replaces rcCalState with the stored minimum airspeed only when the given value passes the
 * service's validity check.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

private suspend fun FlightControlSettingViewModel.FlightControlSpeedRefreshCoroutine(value: Int) {
    // A null service also fails this check.
    if (parameterService?.isAirspeedMinValid(value) != true) return
    rcCalState.update {
        parameterService?.getAirspeedMin()
    }
}
