package biz.selrevio.pilot.common.bluetooth

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.delay

/** Connects to the bonded device after a short delay. */
class DelayedConnectAction(
    private val controller: ClassicBluetoothController,
    private val device: BluetoothDevice,
) {
    suspend fun run() {
        // Waits 1.5 s first; cancelling the coroutine during the wait skips the connect.
        delay(1500L)
        ClassicBluetoothController.connectBondedDevice(controller, device)
    }
}
