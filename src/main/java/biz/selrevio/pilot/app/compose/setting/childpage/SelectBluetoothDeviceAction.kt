/*
 * Device-list click handler that stores the tapped device on the view model and opens the
 * connection confirmation dialog.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

internal class SelectBluetoothDeviceAction(private val viewModel: FlightControlSettingViewModel, private val showBluetoothConnectConfirmDialog: MutableState<Boolean>) : (BluetoothDevice) -> Unit {
    override fun invoke(item: BluetoothDevice) {
        // ConnectBluetoothDeviceAction reads this field later, so it must be set before the dialog
        // can be confirmed.
        viewModel.bluetoothDevice = item
        showBluetoothConnectConfirmDialog.value = true
    }
}
