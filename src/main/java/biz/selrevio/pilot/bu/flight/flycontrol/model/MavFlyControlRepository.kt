/*
 * Keeps one link to a flight controller. At start, init reads the saved connection type,
 * resolveConfig turns it into a TCP, UDP, serial, Bluetooth or USB config, and updateConfig closes
 * the old link and builds the new one. Each updateConfig body runs under configMutex on the IO
 * dispatcher, so reconfigurations never interleave. The connection callbacks feed
 * onConnectionStateChanged, which sets connectionStatusFlow and reports status events carrying
 * plane info read from the controller. controller is the shared state that callbacks,
 * getPlaneBasicInfo and getFlyController read, and it is null from disConnect until
 * createConnection returns.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.model

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.usb.UsbDevice
import biz.selrevio.core.flycontrol.controller.FlyControlController
import biz.selrevio.core.flycontrol.controller.Releasable
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.gnss.utils.UsbUtil
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.ConnectionTypeFlow
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import connection.BluetoothConfig
import connection.ConnectionType
import connection.ControllerConnection
import connection.FlyController
import connection.SerialConfig
import connection.TcpConfig
import connection.UdpConfig
import connection.createConnection
import app.ui.screens.isLegacyDevice
import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.log.Log2
import vendor.Manufacturer

class MavFlyControlRepository(
    private val context: Context,
    private val eventReportHandle: EventReportHandle,
    private val userPreferencesRepository: AppPreferences,
    private val rcuRepository: RcuRepository
) : FlyControlRepository {

    companion object {
        /**
         * Preference keys. The TCP and UDP entries hold a "host:port" string, and the Bluetooth
         * entry holds the address that bonded devices are matched against.
         */
        private const val USER_PREF_TCP_IP = "tcp_ip"
        private const val USER_PREF_UDP_IP = "udp_ip_port"
        private const val USER_PRED_BLUETOOTH_MAC = "bluetooth_mac"
        /**
         * These are UDP defaults for legacy devices, used when the saved host is empty or the
         * saved port is not above zero. The model check picks which pair applies.
         */
        private const val DEFAULT_UDP_HOST_H850 = "192.168.144.20"
        private const val DEFAULT_UDP_PORT_H850 = 19856
        private const val DEFAULT_UDP_HOST_7500 = "192.168.144.12"
        private const val DEFAULT_UDP_PORT_7500 = 19856
        /**
         * The serial device path is chosen by model in resolveConfig, and the baud rate is the
         * same for both paths.
         */
        private const val DEFAULT_SERIAL_PATH = "/dev/ttyHS0"
        private const val DEFAULT_SERIAL_PATH_94 = "/dev/ttyHS3"
        private const val DEFAULT_SERIAL_BAUD_RATE = 115200
    }

    /**
     * This is the live connection. It is null while disconnected, after a failed updateConfig, and
     * while createConnection is still running.
     */
    var controller: ControllerConnection? = null

    /**
     * Set to the config being connected just before createConnection is called.
     */
    var pendingConfig: FlyController? = null

    /**
     * Serializes the bodies of updateConfig, so one call's disconnect, delay and createConnection
     * finish before the next call starts.
     */
    private val configMutex = Mutex()


    /**
     * Becomes true only when onConnected arrives and controller.flyControl exists. Any disconnect,
     * callback or explicit, sets it back to false.
     */
    val connectionStatusFlow = MutableStateFlow(false)

    /**
     * Main is only the default dispatcher here: the connect, disconnect and USB launches all
     * switch to IO.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Telemetry log directory handed to createConnection.
     */
    private val tLogDir = File(context.getExternalFilesDir(null), "log/tlog").absolutePath

    init {
        scope.launch(context = Dispatchers.IO) {
            // The saved connection (ConnectionTypeFlow: SERIAL when unset in flavour uav) is connected at start.
            val connectionType = flow { userPreferencesRepository.preferencesData.collect(ConnectionTypeFlow(this)) }.first()
            // For USB this may suspend until permission is answered. A null config means no
            // connection is attempted.
            resolveConfig(connectionType)?.let { updateConfig(it) }
        }
    }


    /**
     * Clears the state at once and closes the old connection in the background, so callers see the
     * link as disconnected before the close has finished.
     */
    fun disConnect() {
        val old = controller
        Log2.debug(
            "disConnect start, controller=${old?.flyControl}",
            "MavFlyControlRepository"
        )
        controller = null
        connectionStatusFlow.update { false }
        old?.let { ctrl ->
            scope.launch(context = Dispatchers.IO) {
                ctrl.disConnect()
            }
        }
    }

    /**
     * Returns right away, and the reconnect runs later on IO. Calls made in quick succession queue
     * on configMutex and run in order.
     */
    fun updateConfig(config: FlyController) {
        // Only TCP configs log their endpoint; other types log null.
        val tcpInfo = if (config is TcpConfig) "${config.host}:${config.port}" else null
        Log2.debug(
            "updateConfig start, type=${config.connectionType}, tcp=$tcpInfo",
            "MavFlyControlRepository"
        )
        scope.launch(context = Dispatchers.IO) {
            configMutex.withLock {
            try {
                disConnect()
                // The old link's close runs in its own coroutine and is not awaited, so this pause
                // is the only gap between closing it and opening the new one.
                kotlinx.coroutines.delay(300)

                Log2.debug("updateConfig register callback", "MavFlyControlRepository")
                // Records an onConnected that arrived before controller was assigned, so it can be
                // replayed once after createConnection returns.
                val connectedEarly = AtomicBoolean(false)
                config.connectionCallback = object : FlyControlConnectionCallback {
                    override fun onConnected() {
                        connectedEarly.set(controller?.flyControl == null)
                        onConnectionStateChanged(true)
                    }

                    override fun onDisConnected(message: String) {
                        // A drop cancels any pending replay, so a link that fell before controller
                        // was assigned is not later reported as connected.
                        connectedEarly.set(false)
                        onConnectionStateChanged(
                            false,
                            message
                        )
                    }
                }

                pendingConfig = config
                Log2.debug("updateConfig createConnection", "MavFlyControlRepository")
                // controller is assigned only when createConnection returns. An onConnected that
                // fires before then finds it null and is replayed once controller is assigned.
                controller = createConnection(config, tLogDir)
                // getAndSet(false) makes the replay happen at most once. For example, an
                // onConnected during createConnection sets the flag; onConnectionStateChanged then
                // sees a null controller and reports nothing; this line then repeats the event
                // with the controller in place.
                if (connectedEarly.getAndSet(false)) onConnectionStateChanged(true)
                Log2.debug(
                    "updateConfig createConnection done, controller=${controller?.flyControl}",
                    "MavFlyControlRepository"
                )
                // The connect event is reported after the controller is assigned, whether or not
                // the link has come up yet.
                reportConnect(config)
                Log2.debug("updateConfig reportConnect done", "MavFlyControlRepository")
            } catch (e: Exception) {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                e.printStackTrace(pw)
                pw.flush()
                Log2.error("updateConfig FAILED: ${sw.toString()}", "MavFlyControlRepository")
            }
            }
        }

    }

    /**
     * Maps a connection type to a config. Only the USB branch can return null; the Bluetooth
     * branch returns a config even when no device is found.
     */
    private suspend fun resolveConfig(connectionType: ConnectionType): FlyController? {
        return when (connectionType) {
            ConnectionType.TCP_CLIENT -> {
                TcpConfig(Manufacturer.PIX).apply {
                    // The saved value is split on ":". The host is the first part and the port is
                    // the last part if it is numeric, otherwise 0. For example, "a:b:5760" gives
                    // host "a" and port 5760, while a value with no colon gives port 0.
                    val ipPort = userPreferencesRepository.getString("", USER_PREF_TCP_IP).split(":")
                    host = ipPort.firstOrNull() ?: ""
                    port = if (ipPort.size > 1) ipPort.last().toIntOrNull() ?: 0 else 0
                }
            }

            ConnectionType.UDP_CLIENT -> {
                // Legacy devices honour the saved UDP endpoint and fall back to per-model
                // defaults. Other devices always use the DEFAULT_*_7500 pair and ignore the saved
                // value.
                if (isLegacyDevice()) {
                    UdpConfig(Manufacturer.PIX).apply {
                        val ipPort =
                            userPreferencesRepository.getString("", USER_PREF_UDP_IP).split(":")
                        val host = ipPort.firstOrNull() ?: ""
                        val port = if (ipPort.size > 1) ipPort.last().toIntOrNull() ?: 0 else 0
                        if (isStandard94OrPro94Model() || isStandard10InchA2Model()) {
                            this.host = host.ifEmpty { DEFAULT_UDP_HOST_H850 }
                            if (port > 0) {
                                this.port = port
                            } else {
                                this.port = DEFAULT_UDP_PORT_H850
                            }
                        } else {
                            this.host = host.ifEmpty { DEFAULT_UDP_HOST_7500 }
                            if (port > 0) {
                                this.port = port
                            } else {
                                this.port = DEFAULT_UDP_PORT_7500
                            }
                        }

                    }
                } else {
                    UdpConfig(Manufacturer.PIX).apply {
                        host = DEFAULT_UDP_HOST_7500
                        port = DEFAULT_UDP_PORT_7500
                    }
                }
            }

            ConnectionType.SERIAL -> {
                SerialConfig(Manufacturer.PIX).apply {
                    // The serial path depends only on the model check; nothing is read from
                    // preferences here.
                    if (isStandard94OrPro94Model() || isStandard10InchA2Model()) {
                        path = DEFAULT_SERIAL_PATH_94
                    } else {
                        path = DEFAULT_SERIAL_PATH
                    }
                    baudRate = DEFAULT_SERIAL_BAUD_RATE
                }
            }

            ConnectionType.BLUETOOTH -> {
                BluetoothConfig(Manufacturer.PIX).apply {
                    var device: BluetoothDevice? = null
                    try {
                        // The saved address is compared with each bonded device's address. device
                        // stays null if there is no adapter, the adapter is off, nothing matches
                        // or an exception is thrown, and then bluetoothDevice is left unset.
                        val name =
                            userPreferencesRepository.getString("", USER_PRED_BLUETOOTH_MAC)
                        val bluetoothManager =
                            context.getSystemService(BluetoothManager::class.java)
                        val bluetoothAdapter = bluetoothManager?.adapter
                        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                            device = bluetoothAdapter.bondedDevices?.firstOrNull {
                                name == it.address
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    device?.let {
                        withContext(context = Dispatchers.IO) {
                            bluetoothDevice = it
                        }
                    }
                }
            }

            ConnectionType.USB -> {
                // The deferred turns the permission callbacks into a value this suspend function
                // can await.
                val deferred = CompletableDeferred<FlyController?>()
                val firstUsbDevice =
                    UsbUtil.listUsbDevices(context).toSortedMap().entries.firstOrNull()
                if (firstUsbDevice != null) {
                    UsbUtil.requestUsbPermission(context,
                        firstUsbDevice.key,
                        callback = object : UsbUtil.UsbPermissionCallback {
                            override fun onPermissionGranted(usbDevice: UsbDevice?) {
                                Log2.debug("onPermissionGranted: $usbDevice")
                                if (usbDevice != null) {
                                    // The config is built on IO. A failure is logged and completes
                                    // the deferred with null, so the caller skips connecting.
                                    scope.launch(context = Dispatchers.IO) {
                                        val config = try {
                                            BluethooConfigUtil.createUsbConfig(
                                                usbDevice,
                                                context
                                            )
                                        } catch (e: Exception) {
                                            Log2.error("createUsbConfig failed: $e", null)
                                            null
                                        }
                                        deferred.complete(config)
                                    }
                                } else {
                                    deferred.complete(null)
                                }
                            }

                            override fun onPermissionDenied(usbDevice: UsbDevice) {
                                Log2.error("onPermissionDenied: $usbDevice", null)
                                deferred.complete(null)
                            }
                        })
                } else {
                    deferred.complete(null)
                }
                // Suspends until a permission callback or the no-device branch completes the
                // deferred.
                val flyController = deferred.await()
                flyController
            }

            else -> {
                // Any other type connects over UDP to the same host and port as the DEFAULT_*_H850
                // pair.
                UdpConfig(Manufacturer.PIX).apply {
                    host = "192.168.144.20"
                    port = 19856
                }
            }
        }
    }

    private fun reportConnect(config: FlyController) {
        // The connect event is sent only when getConnectParam returns a non-null value for this
        // config.
        val connectParam = FlyEvent.getConnectParam(config)
        if (connectParam != null) {
            eventReportHandle.reportEvent(
                connectParam,
                FlyEvent.EvenType.CONNECT.value
            )
        }
    }

    private fun onConnectionStateChanged(isConnected: Boolean, msg: String? = "") {
        Log2.debug(
            "onConnectionStateChanged, connectionCallback: ${isConnected}, controller: ${controller?.flyControl}",
            "MavFlyControlRepository"
        )
        // Connected is published only when a controller exists. Otherwise the event is left to the
        // replay in updateConfig.
        if (isConnected) {
            if (controller?.flyControl != null) {
                connectionStatusFlow.update { true }
                eventReportHandle.reportEvent(
                    FlyEvent.PlaneConnectionStatusParam(
                        getPlaneBasicInfo(),
                        "Connected",
                        msg ?: ""
                    ),
                    FlyEvent.EvenType.CONNECTION_STATUS.value
                )
            } else {
                scope.launch {
                    resolveConfig(ConnectionType.UDP_CLIENT).let { config ->
                    }
                }
            }
        } else {
            // A disconnect always clears the status and reports the message, with null sent as "".
            connectionStatusFlow.update { false }
            eventReportHandle.reportEvent(
                FlyEvent.PlaneConnectionStatusParam(
                    getPlaneBasicInfo(),
                    "Disconnected",
                    msg ?: ""
                ),
                FlyEvent.EvenType.CONNECTION_STATUS.value
            )
        }
    }

    /**
     * Reads autopilot and vehicle type from the heartbeat and version data from parameters. A null
     * controller or any missing field yields "" for that field.
     */
    fun getPlaneBasicInfo(): FlyEvent.PlaneBasicInfo {
        val vehicleInfo = (controller?.flyControl as FlyControlController?)?.parameter?.getVehicleInfo()
        val autopilotTypeName =
            (controller?.flyControl as FlyControlController?)?.heartbeat?.vehicleInfo?.autopilotType?.name
                ?: ""
        val vehicleTypeName =
            (controller?.flyControl as FlyControlController?)?.heartbeat?.vehicleInfo?.vehicleType?.name
                ?: ""
        return FlyEvent.PlaneBasicInfo(
            autopilotTypeName,
            vehicleTypeName,
            vehicleInfo?.firmwareVersion ?: "",
            vehicleInfo?.hardwareVersion ?: "",
            vehicleInfo?.serialNumber ?: "",
            vehicleInfo?.productName ?: ""
        )
    }

    /**
     * Null while disconnected or while a reconnect is in progress, so callers must handle a
     * missing controller.
     */
    fun getFlyController(): biz.selrevio.core.flycontrol.controller.FlyController? {
        return controller?.flyControl
    }

    /**
     * Written for the rebuild: the link's state as TiltViewModel reads it (connectionStateFlow, a
     * view of connectionStatusFlow, gives only Connected and Disconnected).
     */
    sealed class ConnectionState {
        data class Connecting(val devInfo: Any?) : ConnectionState()
        data class Connected(val devInfo: Any?) : ConnectionState()
        object Disconnected : ConnectionState()
        data class Failed(val error: String?) : ConnectionState()
    }
}
