/*
 * Opens the file dialog for a USB connection after checks. Non-USB types get the
 * flight_use_usb_connect_tip message and stop. Otherwise attached devices whose vendor and product
 * id pair is in UsbUtil.ignoredDevices are dropped and only the first remaining one is checked:
 * unless telemetry is connected or that device looks like a bootloader, flight_connect_do is shown
 * and it stops. With no device left the dialog opens without further checks.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.telemetryIsConnectedFlow
import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.gnss.utils.UsbUtil
import com.reebot.unigcs.R
import connection.ConnectionType

class UsbConnectClickAction(
    private val viewModel: FlightControlSettingViewModel,
    private val context: Context,
    private val connectType: State<ConnectionType?>,
    private val showFileDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (connectType.value != ConnectionType.USB) {
            androidx.compose.foundation.text.m1_2.x(context, R.string.flight_use_usb_connect_tip, context, 0)
            return
        }
        // Uses the view model's context, not the one passed in; the !! throws if it is null.
        val usbManager = viewModel.context!!.getSystemService("usb") as UsbManager
        val deviceList = usbManager.deviceList
        val connectableDevices = ArrayList<UsbDevice>()
        
        deviceList.values.forEach { device ->
            val pair = Pair(device.vendorId, device.productId)
            if (!UsbUtil.ignoredDevices.contains(pair)) {
                connectableDevices.add(device)
            }
        }
        
        // deviceList is a HashMap, so which device counts as first is not fixed when several are
        // attached.
        val firstDevice = connectableDevices.firstOrNull()
        if (firstDevice != null) {
            // A name starting with BL in any case, such as Blade, matches; a null name can only
            // match through the device class.
            val product = firstDevice.productName ?: ""
            // Bootloader/updater devices, or CDC class devices
            val isBl = product.startsWith("BL", ignoreCase = true) || product.contains("Bootloader", ignoreCase = true) || product.contains("UPDATER", ignoreCase = true) || firstDevice.deviceClass == 2
            val isConnected = viewModel.telemetryIsConnectedFlow.value as Boolean
            if (!isConnected && !isBl) {
                androidx.compose.foundation.text.m1_2.x(context, R.string.flight_connect_do, context, 0)
                return
            }
        }
        showFileDialog.value = true
    }
}
