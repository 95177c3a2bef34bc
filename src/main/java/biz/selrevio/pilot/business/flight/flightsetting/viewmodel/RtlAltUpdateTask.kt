package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): writes the return altitude set in metres, in the centimetre scale of readRtlAltitude (setRtlAltitude scales it for PX4 and fixed-wing).
 */
internal class RtlAltUpdateTask(
    private val viewModel: FlightControlSettingViewModel,
    private val value: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.parameterService?.setRtlAltitude(value * 100)
    }
}
