package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): writes the waypoint radius set in metres, in the centimetre scale of readWpRadius (checkWpRadius scales it by autopilot).
 */
internal class WpRadiusUpdateTask(
    private val viewModel: FlightControlSettingViewModel,
    private val value: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.parameterService?.checkWpRadius(value * 100)
    }
}
