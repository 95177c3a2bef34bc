/*
 * Connects to a Bluetooth device and saves its address in user preferences. If the connection
 * produced a socket, it then gives the repository a new config built around that socket.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.bluetooth.BluetoothDevice
import app.ui.screens.editPreferences
import biz.selrevio.pilot.bu.common.utils.BluetoothUtil
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.SaveAddressAction
import connection.BluetoothConfig
import vendor.Manufacturer

class SaveDeviceAddressJob(
    private val device: BluetoothDevice,
    private val viewModel: FlightControlSettingViewModel
) {
    suspend operator fun invoke() {
        val bluetoothUtil = BluetoothUtil.getInstance()
        bluetoothUtil.connect(device)
        val address = device.address
        viewModel.userPreferences.dataStore.editPreferences(
            SaveAddressAction(address = address)
        )
        // The address is saved even when connect leaves no socket, and in that case the repository
        // keeps its old config.
        bluetoothUtil.socket?.let { socket ->
            val config = BluetoothConfig(Manufacturer.PIX)
            // The cast below throws ClassCastException unless the repository is a
            // MavFlyControlRepository.
            config.socket = socket
            (viewModel.flyControlRepository as MavFlyControlRepository).updateConfig(config)
        }
    }
}
