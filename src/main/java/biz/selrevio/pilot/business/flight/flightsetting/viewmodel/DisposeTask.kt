package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): the view model cleanup when the
 * flight-control setting screen leaves composition (FlightSettingDisposable): an upgrade tip still
 * pending is closed, so it does not reopen with the screen.
 */
class DisposeTask(
    private val viewModel: FlightControlSettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._showUpgradeDialog.value = false
    }
}
