package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): writes the loiter speed set in m/s (LOIT_SPEED is in cm/s, the unit readLoiterSpeed divides back).
 */
internal class LoiterSpeedUpdateTask(
    private val viewModel: FlightControlSettingViewModel,
    private val value: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.parameterService?.setLoiterSpeed(value * 100)
    }
}
