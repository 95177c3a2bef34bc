/*
 * Multiplies the critical battery threshold by 100 and truncates it into _batteryCrtLevel, so 0.25
 * becomes 25; a null result leaves the level unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal class FlightControlReadPercentCoroutine(
    private val viewModel: FlightControlSettingViewModel,
) {
    suspend fun run() {
        val number =
            viewModel.parameterService?.getBatteryCriticalThreshold() ?: return
        viewModel._batteryCrtLevel.update { (number * 100).toInt() }
    }
}
