package connection

import vendor.Manufacturer

/** Written for the rebuild (missing from the first commit): a flight-controller link as TCP client. */
class TcpConfig(manufacturer: Manufacturer) : FlyController(manufacturer) {
    var host: String = ""
    var port: Int = 0

    override val connectionType: ConnectionType
        get() = ConnectionType.TCP_CLIENT
}
