package biz.selrevio.pilot.common.bluetooth

import android.bluetooth.BluetoothDevice
import logging.AppLogger

/** Stops discovery, then bonds with the device or connects to it if it is already bonded. */
class CreateBondAction(
    private val controller: ClassicBluetoothController,
    private val deviceInfo: BluetoothDeviceInfo,
) {
    suspend fun run() {
        // Runs on both paths, before any bonding or connecting starts.
        controller.stopDiscovery()
        val device = deviceInfo.device
        // Any state other than bonded, including bonding in progress, goes to createBond instead
        // of a direct connect.
        if (device.bondState != BluetoothDevice.BOND_BONDED) {
            AppLogger.log("createBond", "Classic_Scan")
            device.createBond()
        } else {
            controller.connectBondedDevice(device)
        }
    }
}
