/*
 * Connects to the chosen Bluetooth device through the shared serial locker and saves its MAC
 * address in preferences. It then hands the locker's socket to the repository as a PIX Bluetooth
 * config.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.bluetooth.BluetoothDevice
import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.bu.common.utils.BluetoothUtil
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.PreferenceKeys
import connection.BluetoothConfig
import vendor.Manufacturer

suspend fun FlightControlSettingViewModel.SelectBluetoothDevice(device: BluetoothDevice) {
    // Discovery is stopped first, because an ongoing scan slows Bluetooth connections.
    bluetoothAdapter?.cancelDiscovery()
    val serialLocker = BluetoothUtil.serialLock.getInstance()
    serialLocker.connect(device)
    userPreferencesRepository.dataStore.edit {
        it[PreferenceKeys.bluetoothMac] = device.address
    }
    val config = BluetoothConfig(Manufacturer.PIX)
    // The socket is read only after connect above, so the config takes whatever socket that call
    // left on the shared locker.
    config.socket = serialLocker.socket
    (flyControlRepository as MavFlyControlRepository).updateConfig(config)
}
