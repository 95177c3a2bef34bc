package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import upgrade.UpgradeState

/**
 * Written for the rebuild (missing from the first commit): builds downloadStateFlow on first
 * access, a read-only view of the view model's firmware download state.
 */
internal class DownloadStateFlowInitializer(
    private val viewModel: FlightControlSettingViewModel,
) : () -> StateFlow<UpgradeState> {
    override fun invoke(): StateFlow<UpgradeState> = viewModel._downloadState.asStateFlow()
}
