package connection

import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlConnectionCallback
import vendor.Manufacturer

/**
 * Written for the rebuild (missing from the first commit): the base of the flight-controller
 * connection configs (TcpConfig, UdpConfig, SerialConfig, BluetoothConfig, UsbConfig) that
 * MavFlyControlRepository.updateConfig takes and createConnection turns into a controller.
 * connectionCallback is set by the repository before the connection is created.
 */
abstract class FlyController(val manufacturer: Manufacturer) {
    abstract val connectionType: ConnectionType

    var connectionCallback: FlyControlConnectionCallback? = null
}
