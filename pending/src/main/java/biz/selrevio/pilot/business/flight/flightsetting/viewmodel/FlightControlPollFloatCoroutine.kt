/*
 * Replaces radiusFlow with whatever fetchWpRadius returns, suspending until that call finishes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal class FlightControlPollFloatCoroutine(
    private val viewModel: FlightControlSettingViewModel,
) {
    suspend fun run() {
        viewModel.radiusFlow.update { viewModel.fetchWpRadius() }
    }
}
