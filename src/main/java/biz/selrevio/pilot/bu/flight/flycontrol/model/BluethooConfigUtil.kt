package biz.selrevio.pilot.bu.flight.flycontrol.model

import android.content.Context
import android.hardware.usb.UsbDevice
import biz.selrevio.pilot.gnss.utils.UsbUtil
import connection.FlyController
import connection.UsbConfig
import vendor.Manufacturer

/**
 * Written for the rebuild (missing from the first commit): builds the flight controller's USB
 * connection config once the user has granted permission on the device. Null when the device
 * cannot be opened or has no bulk in and out endpoint pair.
 */
object BluethooConfigUtil {
    fun createUsbConfig(usbDevice: UsbDevice, context: Context): FlyController? {
        val (connection, endpointIn, endpointOut) = UsbUtil.openConnection(context, usbDevice) ?: return null
        return UsbConfig(Manufacturer.PIX, connection, endpointIn, endpointOut)
    }
}
