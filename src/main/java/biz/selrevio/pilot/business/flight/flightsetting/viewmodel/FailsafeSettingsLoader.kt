package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): loads the battery and RC failsafe actions into their state flows.
 */
internal class FailsafeSettingsLoader(
    private val viewModel: FlightControlSettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._batteryFailsafeAction.value = viewModel.readBatteryFailsafeAction()
        viewModel._rcFailsafeAction.value = viewModel.readRcFailsafeAction()
    }
}
