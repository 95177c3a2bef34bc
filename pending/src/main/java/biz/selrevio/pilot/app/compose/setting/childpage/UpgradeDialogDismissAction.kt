/*
 * Dismiss handler for the flight-control upgrade progress dialog. It always hides the dialog, and
 * only after an UpgradeSuccess status does it launch the reconnect sequence in the given coroutine
 * scope.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.core.flycontrol.upgrade.UpgradeSuccess
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpgradeDialogDismissAction(
    private val showUpgradeProgressDialog: MutableState<Boolean>,
    private val flightUpgradeStatus: State<*>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: FlightControlSettingViewModel,
    private val showConnectDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showUpgradeProgressDialog.value = false
        // Any other status, or null, just closes the dialog.
        if (flightUpgradeStatus.value is UpgradeSuccess) {
            coroutineScope.launch(block = UpgradeReconnectTask(viewModel, showConnectDialog))
        }
    }
}
