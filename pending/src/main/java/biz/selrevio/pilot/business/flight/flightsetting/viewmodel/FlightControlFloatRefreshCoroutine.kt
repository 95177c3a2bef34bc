/*
 * Replaces escCalState with the result of fetchRtlSpeed, ignoring the previous value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

private suspend fun FlightControlSettingViewModel.FlightControlFloatRefreshCoroutine() {
    escCalState.update {
        fetchRtlSpeed()
    }
}
