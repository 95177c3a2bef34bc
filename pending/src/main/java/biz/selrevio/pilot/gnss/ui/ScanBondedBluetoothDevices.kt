/*
 * Starts a Bluetooth device search. If the system Bluetooth adapter exists and is on, it sets the
 * progress flag and fills the classic controller's device list with already paired devices. It
 * then registers the controller's discovery receiver for discovery, bond and link events, and
 * starts classic discovery. Otherwise it passes the turn_on_bluetooth string to m1_2.x.
 */
package biz.selrevio.pilot.gnss.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import androidx.compose.foundation.text.m1_2
import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo
import biz.selrevio.pilot.common.bluetooth.BluetoothType
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel
import com.reebot.unigcs.R
import app.log.Log2

class ScanBondedBluetoothDevices(
    private val gnssViewModel: RTKControlViewModel,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // A missing BluetoothManager or adapter gives null, so a device without Bluetooth takes
        // the same path as Bluetooth turned off.
        val adapter = gnssViewModel.context.getSystemService(BluetoothManager::class.java)?.adapter
        if (adapter != null && adapter.isEnabled) {
            gnssViewModel.progressFlow.value = true

            val classicController = gnssViewModel.bluetoothRepository.classicController
            val classicAdapter = classicController.adapter
            Log2.debug("isEnabled: ${classicAdapter?.isEnabled}", "Classic_Scan")
            // A second check, on the classic controller's own adapter: if it is null or off, the
            // progress flag stays set, but no list, receiver or discovery follows and no turn-on
            // message appears.
            if (classicAdapter != null && classicAdapter.isEnabled) {
                // Paired devices form the initial list before discovery reports anything; a null
                // bondedDevices set becomes an empty list, and name can be null for a device with
                // no cached name.
                classicController.devices.value = classicAdapter.bondedDevices.orEmpty().map { device ->
                    BluetoothDeviceInfo(
                        device.name,
                        device.address,
                        type = BluetoothType.CLASSIC,
                        rawDevice = device,
                        null
                    )
                }

                val intentFilter = IntentFilter().apply {
                    addAction(BluetoothDevice.ACTION_FOUND)
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                    addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                    addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                }
                // The receiver is registered before startDiscovery, so ACTION_FOUND broadcasts
                // from this discovery can reach it.
                classicController.context.registerReceiver(
                    classicController.discoveryReceiver,
                    intentFilter
                )
                classicAdapter.startDiscovery()
            }
            // This return limits the turn-on message to a missing or disabled system adapter.
            return
        }
        m1_2.x(context, R.string.turn_on_bluetooth, context, 0)
    }
}
