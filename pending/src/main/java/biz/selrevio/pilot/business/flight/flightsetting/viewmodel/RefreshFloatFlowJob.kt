/*
 * Replaces accelCalFlow's value with whatever fetchLoiterSpeed currently returns.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.refreshFloatFlowJob() {
    accelCalFlow.update {
        fetchLoiterSpeed()
    }
}
