/*
 * A suspend block passed to launch by UpgradeDialogDismissAction; it asks the flight-control
 * settings view model to reconnect.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import flightsetting.ui.FlightSettingComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shows the connect dialog, then reconnects after a short delay
class UpgradeReconnectTask(
    private val viewModel: FlightControlSettingViewModel,
    private val showConnectDialog: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        FlightSettingComposables.setShowConnectDialog(showConnectDialog, true)
        // Waits 2.5 s. If the launching scope is cancelled during the wait, reconnect is never
        // called.
        delay(2500L)
        viewModel.reconnect()
    }
}
