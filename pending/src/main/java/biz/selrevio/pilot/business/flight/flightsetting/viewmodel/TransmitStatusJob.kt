/*
 * Function object that receives an opened USB connection with its in and out endpoints and packs
 * them into PIX connection parameters. It then hands them to the repository, whose cast throws if
 * it is not a MavFlyControlRepository.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import connection.UsbConnectionParams
import vendor.Manufacturer

class UsbConnectionHandler(model: FlightControlSettingViewModel) :
    (UsbDeviceConnection, UsbEndpoint, UsbEndpoint) -> Unit {
    private val model: FlightControlSettingViewModel = model

    override fun invoke(
        connection: UsbDeviceConnection,
        endpointIn: UsbEndpoint,
        endpointOut: UsbEndpoint
    ) {
        // A fresh params object is built on each call, so no endpoint or connection carries over
        // from an earlier call.
        val config = UsbConnectionParams(Manufacturer.PIX)
        config.connection = connection
        config.endpointIn = endpointIn
        config.endpointOut = endpointOut
        (model.flyControlRepository as MavFlyControlRepository).updateConfig(config)
    }
}
