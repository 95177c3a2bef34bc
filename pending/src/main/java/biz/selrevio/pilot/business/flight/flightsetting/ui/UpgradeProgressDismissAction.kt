/*
 * Hides the upgrade progress dialog, then resets the upgrade task in the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ResetUpgradeTask
import kotlinx.coroutines.launch

class UpgradeProgressDismissAction(
    private val showUpgradeProgressDialog: MutableState<Boolean>,
    private val viewModel: FlightControlSettingViewModel
) : () -> Unit {
    override fun invoke() {
        // Cleared first and synchronously, so the dialog closes even before the launched reset
        // runs.
        showUpgradeProgressDialog.value = false
        viewModel.viewModelScope.launch {
            ResetUpgradeTask(viewModel)()
        }
    }
}
