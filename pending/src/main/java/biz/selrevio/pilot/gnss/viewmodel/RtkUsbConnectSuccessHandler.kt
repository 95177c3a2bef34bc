/*
 * Handles a completed USB connect. It makes sure a USB detach receiver is registered, sets the
 * connected state, passes the device to onDeviceConnected, and reports a connect_success analytics
 * event with the manufacturer, id and name.
 */
package biz.selrevio.pilot.gnss.viewmodel

import android.content.IntentFilter
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import gnss.ConnectionConfig
import gnss.CoordinateFormat
import gnss.Manufacturer
import kotlinx.coroutines.flow.update
import app.log.Log2

// USB connection established: watches for USB detach, marks the RTK as connected and reports success.
internal class RtkUsbConnectSuccessHandler(
    private val config: ConnectionConfig,
    private val model: RTKControlViewModel,
    private val deviceId: Int,
    private val deviceName: String?,
) : Function1<CoordinateFormat, Unit> {
    override fun invoke(device: CoordinateFormat) {
        Log2.debug("connect RTK by USB：config $config", "RTKControlViewModel")
        // The null check stops a later successful connect from registering a second receiver; the
        // receiver already stored on the model is kept.
        if (model.usbDetachReceiver == null) {
            val receiver = androidx.appcompat.app.a0_2(4, model)
            model.usbDetachReceiver = receiver
            val filter = IntentFilter(android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED)
            model.context.registerReceiver(receiver, filter)
        }
        // The connected state is set before onDeviceConnected runs, the same order awaitReady
        // uses.
        model._connectedState.update { true }
        RTKControlViewModel.onDeviceConnected(model, device)

        model.eventReportHandler.reportEvent(
            event = AppEvent.AnalyticsEvent(
                result = AppEvent.AnalyticsEvent.Result.SUCCESS,
                params = mapOf(
                    "operationType" to "connect_success",
                    "connectionType" to "USB",
                    "gnssManufacture" to Manufacturer.SIYI.name,
                    "deviceId" to deviceId,
                    "deviceName" to (deviceName ?: "unknown")
                )
            ),
            type = AppEvent.EventType.RTK_OPERATION.value
        )
    }
}
