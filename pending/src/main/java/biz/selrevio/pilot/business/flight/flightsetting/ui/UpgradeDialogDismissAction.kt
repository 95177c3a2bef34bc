/*
 * Hides the upgrade progress dialog and then launches ResetUpgradeTask in the view model's scope.
 * The dialog state is cleared at once, before the coroutine starts, so closing the dialog does not
 * wait for the reset.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ResetUpgradeTask
import kotlinx.coroutines.launch

class UpgradeDialogDismissAction(
    private val showUpgradeProgressDialog: MutableState<Boolean>,
    private val viewModel: FlightControlSettingViewModel,
) : () -> Unit {
    override fun invoke() {
        showUpgradeProgressDialog.value = false
        viewModel.viewModelScope.launch(block = ResetUpgradeTask(viewModel))
    }
}
