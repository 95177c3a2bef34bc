/*
 * Serves as the callback that receives a USB connection with its in and out endpoints. It wraps
 * them, the firmware file path and a fixed manufacturer into a USB upgrade target. It then starts
 * the upgrade on the view model's coroutine scope, so this call returns without waiting for the
 * upgrade to finish.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.upgrade.UpgradeHolder
import biz.selrevio.core.flycontrol.upgrade.UsbUpgradeTarget
import kotlinx.coroutines.launch
import vendor.Manufacturer

class FirmwareUploadCallback(
    private val filePath: String,
    private val model: FlightControlSettingViewModel,
    private val upgrade: UpgradeHolder,
) :
    (UsbDeviceConnection, UsbEndpoint, UsbEndpoint) -> Unit {

    override fun invoke(
        connection: UsbDeviceConnection,
        endpointIn: UsbEndpoint,
        endpointOut: UsbEndpoint
    ) {
        val upgradeConfig = UsbUpgradeTarget(
            Manufacturer.PIX,
            filePath,
            connection,
            endpointIn,
            endpointOut,
        )
        model.viewModelScope.launch {
            ApplyUpgradeConfig(upgrade, upgradeConfig, model).run()
        }
    }
}
