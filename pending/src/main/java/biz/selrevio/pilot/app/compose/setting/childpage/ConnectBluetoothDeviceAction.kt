/*
 * Click handler that confirms a Bluetooth connection. It closes the confirmation dialog, opens the
 * connecting dialog, then starts connection work for the device stored on the view model.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SelectBluetoothDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConnectBluetoothDeviceAction(private val viewModel: FlightControlSettingViewModel, private val showBluetoothConnectConfirmDialog: MutableState<Boolean>, private val showConnectDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showBluetoothConnectConfirmDialog.value = false
        showConnectDialog.value = true
        // This device was stored by SelectBluetoothDeviceAction. When it is null, nothing is
        // launched and the connecting dialog stays open.
        val device = viewModel.bluetoothDevice
        if (device != null) {
            viewModel.connectedState.k(false)
            // Connection work runs on Dispatchers.IO inside viewModelScope, so it ends when the
            // view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = SelectBluetoothDevice(viewModel, device, null))
        }
    }
}
