package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): writes the waypoint speed set in m/s, in the cm/s scale of readWpSpeed (isWpnavSpeedValid scales it by autopilot and vehicle).
 */
internal class WpSpeedUpdateTask(
    private val viewModel: FlightControlSettingViewModel,
    private val speed: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.parameterService?.isWpnavSpeedValid(speed * 100)
    }
}
