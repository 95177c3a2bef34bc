package connection

import vendor.Manufacturer

/** Written for the rebuild (missing from the first commit): a flight-controller link over a serial device path. */
class SerialConfig(manufacturer: Manufacturer) : FlyController(manufacturer) {
    var path: String = ""
    var baudRate: Int = 0

    override val connectionType: ConnectionType
        get() = ConnectionType.SERIAL
}
