/*
 * Drives a GNSS/RTK receiver: it publishes connection and RTK state as StateFlows, takes the
 * client of a connected device, writes UBX configuration bytes through that client, and tears the
 * link down. attachClient stores the client that sendBytes and every UBX method below write
 * through, so it must run before connect or sendSequence; until then, or when the client is null,
 * each send is silently dropped. sendDisconnect reports an analytics event and then releases the
 * USB, client and Bluetooth resources, and onCleared runs it as well.
 */
package biz.selrevio.pilot.gnss.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo
import biz.selrevio.pilot.common.bluetooth.BluetoothRepository
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.gnss.model.GnssConnectable
import biz.selrevio.pilot.gnss.utils.NtripUtils
import biz.selrevio.pilot.gnss.utils.UsbUtil
import biz.selrevio.pilot.preferences.AppPreferences
import connection.GnssConnectionImpl
import connection.GnssConnectionType as ConnectionType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import f4.GnssListener
import app.log.Log2
import biz.selrevio.client.gnss.GnssClientBase
import app.ubx.UbxCfgTMode3
import app.util.MathUtil
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * Lint's missing-permission check is switched off for the whole class, so the Bluetooth and USB
 * calls below get no lint permission warnings.
 */
@SuppressLint("MissingPermission")
class RTKControlViewModel(
    private val gnssRepository: GnssConnectable,
    private val flyControlRepository: FlyControlRepository,
    @JvmField val context: Context,
    private val userPreferencesRepository: AppPreferences,
    private val communicationNTRIP: NtripUtils,
    private val eventReportHandle: EventReportHandle,
    private val bluetoothManager: BluetoothRepository
) : ViewModel() {
    //连接类型-设备表
    private val _connectionTypes = MutableStateFlow<Map<ConnectionType, Map<Int, String>?>>(
        mapOf(
            ConnectionType.NTRIP to null,
            ConnectionType.TCP to null,
            ConnectionType.UDP to null
        )
    )

    /**
     * Exposes the classic Bluetooth controller's connected state directly rather than mirroring it
     * in a flow of this class.
     */
    val bluetoothState = bluetoothManager.classicController.connectedState

    private val _isConnected = MutableStateFlow(false)
    val isConnected = _isConnected.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)

    /**
     * Holds the active link as connection type and device id; sendDisconnect uses the type for the
     * analytics label and the id to pick the USB device to close.
     */
    private val _connectingDevice2 = MutableStateFlow<Pair<ConnectionType, Int?>?>(null)
    val connectingDevice2 = _connectingDevice2.asStateFlow()

    /** The device being connected, under the name the USB-detach receiver (DispatchingBroadcastReceiver) reads it. */
    @JvmField val usbConnection = _connectingDevice2

    /**
     * Returned by selectedDeviceFlow; in this class it is only ever set, to false, at the end of
     * sendDisconnect.
     */
    private val _connectingDevice = MutableStateFlow<Boolean>(false)
    private val connectingDevice = _connectingDevice.asStateFlow()

    private val _latitude: MutableStateFlow<Float> = MutableStateFlow(2f)
    val latitude = _latitude.asStateFlow()

    private val _longitude: MutableStateFlow<Int> = MutableStateFlow(60)
    val longitude = _longitude.asStateFlow()

    private val _lastError = MutableStateFlow<String?>(null)
    val lastError = _lastError.asStateFlow()

    private val _ntripStatus = MutableStateFlow<String?>(null)
    val ntripStatus = _ntripStatus.asStateFlow()

    val gga = MutableStateFlow<app.nmea.GgaData?>(null)
    private val _rtkState = MutableStateFlow(RtkState())
    val rtkState = _rtkState.asStateFlow()

    private val _deviceMap = MutableStateFlow(LinkedHashMap<Int, String>())

    private val _connectionInfo = MutableStateFlow<String?>(null)
    val connectionInfo = _connectionInfo.asStateFlow()

    private var _lastLocation: LatLng? = null
    private var _gnssClient: GnssClientBase? = null
    private var _selectedDevice_value: BluetoothDeviceInfo? = null
    /**
     * The same AtomicInteger instance is exposed, so outside code shares and increments this
     * counter directly.
     */
    private val _rtcmSequence = AtomicInteger(0)
    val rtcmSequence: AtomicInteger get() = _rtcmSequence
    internal val gnssConnectable: GnssConnectable get() = gnssRepository
    private var _flyController: CommandController? = null

    private var connectJob: Job? = null
    @JvmField var usbDetachReceiver: androidx.appcompat.app.DispatchingBroadcastReceiver? = null

    /**
     * The lazy listeners are created once on the first attachClient and reused for each later
     * client; stringValueListener receives this view model.
     */
    private val stringValueListener by lazy { GnssValueListener(this) }
    private val dataListener: GnssListener by lazy { object : GnssListener {} }
    private val statusListener: GnssListener by lazy { object : GnssListener {} }

    init {
        Log2.debug("GNSSViewModel init","UsbRawDataScreen")
        viewModelScope.launch { }
        viewModelScope.launch { }
    }

    // Takes over the client of a connected device and sets the listeners of its receiver (NMEA, RTCM, UBX)
    fun attachClient(device: GnssConnectionImpl?) {
        // A null device, protocol or client leaves _gnssClient null, so the three setters are
        // skipped and later sends do nothing.
        _gnssClient = device?.protocol?.client
        _gnssClient?.setConfigListener(stringValueListener)
        _gnssClient?.setCmdHandler(dataListener)
        _gnssClient?.setPushHandler(statusListener)
    }

    fun disconnect() {
        sendDisconnect("user_disconnect")
    }

    fun sendDisconnect(reason: String) {
        Log2.debug("closeConnect with reason: $reason","RTKControlViewModel")
        connectJob?.cancel()
        connectJob = null
        // Only USB is labelled "USB"; every other type, and no link at all, is reported as
        // "NTRIP".
        var connectionType = _connectingDevice2.value?.first
        val params = mutableMapOf(
            "operationType" to "disconnect",
            "connectionType" to if (connectionType == ConnectionType.USB) "USB" else "NTRIP",
            "reason" to reason
        )

        if (connectionType == ConnectionType.USB) {
            val deviceId = _connectingDevice2.value?.second
            // A null id is looked up and reported as 0, and the name falls back to "unknown" when
            // no USB entry exists yet, as in the initial map before stopUsbDeviceStatusMonitoring
            // runs.
            var deviceName = _connectionTypes.value[ConnectionType.USB]?.get(deviceId ?: 0)
            params["deviceId"] = (deviceId ?: 0).toString()
            params["deviceName"] = deviceName ?: "unknown"
        }

        val event = AppEvent.AnalyticsEvent(
            result = AppEvent.AnalyticsEvent.Result.SUCCESS,
            params = params
        )
        // The event is reported before any teardown and always carries a SUCCESS result.
        eventReportHandle.reportEvent(event, AppEvent.EventType.RTK_OPERATION.value)

        // The shared permission receiver is unregistered from the application context; an
        // IllegalArgumentException for a receiver that was not registered is ignored, and the
        // reference is cleared in both cases.
        val receiver = UsbUtil.permissionReceiver
        if (receiver != null) {
            try {
                context.applicationContext.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // receiver was not registered
            }
            UsbUtil.permissionReceiver = null
        }

        // release also drops the client's listeners
        _gnssClient?.release()
        // Closes the USB device only when an id is set; _connectingDevice2 itself keeps its value.
        _connectingDevice2.value?.second?.let {
            UsbUtil.closeDevice(it,context)
        }
        stopUsbDeviceStatusMonitoring()
        bluetoothManager.classicController.disconnect()
        bluetoothManager.bleController.stopDiscovery()
        _connectingDevice.update { false }
    }

    /**
     * Rescans attached USB devices and stores a copy under the USB key, so the flow emits a new
     * map. The return value counts connection types, not devices: 3 at first, then 4 once USB has
     * been added, whatever the number of devices.
     */
    fun stopUsbDeviceStatusMonitoring(): Int {
        val usbDevices = UsbUtil.listUsbDevices(context)

        _connectionTypes.update { current ->
            current.toMutableMap().apply {
                put(ConnectionType.USB, LinkedHashMap(usbDevices))
            }
        }
        return _connectionTypes.value.size
    }

    fun selectedDeviceFlow(): StateFlow<Boolean> = connectingDevice

    /**
     * The 200 ms delay runs first; a recordingTime of 0 becomes 60 and a maxAccuracy of 0.0
     * becomes 2.0 before either branch reads them.
     */
    suspend fun connect(location: LatLng, recordingTime: Int, maxAccuracy: Double, useAdc: Boolean, activeAntenna: Boolean) {
        delay(200)
        var recordingTime = recordingTime
        var maxAccuracy = maxAccuracy
        if (recordingTime == 0) {
            recordingTime = 60
        }
        if (maxAccuracy == 0.0) {
            maxAccuracy = 2.0
        }
        if (useAdc || activeAntenna) {
            // The configuration is built and its flags are reset to 0 before it is serialized.
            val clearConf = UbxCfgTMode3(0, 0, 0x3FFF).apply { flags = 0 }

            sendBytes(MathUtil.buildUbxMessage(0x71, clearConf.toBytes()))
            sendBytes(MathUtil.buildUbxMessage(0x09, byteArrayOf()))
            // These suspending waits give the receiver time between commands; this branch holds
            // the caller for about 4.2 s (200 + 1000 + 3000 ms) and ignores location, time and
            // accuracy.
            delay(1000)

            sendBytes(MathUtil.buildUbxMessage(0x04, byteArrayOf()))
            delay(3000)
        } else {
            // The TMODE3 message below is built only when latitude, longitude and altitude are all
            // 0. Accuracy is scaled by 10000 and rounded, so 2.0 gives 20000 and 0.15 gives 1500.
            if (location.latitude != 0.0 || location.longitude != 0.0 || location.alt != 0.0) {

            } else {
                // TMODE3 message from the recording time and the accuracy
                val tmode3 = UbxCfgTMode3(
                    recordingTime.toInt(),
                    (maxAccuracy * 10000).roundToInt(),
                    10239
                )

                val ubxMessage = MathUtil.buildUbxMessage(0x71, tmode3.toBytes())

                // Send to device
                sendBytes(ubxMessage)
            }
        }
    }

    // Configures the receiver through a fixed series of UBX commands
    suspend fun sendSequence(lock8Enabled: Boolean) {
        // The whole sequence sends 3 messages and 19 packets, waiting 300 + 200 + 200 + 100 ms
        // plus 10 ms per packet, about 990 ms in all.
        sendBytes(MathUtil.buildUbxMessage(0x00, byteArrayOf()));

        val lock8: Boolean = lock8Enabled

        delay(300);

        sendBytes(MathUtil.buildUbxMessage(0x08, byteArrayOf()))

        delay(200);
        sendBytes(MathUtil.buildUbxMessage(0x24, byteArrayOf()))
        delay(200);


        sendUbxPacket(0x01, 0x3b, 1.toByte());
        sendUbxPacket(0x01, 0x07, 1.toByte());
        sendUbxPacket(0xF5.toByte(), 0x05, 0x05);
        // The two values are always opposite: with lock8 true, 0x4A, 0x54, 0x5E and 0x7C get 1
        // while 0x4D, 0x57, 0x61 and 0x7F get 0; with false, the values swap.
        val msgs1Bit = if (lock8) 1 else 0
        val inverseMsgs1Bit = if (lock8) 0 else 1
        sendUbxPacket(0xF5.toByte(), 0x4A, msgs1Bit.toByte())
        sendUbxPacket(0xF5.toByte(), 0x4D, inverseMsgs1Bit.toByte())

        sendUbxPacket(0xF5.toByte(), 0x54, msgs1Bit.toByte())
        sendUbxPacket(0xF5.toByte(), 0x57, inverseMsgs1Bit.toByte())

        sendUbxPacket(0xF5.toByte(), 0x5E, msgs1Bit.toByte())
        sendUbxPacket(0xF5.toByte(), 0x61, inverseMsgs1Bit.toByte())

        sendUbxPacket(0xF5.toByte(), 0x7C, msgs1Bit.toByte())
        sendUbxPacket(0xF5.toByte(), 0x7F, inverseMsgs1Bit.toByte())

        sendUbxPacket(0xF5.toByte(), 0xFE.toByte(), 0x00.toByte())

        sendUbxPacket(0xF5.toByte(), 0xE6.toByte(), 0x05.toByte())

        sendUbxPacket(0x01, 0x12, 1.toByte());
        sendUbxPacket(0x02, 0x15, 1.toByte());
        sendUbxPacket(0x02, 0x10, 1.toByte());
        sendUbxPacket(0x02, 0x13, 2.toByte());
        sendUbxPacket(0x02, 0x11, 2.toByte());
        sendUbxPacket(0x0A, 0x09, 0x02);

        delay(100)
    }

    /**
     * Takes a buffer from the protocol client, fills it and sends it; no result or error comes
     * back to the caller.
     */
    private fun sendBytes(bytes: ByteArray) {
        val client = _gnssClient ?: return
        client.protocolClient?.let { protocol ->
            val buffer = protocol.takeBuffer()
            buffer.data = bytes
            protocol.send(buffer)
        }
    }

    // Sends one configuration item and waits briefly before the next one
    suspend fun sendUbxPacket(type: Byte, message: Byte, value: Byte) {
        // The 8-byte payload repeats value at offsets 3 and 5; for example, sendUbxPacket(0x01,
        // 0x07, 1) yields 01 07 00 01 00 01 00 00.
        val msg = MathUtil.buildUbxMessage(
            0x01, byteArrayOf(type, message, 0x00, value, 0x00, value, 0x00, 0x00)
        )
        sendBytes(msg)
        // The 10 ms pause spaces out consecutive packets and adds 10 ms per call to any sequence.
        delay(10)
    }

    /**
     * disconnect already drops the classic link and stops BLE discovery; the calls after it repeat
     * those and also stop classic discovery and drop the BLE link.
     */
    override fun onCleared() {
        super.onCleared()
        disconnect()
        bluetoothManager.classicController.stopDiscovery()
        bluetoothManager.classicController.disconnect()
        bluetoothManager.bleController.disconnect()
        bluetoothManager.bleController.stopDiscovery()
    }
}
