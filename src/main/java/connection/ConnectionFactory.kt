package connection

import biz.selrevio.core.flycontrol.controller.CompositeFlyController
import biz.selrevio.core.flycontrol.controller.FlyControlController
import biz.selrevio.core.flycontrol.controller.NetworkFlyController
import biz.selrevio.core.flycontrol.controller.SerialFlyController
import biz.selrevio.pilot.bu.common.utils.BluetoothUtil

/**
 * Written for the rebuild (missing from the first commit): builds the controller for a connection
 * config (serial path, TCP or UDP through NetworkFlyController transports 0, 1 and 2, a Bluetooth
 * socket through SerialFlyController, an opened USB device through CompositeFlyController). Its
 * link status goes to the config's connectionCallback. tLogDir becomes the controller's system
 * name, which is the directory its tlog files are written to. A Bluetooth config given only the
 * bonded device is connected first, as the settings screen does through BluetoothUtil; if no
 * socket results, no controller is built.
 */
fun createConnection(config: FlyController, tLogDir: String): ControllerConnection {
    val statusListener: (Boolean, String) -> Unit = { connected, message ->
        if (connected) {
            config.connectionCallback?.onConnected()
        } else {
            config.connectionCallback?.onDisConnected(message)
        }
    }
    val controller: FlyControlController? = when (config) {
        is SerialConfig -> NetworkFlyController(config.path, config.baudRate, statusListener, tLogDir, 0)
        is TcpConfig -> NetworkFlyController(config.host, config.port, statusListener, tLogDir, 1)
        is UdpConfig -> NetworkFlyController(config.host, config.port, statusListener, tLogDir, 2)
        is BluetoothConfig -> {
            val socket = config.socket ?: config.bluetoothDevice?.let { device ->
                val util = BluetoothUtil()
                util.connect(device)
                util.socket
            }
            socket?.let { SerialFlyController(it, statusListener, tLogDir) }
        }
        is UsbConfig -> CompositeFlyController(config.connection, config.endpointIn, config.endpointOut, statusListener, tLogDir)
        else -> null
    }
    return ControllerConnection(controller)
}
