/*
 * Copies the result of checkRcChannelsValid into refreshingFlow; a null controller or result skips
 * the update.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal class FlightSummarySyncCoroutine(
    private val viewModel: FlightSummaryViewModel,
) {
    suspend fun run() {
        val booleanValue =
            viewModel.parameterController?.checkRcChannelsValid() ?: return
        viewModel.refreshingFlow.update { booleanValue }
    }
}
