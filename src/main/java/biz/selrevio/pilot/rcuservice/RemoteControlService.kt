/*
 * Runs a sticky, bindable Android service that opens the remote-control unit over a serial port
 * and exposes it to clients through a binder. onCreate picks a SIYI protocol version from the
 * device model and wires the port, locks, streams, parser and listeners into a SiyiRcuController.
 * It then starts the controller's keep-alive sender and builds the debug recorder and the binder
 * around that controller. On standard 94 or Pro 94 models it also sets up the overlay notifier
 * and, in the main-thread service scope, checks the firmware type before turning LED status into
 * notifications. onDestroy releases the client, cancels the controller, service, binder and
 * recorder scopes, then hides the overlay and unregisters its screen receiver.
 */
package biz.selrevio.pilot.rcuservice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.core.rcu.controller.ReceiverListenerRegistry
import biz.selrevio.core.rcu.controller.manufacture.siyi.RepeatPacket96Sender
import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import biz.selrevio.pilot.app.HomeActivity
import biz.selrevio.pilot.rcuservice.binder.DebugDataReceiver
import biz.selrevio.pilot.rcuservice.binder.LaunchFlagsBroadcast
import biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl
import biz.selrevio.pilot.rcuservice.debug.RcuDebugRecorder
import biz.selrevio.pilot.rcuservice.overlay.NotificationHelper
import biz.selrevio.pilot.rcuservice.overlay.OverlayNotifier
import biz.selrevio.port.SerialPort
import biz.selrevio.port.SerialPortCommunication
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import biz.selrevio.protocol.bu.rcu.FirmwareType
import biz.selrevio.protocol.bu.rcu.RcuManufacture
import rcu.command.RcuCommands as RemoteControlClient
import app.ui.screens.isModel00BE
import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import link.config.ConnectionType
import link.config.ControllerHolder
import link.config.LinkConfig
import linkconfig.SimpleControllerHolder
import app.log.Log2
import rcu.control.RemoteControlParser
import rcu.control.SiyiRcuController as SIYIRemoteControlWRer

/**
 * State is built once in onCreate and torn down in onDestroy. onBind and onDestroy rely on
 * rcuBinder, which onCreate always assigns.
 */
class RemoteControlService : Service() {
    @JvmField val tag: String = "RemoteControlService"
    /**
     * Declared as the registry type but cast to RcuController on release and to SiyiRcuController
     * for the debug and notification paths. It stays null when no SIYI serial controller is built.
     */
    private var rcuController: ReceiverListenerRegistry? = null
    private lateinit var rcuBinder: RemoteControlImpl
    @JvmField var overlayNotify: OverlayNotifier? = null
    @JvmField var overlayManager: NotificationHelper? = null
    private lateinit var debugRecorder: RcuDebugRecorder
    /**
     * SupervisorJob keeps one failing child, such as the firmware check, from cancelling the other
     * coroutines in this scope. All of them run on the main thread and are cancelled in onDestroy.
     */
    private val serviceScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate() {
        super.onCreate()

        Log2.setEnabled(true) // 开启调试log
        Log2.debug("RemoteControlService onCreate", tag)

        rcuController?.let { controller ->
            (controller as RcuController).remoteControlClient.release()
            controller.coroutineScope.cancel()
        }

        // V3 is used only for the three named model families; every other device gets V2.
        val protocolVersion =
            if (!isStandard94OrPro94Model() && !isStandard10InchA2Model() && !isModel00BE()) {
                SiyiProtocolVersion.V2
            } else {
                SiyiProtocolVersion.V3
            }
        val linkConfig = LinkConfig(ConnectionType.SERIAL, RcuManufacture.SIYI, protocolVersion.value)
        linkConfig.path = "/dev/ttyHS1"
        linkConfig.baudRate = 230400
        // A BLUETOOTH config yields a holder with no controller, and so does a serial config for
        // any manufacturer other than SIYI, so rcuController can end up null.
        val holder: ControllerHolder = when (linkConfig.connectionType) {
            ConnectionType.BLUETOOTH -> SimpleControllerHolder()
            ConnectionType.SERIAL -> {
                val serialHolder = SimpleControllerHolder()
                when (linkConfig.manufacture) {
                    RcuManufacture.SIYI -> {
                        val controller = SiyiRcuController()
                        // 按数值查找协议版本，找不到时使用 V2
                        val version = SiyiProtocolVersion.entries
                            .firstOrNull { it.value == linkConfig.protocolVersion } ?: SiyiProtocolVersion.V2
                        // Reads and writes get separate locks, and both streams come from the one
                        // SerialPort opened on the configured path and baud rate.
                        val communication = SerialPortCommunication()
                        val port = SerialPort(linkConfig.path, linkConfig.baudRate)
                        communication.port = port
                        communication.readLock = ReentrantLock()
                        communication.writeLock = ReentrantLock()
                        communication.inputStream = port.inputStream
                        communication.outputStream = port.outputStream
                        val client = RemoteControlClient()
                        client.communication = communication
                        // The parser and the channel are given the same version resolved above, so
                        // they always agree on the protocol.
                        client.protocolChannel = SIYIRemoteControlWRer(RemoteControlParser(version), communication, version)
                        controller.remoteControlClient = client
                        // Listeners are attached before the keep-alive loop launched below (command
                        // 96 once a second) asks the controller for its state.
                        controller.remoteControlClient.protocolChannel?.let { wrer ->
                            (wrer as SIYIRemoteControlWRer).listener = controller
                            wrer.host.controller = controller
                        }
                        (controller.remoteControlClient.protocolChannel as SIYIRemoteControlWRer).host.debugListener = controller
                        controller.coroutineScope.launch {
                            RepeatPacket96Sender(controller).run()
                        }
                        controller.bindingFlag = true
                        controller.transFlag = true
                        controller.calibrationFlag = true
                        controller.pendingCalibrationFlag = true
                        controller.imageTransEnabled = true
                        controller.frequencyFlag = true
                        controller.bandFlag = true
                        serialHolder.controller = controller
                    }
                    else -> {
                    }
                }
                serialHolder
            }
        }
        rcuController = holder.controller

        // A safe cast that gives null when the holder carries no SIYI controller. The recorder is
        // still created with that null, but the overlay branch and the debug listener below are
        // skipped.
        val siyiController = rcuController as? SiyiRcuController
        debugRecorder = RcuDebugRecorder(
            application,
            siyiController
        )
        // Overlay setup runs only when a SIYI controller exists and the device is a standard 94 or
        // Pro 94 model; every other case only logs.
        if (siyiController == null) {
            Log2.debug("toastWarningMessage siyiRcuController is null", tag)
        } else if (!isStandard94OrPro94Model() && "uav" == "uav") {
            Log2.debug("toastWarningMessage siyiRcuController is not uniRc7 or standard version", tag)
        } else {
            Log2.debug("toastWarningMessage show before", tag)
            // Double-checked creation under the OverlayNotifier lock, so the notifier is created
            // at most once and later service instances reuse it.
            val notifier = OverlayNotifier.instance ?: synchronized(OverlayNotifier) {
                OverlayNotifier.instance ?: OverlayNotifier(applicationContext).also {
                    OverlayNotifier.instance = it
                }
            }
            /**
             * 检测配对成功后一段时间，如果HomeActivity在前台则不显示通知悬浮窗
             * */
            notifier.skipWhenAppForeground = true
            notifier.launchActivityClassName = HomeActivity::class.java.name
            overlayNotify = notifier
            overlayManager = NotificationHelper(this).apply { active = true }
            Log2.debug("toastWarningMessage get overlayNotifyManager after", tag)
            serviceScope.launch {
                Log2.debug("toastWarningMessage serviceScope start", tag)
                // The firmware check runs first. LED status collection starts only after a
                // non-custom answer, so a failed check also suppresses notifications.
                val isCustomFirmware: Boolean = isCustomFirmware(siyiController)
                if (isCustomFirmware) {
                    // RCU或天空端固件为"CUSTOM"，不显示通知悬浮窗
                    Log2.debug("Skip notification for custom firmware", tag)
                } else {
                    awaitRcuFlow(siyiController)
                }
            }
        }

        // 调试数据记录
        siyiController?.debugListener = debugRecorder

        // The binder receives the controller even when it is null, along with the same recorder
        // used above.
        rcuBinder = RemoteControlImpl(
            controller = rcuController,
            debugHelper = debugRecorder
        )

        val statusListener =
            LaunchFlagsBroadcast(rcuBinder)
        val dataListener =
            DebugDataReceiver(rcuBinder)
        // Both listeners are built around the binder and then stored on the binder's own debug
        // helper, so the helper and the listeners refer to each other.
        rcuBinder.debugHelper.apply {
            this.statusListener = statusListener
            this.dataListener = dataListener
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again with a null intent. The intent is ignored here either way.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // 服务销毁时清理资源
        Log2.debug("RemoteControlService onDestroy", tag)

        // The client is released before the controller scope is cancelled; that cancellation also
        // stops the command-96 sender launched in onCreate.
        rcuController?.let { controller ->
            (controller as RcuController).remoteControlClient.release()
            controller.coroutineScope.cancel()
        }
        rcuController = null
        serviceScope.cancel()
        // Each scope is cancelled separately, since the binder and the recorder do not run inside
        // serviceScope.
        rcuBinder.coroutineScope.cancel()
        debugRecorder.scope.cancel()

        overlayNotify?.apply {
            hide()

            // Unregistering a receiver that was never registered throws IllegalArgumentException.
            // That case is logged, and the field is cleared either way.
            screenReceiver?.let { receiver ->
                try {
                    context.unregisterReceiver(receiver)
                } catch (e: IllegalArgumentException) {
                    // 处理接收器未注册的情况
                    Log2.error("Failed to unregister receiver (not registered): ${e.message}", "OverlayNotify")
                }
                screenReceiver = null
            }
        }
    }

    override fun onBind(intent: Intent): IBinder {
        // Every client gets the same binder instance.
        return rcuBinder
    }

    /**
     * 最多尝试5次获取设备信息，判断RCU或天空端固件是否为"CUSTOM"；全部失败时按自定义固件处理
     * */
    private suspend fun isCustomFirmware(controller: SiyiRcuController): Boolean {
        val maxAttempts = 5
        for (attempt in 0 until maxAttempts) {
            val attemptNumber = attempt + 1
            try {
                Log2.debug("get device before (attempt $attemptNumber/5)", tag)
                // withTimeoutOrNull returns null both on a 500 ms timeout and when the call itself
                // yields null, so both count as a failed attempt.
                val info: DeviceInfo? = withTimeoutOrNull(500L) {
                    controller.emitAirPlaneModeData(false)
                }
                if (info == null) {
                    Log2.error("getDeviceInfo timeout (attempt $attemptNumber/5)", tag)
                } else {
                    Log2.debug("get deviceInfo: $info", tag)
                    // The result is custom if either side reports CUSTOM. For example, a standard
                    // RCU paired with a CUSTOM sky unit returns true.
                    val isCustom = info.rcuFirmwareType == FirmwareType.CUSTOM ||
                        info.skyFirmwareType == FirmwareType.CUSTOM
                    Log2.debug("isCustomFirmware: $isCustom", tag)
                    return isCustom
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling serviceScope in onDestroy stops the retries, instead
                // of the catch below logging it as an ordinary failure.
                throw e
            } catch (e: Exception) {
                Log2.error("Failed to get deviceInfo (attempt $attemptNumber/5): ${e.message}", tag)
            }
            // There is no pause after the last attempt. In the worst case, 5 timeouts of 500 ms
            // plus 4 pauses of 500 ms make 4.5 seconds before the method returns true.
            if (attempt < maxAttempts - 1) {
                delay(500L)
            }
        }
        // Every attempt failed, so the firmware is treated as custom and the notification flow
        // never starts.
        return true
    }

    /**
     * 通知
     * */
    private suspend fun awaitRcuFlow(controller: SiyiRcuController) {
        // Suspends for as long as the flow emits and ends only when serviceScope is cancelled.
        // Each LED status becomes an overlay or a system notification (SwitchingFlowCollector mode 26).
        controller.systemLedStatusFlow.collect(androidx.compose.ui.platform.SwitchingFlowCollector(26, this))
    }
}
