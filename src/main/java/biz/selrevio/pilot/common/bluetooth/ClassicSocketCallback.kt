package biz.selrevio.pilot.common.bluetooth

import android.bluetooth.BluetoothSocket
import connection.BluetoothConnectionInfo
import connection.GnssConnectionInfo
import vendor.Manufacturer

/**
 * Wraps a connected classic Bluetooth socket and reports it as a classic connection.
 */
class ClassicSocketCallback(
    private val onConnected: (BluetoothType, GnssConnectionInfo) -> Unit,
) : (BluetoothSocket) -> Unit {
    override fun invoke(socket: BluetoothSocket) {
        // Each call builds a new BluetoothConnectionInfo tagged as classic Bluetooth and SIYI, with the
        // socket set before onConnected receives it.
        onConnected(
            BluetoothType.CLASSIC,
            BluetoothConnectionInfo(Manufacturer.SIYI)
                .also { it.socket = socket },
        )
    }
}
