package connection

import vendor.Manufacturer

/** Written for the rebuild (missing from the first commit): a flight-controller link as UDP client. */
class UdpConfig(manufacturer: Manufacturer) : FlyController(manufacturer) {
    var host: String = ""
    var port: Int = 0

    override val connectionType: ConnectionType
        get() = ConnectionType.UDP_CLIENT
}
