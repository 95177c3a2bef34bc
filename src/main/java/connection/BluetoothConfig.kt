package connection

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import vendor.Manufacturer

/**
 * Written for the rebuild (missing from the first commit): a flight-controller link over classic
 * Bluetooth, given either the bonded device or an already connected socket.
 */
class BluetoothConfig(manufacturer: Manufacturer) : FlyController(manufacturer) {
    var bluetoothDevice: BluetoothDevice? = null
    var socket: BluetoothSocket? = null

    override val connectionType: ConnectionType
        get() = ConnectionType.BLUETOOTH
}
