/*
 * Runs after USB permission is granted. It fills a USB connection config with the opened
 * connection and both endpoints, then connects through the GNSS controller with a success handler
 * that keeps the device id and name.
 */
package biz.selrevio.pilot.gnss.viewmodel

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import biz.selrevio.pilot.gnss.model.GnssConnectionController
import gnss.ConnectionConfig
import gnss.GnssConnectionType
import gnss.Manufacturer

// USB permission granted: configures a SIYI USB connection and starts connecting.
internal class RtkUsbConnectAction(
    private val model: RTKControlViewModel,
    private val deviceId: Int,
    private val deviceName: String?,
) : Function3<UsbDeviceConnection, UsbEndpoint, UsbEndpoint, Unit> {
    override fun invoke(connection: UsbDeviceConnection, endpointIn: UsbEndpoint, endpointOut: UsbEndpoint) {
        // The manufacturer set here is the same one that the success handler reports.
        val config = ConnectionConfig(GnssConnectionType.USB, Manufacturer.SIYI)
        config.connection = connection
        config.endpointIn = endpointIn
        config.endpointOut = endpointOut

        (model.gnssConnectable as GnssConnectionController).connect(
            config,
            RtkUsbConnectSuccessHandler(config, model, deviceId, deviceName)
        )
    }
}
