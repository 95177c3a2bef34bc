/*
 * Starts SyncSettingItems for the flight control settings view model on Dispatchers.IO inside the
 * view model scope. Each call launches a separate coroutine, and nothing here waits for or cancels
 * earlier ones.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SyncSettingItems
import functions.NoArgAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screens.getViewModelScope

class ViewModelLaunchAction(private val viewModel: FlightControlSettingViewModel) : NoArgAction {

    override fun invoke() {
        getViewModelScope(viewModel).launch(
            Dispatchers.IO,
            block = SyncSettingItems(viewModel, null)
        )
    }
}
