package biz.selrevio.pilot.gnss.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import androidx.core.content.ContextCompat
import java.util.concurrent.ConcurrentHashMap

/**
 * Written for the rebuild (missing from the first commit), from its callers (the GNSS and RTK view
 * models, the flight-controller repository and settings): lists the attached USB devices by device
 * id, asks the user for permission on one, opens it and hands over its connection with the bulk in
 * and out endpoints, and closes it again. The permission answer arrives as the
 * "com.example.USB_PERMISSION" broadcast that UsbPermissionReceiver handles.
 */
object UsbUtil {
    private const val ACTION_USB_PERMISSION = "com.example.USB_PERMISSION"

    /**
     * Vendor and product id pairs of devices that are never offered for a connection. The first
     * commit does not show its entries.
     */
    @JvmField
    val ignoredDevices: List<Pair<Int, Int>> = emptyList()

    /** The devices found by the last listUsbDevices call. */
    @JvmField
    var deviceList: List<UsbDevice> = emptyList()

    /** The receiver waiting for the permission answer, until a view model unregisters it. */
    @JvmField
    var permissionReceiver: UsbPermissionReceiver? = null

    private val openConnections = ConcurrentHashMap<Int, UsbDeviceConnection>()

    /** Attached devices not in ignoredDevices, device id to product name (or device name). */
    @JvmStatic
    fun listUsbDevices(context: Context): Map<Int, String> {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val devices = usbManager.deviceList.values.filter { Pair(it.vendorId, it.productId) !in ignoredDevices }
        deviceList = devices
        return devices.associateTo(LinkedHashMap()) { it.deviceId to (it.productName ?: it.deviceName) }
    }

    /**
     * Opens the device at once when permission is already held; else asks for it, and action runs
     * once it is granted. An id of no attached device does nothing.
     */
    @JvmStatic
    fun requestUsbPermission(
        context: Context,
        deviceId: Int,
        action: (UsbDeviceConnection, UsbEndpoint, UsbEndpoint) -> Unit,
    ) {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val device = usbManager.deviceList.values.firstOrNull { it.deviceId == deviceId } ?: return
        if (usbManager.hasPermission(device)) {
            openUsbDevice(context, device, action)
            return
        }
        val receiver = UsbPermissionReceiver(device, action)
        permissionReceiver = receiver
        requestPermission(context, usbManager, device, receiver)
    }

    /** The answer to a permission request, for callers that also need the denial. */
    interface UsbPermissionCallback {
        fun onPermissionGranted(usbDevice: UsbDevice?)

        fun onPermissionDenied(usbDevice: UsbDevice)
    }

    @JvmStatic
    fun requestUsbPermission(context: Context, deviceId: Int, callback: UsbPermissionCallback) {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val device = usbManager.deviceList.values.firstOrNull { it.deviceId == deviceId } ?: return
        if (usbManager.hasPermission(device)) {
            callback.onPermissionGranted(device)
            return
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                context.applicationContext.unregisterReceiver(this)
                if (intent.action == ACTION_USB_PERMISSION) {
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        callback.onPermissionGranted(device)
                    } else {
                        callback.onPermissionDenied(device)
                    }
                }
            }
        }
        requestPermission(context, usbManager, device, receiver)
    }

    private fun requestPermission(context: Context, usbManager: UsbManager, device: UsbDevice, receiver: BroadcastReceiver) {
        ContextCompat.registerReceiver(
            context.applicationContext,
            receiver,
            IntentFilter(ACTION_USB_PERMISSION),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        val intent = Intent(ACTION_USB_PERMISSION).setPackage(context.packageName)
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        usbManager.requestPermission(device, pendingIntent)
    }

    /** Opens the device and, when it has a bulk in and out endpoint pair, hands them to action. */
    @JvmStatic
    fun openUsbDevice(
        context: Context,
        usbDevice: UsbDevice,
        action: (UsbDeviceConnection, UsbEndpoint, UsbEndpoint) -> Unit,
    ) {
        val opened = openConnection(context, usbDevice) ?: return
        action(opened.first, opened.second, opened.third)
    }

    /**
     * The connection with the first interface's bulk in and out endpoints (that interface
     * claimed), or null when the device cannot be opened or has no such pair.
     */
    @JvmStatic
    fun openConnection(context: Context, usbDevice: UsbDevice): Triple<UsbDeviceConnection, UsbEndpoint, UsbEndpoint>? {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val connection = usbManager.openDevice(usbDevice) ?: return null
        for (i in 0 until usbDevice.interfaceCount) {
            val usbInterface = usbDevice.getInterface(i)
            var endpointIn: UsbEndpoint? = null
            var endpointOut: UsbEndpoint? = null
            for (j in 0 until usbInterface.endpointCount) {
                val endpoint = usbInterface.getEndpoint(j)
                if (endpoint.type != UsbConstants.USB_ENDPOINT_XFER_BULK) continue
                if (endpoint.direction == UsbConstants.USB_DIR_IN) {
                    if (endpointIn == null) endpointIn = endpoint
                } else if (endpointOut == null) {
                    endpointOut = endpoint
                }
            }
            if (endpointIn != null && endpointOut != null) {
                connection.claimInterface(usbInterface, true)
                openConnections.put(usbDevice.deviceId, connection)?.close()
                return Triple(connection, endpointIn, endpointOut)
            }
        }
        connection.close()
        return null
    }

    /** Closes the connection opened for that device id, if any. */
    @JvmStatic
    fun closeDevice(deviceId: Int, context: Context) {
        openConnections.remove(deviceId)?.close()
    }
}
