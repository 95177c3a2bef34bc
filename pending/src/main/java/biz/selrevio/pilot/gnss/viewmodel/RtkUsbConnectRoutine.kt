/*
 * Starts a USB RTK connection for the device chosen in selectedDeviceState. Each early exit
 * reports a failure analytics event with its own error code and then calls failCallback. Otherwise
 * a start event is reported and USB permission is requested, and RtkUsbConnectAction connects once
 * permission is granted. failCallback is not passed on to that path.
 */
package biz.selrevio.pilot.gnss.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import biz.selrevio.pilot.gnss.utils.UsbUtil
import gnss.GnssConnectionType

// Validates the selected USB device, reports the attempt and requests USB permission before connecting.
internal fun connectUsbDevice(model: RTKControlViewModel, failCallback: () -> Unit) {
    // The selection is a pair whose second element is the USB device id, and either the pair or
    // the id may be null.
    val selectedDevice = model.selectedDeviceState.value
    if (selectedDevice == null) {
        model.eventReportHandler.reportEvent(
            event = AppEvent.AnalyticsEvent(
                result = AppEvent.AnalyticsEvent.Result.FAIL,
                params = mapOf(
                    "operationType" to "connect_failed",
                    "connectionType" to "USB",
                    "errorCode" to "DEVICE_NOT_SELECTED",
                    "errorMsg" to "Device not selected"
                )
            ),
            type = AppEvent.EventType.RTK_OPERATION.value
        )
        failCallback()
        return
    }

    val usbDeviceId = selectedDevice.second
    if (usbDeviceId == null) {
        model.eventReportHandler.reportEvent(
            event = AppEvent.AnalyticsEvent(
                result = AppEvent.AnalyticsEvent.Result.FAIL,
                params = mapOf(
                    "operationType" to "connect_failed",
                    "connectionType" to "USB",
                    "errorCode" to "INVALID_DEVICE_ID",
                    "errorMsg" to "Invalid device ID"
                )
            ),
            type = AppEvent.EventType.RTK_OPERATION.value
        )
        failCallback()
        return
    }
    // The name is looked up by id in the USB entry of the device map; a missing entry gives null,
    // which is reported as "unknown".
    val deviceName = model.deviceMapState.value[GnssConnectionType.USB]?.get(usbDeviceId)

    model.eventReportHandler.reportEvent(
        event = AppEvent.AnalyticsEvent(
            result = AppEvent.AnalyticsEvent.Result.SUCCESS,
            params = mapOf(
                "operationType" to "connect_start",
                "connectionType" to "USB",
                "deviceId" to usbDeviceId,
                "deviceName" to (deviceName ?: "unknown")
            )
        ),
        type = AppEvent.EventType.RTK_OPERATION.value
    )

    // The action receives the id and the looked-up name so that the success event can report them.
    UsbUtil.requestUsbPermission(
        context = model.context,
        deviceId = usbDeviceId,
        action = RtkUsbConnectAction(model, usbDeviceId, deviceName)
    )
}
