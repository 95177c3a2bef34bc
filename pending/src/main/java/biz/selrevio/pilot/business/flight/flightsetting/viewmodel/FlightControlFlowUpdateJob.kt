/*
 * Stores the result of fetchRtlAltitude in baroCalState, suspending until it returns.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

suspend fun FlightControlSettingViewModel.flightControlFlowUpdateJob() {
    baroCalState.update { fetchRtlAltitude() }
}
