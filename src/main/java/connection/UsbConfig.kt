package connection

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import vendor.Manufacturer

/**
 * Written for the rebuild (missing from the first commit): a flight-controller link over an opened
 * USB device and its bulk in and out endpoints.
 */
class UsbConfig(
    manufacturer: Manufacturer,
    val connection: UsbDeviceConnection,
    val endpointIn: UsbEndpoint,
    val endpointOut: UsbEndpoint,
) : FlyController(manufacturer) {
    override val connectionType: ConnectionType
        get() = ConnectionType.USB
}
