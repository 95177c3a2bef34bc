package biz.selrevio.pilot.common.bluetooth

import android.bluetooth.BluetoothSocket
import connection.ConnectionInfo
import connection.GnssConnectionType
import connection.Manufacturer

/**
 * Wraps a connected classic Bluetooth socket and reports it as a classic connection.
 */
class ClassicSocketCallback(
    private val onConnected: (ConnectionMode, ConnectionInfo) -> Unit,
) : (BluetoothSocket) -> Unit {
    override fun invoke(socket: BluetoothSocket) {
        // Each call builds a new ConnectionInfo tagged as classic Bluetooth and SIYI, with the
        // socket set before onConnected receives it.
        onConnected(
            ConnectionMode.CLASSIC,
            ConnectionInfo(GnssConnectionType.CLASSIC_BLUETOOTH, Manufacturer.SIYI)
                .also { it.socket = socket },
        )
    }
}
