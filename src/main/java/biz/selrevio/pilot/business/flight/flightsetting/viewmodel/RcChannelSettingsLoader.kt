package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): reads the RC map (roll, pitch, yaw and
 * throttle channels) and publishes the channels taken as the selected set. Without a parameter
 * service nothing changes; a channel that cannot be read is left out.
 */
internal class RcChannelSettingsLoader(
    private val viewModel: FlightControlSettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = viewModel.parameterService ?: return
        viewModel._selectedChannels.value = setOfNotNull(
            service.getRcMapRoll(),
            service.readRcMapPitch(),
            service.readRcMapYaw(),
            service.getRcMapThrottle(),
        )
    }
}
