/*
 * Starts batteryRefreshAction in the view model's own scope rather than the scope passed in, so
 * invoke returns as soon as the job is launched.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BatteryRefreshCoroutine(
    private val viewModel: BatterySettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getViewModelScope(viewModel).launch {
            batteryRefreshAction(viewModel)
        }
    }
}
