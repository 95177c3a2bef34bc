package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): writes the return speed set in m/s, in the cm/s scale of readRtlSpeed (setRtlSpeed scales it for PX4).
 */
internal class RtlSpeedUpdateTask(
    private val viewModel: FlightControlSettingViewModel,
    private val value: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.parameterService?.setRtlSpeed(value * 100)
    }
}
