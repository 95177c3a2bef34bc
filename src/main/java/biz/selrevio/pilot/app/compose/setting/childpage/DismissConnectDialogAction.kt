/*
 * Hides the connect dialog and then sets the view model's loading state to false through a flow
 * update, so both flags are cleared in one action.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.loadingState
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.flow.update

class DismissConnectDialogAction(private val viewModel: FlightControlSettingViewModel, private val showConnectDialog: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    showConnectDialog.value = false
    viewModel.loadingState.update { false }
  }
}
