/*
 * Exposes the remote-control unit through a binder interface. Each incoming call either builds a
 * protocol packet and sends it at once through the controller's protocol channel, or launches a
 * coroutine in one shared scope and returns. Most direct senders follow one path: cast the
 * controller to RcuController, take its client's protocol channel, cast that to
 * rcu.control.SiyiRcuController, fill a packet and send it; a null controller or channel sends
 * nothing. Some launches are kept in job fields so that the call that starts them, or a paired
 * call, can cancel them. Broadcasts to registered RemoteCallback clients are serialized by one
 * mutex, and the constructor wires three controller listeners into the same scope.
 */
package biz.selrevio.pilot.rcuservice.binder

import android.os.IInterface
import android.os.RemoteCallbackList
import android.os.RemoteException
import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.core.rcu.controller.ReceiverListenerRegistry
import biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController
import biz.selrevio.pilot.rcuservice.RemoteControlStub
import biz.selrevio.pilot.rcuservice.debug.RcuDebugRecorder
import biz.selrevio.protocol.bu.rcu.AirPlaneModeData
import biz.selrevio.protocol.bu.rcu.AutoFrequencyState
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.Channel15Mode
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.DownBandWidth
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType
import biz.selrevio.protocol.bu.rcu.FrequencyPoint
import biz.selrevio.protocol.bu.rcu.ChannelValue
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import biz.selrevio.protocol.bu.rcu.RCButtonMode
import biz.selrevio.protocol.bu.rcu.RCButtonType
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity
import biz.selrevio.protocol.bu.rcu.RcOutputMode
import biz.selrevio.protocol.bu.rcu.ReceiverChannel
import biz.selrevio.protocol.bu.rcu.StickMode
import biz.selrevio.protocol.bu.rcu.StrokeInfo
import biz.selrevio.protocol.bu.rcu.USBaPortConnect
import biz.selrevio.protocol.bu.rcu.WirelessMode
import app.rcu.callback.RemoteCallback
import rcu.command.RcuCommands
import rcutil.setCalibrationStep
import rcutil.setSystemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.log.Log2
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Binder-side implementation of the remote control. The controller is nullable, and every direct
 * use is guarded by a safe call, so with a null controller the packet-building methods and flag
 * setters do nothing. The debugHelper's own controller, not this one, backs setOption, setActive,
 * flush and setAutoTest.
 */
class RemoteControlImpl(
    controller: ReceiverListenerRegistry?,
    debugHelper: RcuDebugRecorder
) : RemoteControlStub() {
    /**
     * Declared as ReceiverListenerRegistry, but each use casts it to RcuController or to the
     * imported SiyiRcuController, so a non-null value must be an instance of the type each call
     * casts to, or that call throws ClassCastException.
     */
    val controller: ReceiverListenerRegistry?
    val debugHelper: RcuDebugRecorder
    /**
     * Default dispatcher plus SupervisorJob: launched work runs off the binder thread, so binder
     * calls return without waiting, and a failure in one coroutine does not cancel the scope or
     * its siblings.
     */
    @JvmField val coroutineScope: CoroutineScope

    @JvmField var pendingJob: Job? = null
    /**
     * Holds the AutoFrequencyOffCoroutine started by setAutoPairing; setAutoPairing cancels the
     * previous one before relaunching, and refresh cancels it.
     */
    var recordingJob: Job? = null
    /**
     * Holds the unbindCoroutine started by setInvert; setInvert replaces it, and enableLink
     * cancels it.
     */
    var switchJob: Job? = null
    /**
     * Holds the UnboundStateCoroutine started by setFlag; setFlag replaces it, and disableLink
     * cancels it.
     */
    var channelJob: Job? = null
    /**
     * Holds the StartFileTransferCoroutine started by setNamedFlag; setNamedFlag replaces it, and
     * restartService cancels it.
     */
    var fileJob: Job? = null
    /**
     * Holds the startMonitorCoroutine started by setLock; setLock replaces it, and startTransfer
     * cancels it.
     */
    var modeJob: Job? = null
    /**
     * Holds the CollectRcuStatusCoroutine started by scanNetwork; scanNetwork replaces it, and
     * stopBinding cancels it before lowering the controller's counter.
     */
    var calibrationJob: Job? = null
    /**
     * Holds the ObserveLinkInfoCoroutine started by startPairing; startPairing replaces it, and
     * stopService cancels it and turns off link info reports.
     */
    var connectionJob: Job? = null
    /**
     * Holds the CalibrationStepCoroutine started by setEnabledFlag; setEnabledFlag replaces it,
     * and stopFrequencyScan cancels it.
     */
    var transferJob: Job? = null
    /**
     * Holds the ObserveLinkStateCoroutine started by requestReset; requestReset replaces it, and
     * startSync cancels it and turns off link state reports.
     */
    var linkJob: Job? = null


    /**
     * registerCallback adds clients here, and broadcastToListeners walks it. RemoteCallbackList
     * tracks each client's binder and drops clients whose process dies, so broadcasts only reach
     * live registrations.
     */
    @JvmField val callbackList = RemoteCallbackList<RemoteCallback>()

    /** The last non-empty channel value list CollectRcuStatusCoroutine collected. */
    var lastChannelReverseList: List<ChannelValue>? = null

    /** The callback lists CollectRcuStatusCoroutine notifies (keys): the service's one list. */
    val callbackListMap: Map<RemoteCallbackList<RemoteCallback>, Unit> get() = mapOf(callbackList to Unit)

    /** CollectRcuStatusCoroutine's log throttle: it logs every second emission. */
    var updateCounter = 0

    // The launches of the Java listener adapters (BooleanCallbackAdapter, RelayLinkInfoAdapter,
    // MultiInterconnectionReportAdapter), each in this scope.

    /** Tells every listener the receiver's new connection state (NotifyConnectionStateCoroutine). */
    fun launchNotifyConnectionState(connected: Boolean) {
        // Inside launch, plain `this` is the CoroutineScope, so the qualified
        // this@RemoteControlImpl is what hands the service to the coroutine. None of these
        // listener launches is stored, so each report runs on its own and none can be cancelled
        // singly.
        coroutineScope.launch { NotifyConnectionStateCoroutine(this@RemoteControlImpl, connected).invoke() }
    }

    /** Forwards a relay link report to every listener (RelayLinkInfoBroadcast). */
    fun launchRelayLinkInfoBroadcast(info: biz.selrevio.protocol.bu.rcu.RelayLinkInfo) {
        // Each relay report gets its own coroutine. Two reports arriving close together may reach
        // broadcastToListeners in either order, because the mutex does not promise first-come
        // order.
        coroutineScope.launch { RelayLinkInfoBroadcast(this@RemoteControlImpl, info).invoke() }
    }

    /** Forwards a multi-interconnection report to every listener (broadcastMultiInterconnectionCoroutine). */
    fun launchMultiInterconnectionReport(report: biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport) {
        // Called by MultiInterconnectionReportAdapter; like the other listener launches, it
        // returns at once and leaves delivery to the coroutine.
        coroutineScope.launch { broadcastMultiInterconnectionCoroutine(report) }
    }

    // The transactions the binder stub (RemoteControlStub) handles itself, without an interface
    // method of their own: each launches its coroutine in this scope.

    /** Code 19: the reverse state of one channel (channelReversQuery). */
    fun launchChannelReversQuery(channel: biz.selrevio.protocol.bu.rcu.RCChannel) {
        // Fire-and-forget: the job is not kept, so repeated code-19 transactions run side by side.
        coroutineScope.launch { channelReversQuery(channel) }
    }

    /** Code 22: the physical control mapped to one channel (readPhysicsEntityMapCoroutine). */
    fun launchReadPhysicsEntityMap(channel: biz.selrevio.protocol.bu.rcu.RCChannel) {
        coroutineScope.launch { readPhysicsEntityMapCoroutine(channel) }
    }

    /** Code 25: the stroke of one channel (fetchStrokeInfo). */
    fun launchFetchStrokeInfo(channel: biz.selrevio.protocol.bu.rcu.RCChannel) {
        coroutineScope.launch { fetchStrokeInfo(channel) }
    }

    /** Code 33: the drone type of one data-transfer channel (SetDataTransferDroneCoroutine). */
    fun launchSetDataTransferDrone(droneType: biz.selrevio.protocol.bu.rcu.DroneType, transferType: DataTransferType) {
        coroutineScope.launch { SetDataTransferDroneCoroutine(this@RemoteControlImpl, droneType, transferType).invoke() }
    }

    /** Code 87: the multi-air-unit mode (MultiAirUnitModeFetch). */
    fun launchMultiAirUnitModeFetch() {
        coroutineScope.launch { MultiAirUnitModeFetch(this@RemoteControlImpl).invoke() }
    }

    /** Code 88: binds in multi-air-unit mode (multiFlagSkyCoroutine); the stub keeps the job in pendingJob. */
    fun launchMultiFlagSky(multiFlag: Boolean, skyNumber: Int): Job =
        coroutineScope.launch { multiFlagSkyCoroutine(multiFlag, skyNumber) }

    /** Code 89: sets the air-unit number and multi-air-unit mode (skyNumber). */
    fun launchSetSkyNumber(multiFlag: Boolean, number: Int) {
        // The launcher takes (multiFlag, number) but passes them to skyNumber in the order
        // (number, multiFlag).
        coroutineScope.launch { this@RemoteControlImpl.skyNumber(number, multiFlag) }
    }

    /** Code 90: the status of each air unit (queryMultiAirUnitStatusCoroutine). */
    fun launchQueryMultiAirUnitStatus() {
        coroutineScope.launch { queryMultiAirUnitStatusCoroutine() }
    }

    /** Code 111: the controller's version info (resetCoroutine, command 240/10). */
    fun launchDeviceVersionQuery() {
        // Untracked like the other stub launches, so overlapping code-111 calls each run their own
        // query.
        coroutineScope.launch { resetCoroutine() }
    }

    /**
     * RemoteCallbackList allows only one open beginBroadcast at a time and throws
     * IllegalStateException on a nested one, so every broadcast takes this lock first.
     */
    val broadcastMutex = Mutex()
    /**
     * Counts callers that have entered broadcastToListeners but not yet acquired broadcastMutex.
     */
    val pendingBroadcastCount = AtomicInteger(0)

    /**
     * Fields are assigned before any listener is registered, so an adapter that calls back at once
     * already sees the controller and scope.
     */
    init {
        this.controller = controller
        this.debugHelper = debugHelper

        // Created before the adapters are registered, because their callbacks launch into this
        // scope.
        coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        // Binder.attachInterface makes queryLocalInterface with this descriptor return this
        // object, so same-process callers skip parceling. The string must match the descriptor
        // that clients and the stub use.
        attachInterface(this, "biz.selrevio.pilot.rcuservice.IRemoteControl")

        // Receiver updates reach clients through BooleanCallbackAdapter, which calls
        // launchNotifyConnectionState.
        if (this.controller != null) {
            (this.controller as RcuController).addReceiverListener(BooleanCallbackAdapter(this))
        }
        // Multi-interconnection reports reach clients through launchMultiInterconnectionReport.
        if (this.controller != null) {
            (this.controller as RcuController).addMultiInterconnectionReportListener(MultiInterconnectionReportAdapter(this))
        }
        // Relay-link reports are registered by adding straight to the controller's listener list
        // rather than through an add method.
        if (this.controller != null) {
            val listenerL: RelayLinkInfoAdapter = RelayLinkInfoAdapter(this)
            // The holder's value is a mutable list that the controller reads its relay listeners
            // from.
            val listeners = (this.controller as RcuController).relayLinkListenerHolder
            // contains compares with equals, so a newly built adapter counts as a duplicate only
            // if its equals matches an entry already in the list.
            if (!listeners.value.contains(listenerL)) {
                listeners.value.add(listenerL)
            }
        }
    }

    /**
     * Not stored in a job field, so each call starts a new PortConnectBroadcast, even while an
     * earlier one is still running.
     */
    override fun resetPairing() {
        coroutineScope.launch { PortConnectBroadcast(this@RemoteControlImpl).invoke() }
    }

    /**
     * Payload is one byte, the channel's value cut to its low 8 bits; a channel with value 5 sends
     * [0x05] under command 100.
     */
    override fun setRcChannel(channel: RCChannel) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // setData replaces the payload of the packet that obtainProtocol just handed
                    // out.
                    setData(byteArrayOf(channel.value.toByte()))
                    this.isResponse = true
                    messageType = 16
                    commandId = 100
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun startCalibration() {
        // Untracked launch; startCalibration returns before BroadcastChannelListCoroutine has run.
        coroutineScope.launch { BroadcastChannelListCoroutine(this@RemoteControlImpl).run() }
    }

    override fun setDataTransferType(transferType: DataTransferType) {
        // Hands the transfer type to getBaudRateSuspend in a new coroutine; the call itself
        // returns at once.
        coroutineScope.launch { getBaudRateSuspend(transferType) }
    }

    /**
     * Two-byte payload under command 9: channel value, then 0xFF when enabled or 0x01 when
     * disabled. Channel 3 enabled sends [0x03, 0xFF]; disabled sends [0x03, 0x01].
     */
    override fun setRcChannelEnabled(channel: RCChannel, enabled: Boolean) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    setData(byteArrayOf(
                        channel.value.toByte(),
                        if (enabled) 0xFF.toByte() else 0x01
                    ))
                    this.isResponse = true
                    messageType = 16
                    commandId = 9
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun stopCalibration() {
        // Starts physicsEntityQuery in an untracked coroutine.
        coroutineScope.launch { physicsEntityQuery() }
    }

    /**
     * Calls action on every registered callback inside one beginBroadcast/finishBroadcast pair.
     * The counter goes up before the lock and down once it is held, so the logged number is how
     * many callers were queued, this one included, at entry. Because action runs while the lock is
     * held, a slow callback delays every broadcast queued behind it.
     */
    suspend fun broadcastToListeners(callbackList: RemoteCallbackList<RemoteCallback>, action: (RemoteCallback) -> Unit) {
        Log2.info(
            "Broadcast queue is high: " + pendingBroadcastCount.incrementAndGet(),
            "RemoteControlImpl"
        )

        broadcastMutex.withLock {
            pendingBroadcastCount.decrementAndGet()
            // beginBroadcast snapshots the registered callbacks and returns their count; callbacks
            // registered during the loop are not included in this pass.
            val beginBroadcast = callbackList.beginBroadcast()
            try {
                for (i in 0 until beginBroadcast) {
                    // A RemoteException from one client is logged and the loop goes on to the
                    // next, so one dead or failing client does not stop delivery to the rest.
                    // Other exception types leave the loop.
                    try {
                        val broadcastItem: RemoteCallback = callbackList.getBroadcastItem(i)
                        action.invoke(broadcastItem)
                    } catch (e: RemoteException) {
                        Log2.error(
                            "Broadcast failed", "", e
                        )
                    }
                }
            } finally {
                // In finally so that the broadcast is closed even when action throws something
                // other than RemoteException; otherwise the next beginBroadcast would throw
                // IllegalStateException.
                callbackList.finishBroadcast()
            }
        }
    }

    override fun startPairing() {
        // Coroutine cancellation is cooperative: the old observer stops at its next suspension
        // point, so for a short time it may overlap with the new one.
        connectionJob?.cancel()
        connectionJob = coroutineScope.launch { ObserveLinkInfoCoroutine(this@RemoteControlImpl).invoke() }
    }

    override fun setAutoPairing(enabled: Boolean) {
        recordingJob?.cancel()
        // invoke(this) passes the new coroutine's own scope, so work the coroutine starts in that
        // scope is cancelled along with recordingJob.
        recordingJob = coroutineScope.launch { AutoFrequencyOffCoroutine(this@RemoteControlImpl, enabled).invoke(this) }
    }

    override fun startFrequencyScan() {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol()
                // setCalibrationStep fills the packet. The pairs used here are (2,1)
                // startFrequencyScan, (2,2) resumeMonitor, (2,3) startRecording, (1,1)
                // stopUpgrade, (1,2) stopLink and (1,3) clearLog.
                packet.setCalibrationStep(2, 1)
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun setAutoFrequencyState(state: AutoFrequencyState) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // The wire value is the enum ordinal, so reordering AutoFrequencyState's
                    // constants changes what the unit receives. The same holds for every
                    // ordinal-based payload below.
                    setData(byteArrayOf(state.ordinal.toByte()))
                    this.isResponse = true
                    messageType = 16
                    commandId = 54
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun stopFrequencyScan() {
        // Cancels the job setEnabledFlag started. Then `as SiyiRcuController?` turns a null
        // controller into null, so the flag is set only when a controller exists.
        transferJob?.cancel()
        (controller as SiyiRcuController?)?.bindingFlag = true
    }

    override fun requestStatus() {
        // Starts FetchChannelModeListCoroutine in an untracked coroutine.
        coroutineScope.launch { FetchChannelModeListCoroutine(this@RemoteControlImpl).invoke() }
    }

    override fun setVolume(volume: Int) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // Only the low 8 bits of the volume are sent: 300 becomes 44, and -1 becomes
                    // 0xFF.
                    setData(byteArrayOf(volume.toByte()))
                    this.isResponse = true
                    messageType = 16
                    commandId = 84
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun startRecording() {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().also {
                    it.setCalibrationStep(2, 3)
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun stopRecording() {
        // Starts FetchChannelModeBroadcast in an untracked coroutine.
        coroutineScope.launch { FetchChannelModeBroadcast(this@RemoteControlImpl).invoke() }
    }

    override fun setImageTransMode(mode: ImageTransMode) {
        // setImageTransModeSuspend runs in a new coroutine; the binder call does not wait for it.
        coroutineScope.launch { setImageTransModeSuspend(mode) }
    }

    override fun powerOff() {
        coroutineScope.launch { FetchBooleanCoroutine(this@RemoteControlImpl).invoke() }
    }

    override fun powerOn() {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().also {
                    // `!!` requires the protocol to have cached system info already; if none is
                    // cached, the call throws NullPointerException and nothing is sent.
                    val sysInfo = protocol.systemInfo!!
                    // Writes the cached system info back with the binding state forced to 1.
                    // stopScan does the same with 0, while setStickMode and setChannel15ModeAlt
                    // each change only their own field.
                    setSystemInfo(
                        it,
                        1,
                        sysInfo.language,
                        sysInfo.throttle,
                        sysInfo.stickMode,
                        sysInfo.channel15Mode,
                        sysInfo.lan2PwmMode
                    )
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun setStickMode(mode: StickMode) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().also {
                    val sysInfo = protocol.systemInfo!!
                    // Explicit codes rather than ordinals, so the wire values stay JAPAN 0, USA 1
                    // and CHINA 2 whatever the enum order. The when is exhaustive, so adding a
                    // StickMode constant stops compilation until it is mapped here.
                    val stickValue = when (mode) {
                        StickMode.JAPAN -> 0
                        StickMode.USA -> 1
                        StickMode.CHINA -> 2
                    }
                    setSystemInfo(
                        it,
                        sysInfo.bindingState,
                        sysInfo.language,
                        sysInfo.throttle,
                        stickValue,
                        sysInfo.channel15Mode,
                        sysInfo.lan2PwmMode
                    )
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun resetSticks() {
        coroutineScope.launch { QueryImageTransAdaptionCoroutine(this@RemoteControlImpl).run() }
    }

    override fun enableLink() {
        // Cancels the job setInvert started, then sets transFlag on the controller.
        switchJob?.cancel()
        (controller as SiyiRcuController?)?.transFlag = true
    }

    override fun disableLink() {
        // Cancels the job setFlag started, then sets pendingCalibrationFlag on the controller.
        channelJob?.cancel()
        (controller as SiyiRcuController?)?.pendingCalibrationFlag = true
    }

    override fun startBinding() {
        // Starts ObserveControllerFlow in an untracked coroutine.
        coroutineScope.launch { ObserveControllerFlow(this@RemoteControlImpl).invoke() }
    }

    override fun setReceiverChannel(channel: ReceiverChannel) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // One byte, the ReceiverChannel ordinal, under command 88.
                    setData(byteArrayOf(channel.ordinal.toByte()))
                    isResponse = true
                    messageType = 16
                    commandId = 88
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun stopBinding() {
        // Cancels the status collector started by scanNetwork before the counter is lowered.
        calibrationJob?.cancel()
        controller?.let { ctrl ->
            ctrl as RcuController
            // Only the call that brings the counter to zero or below turns status reports off and
            // clears the channel-reverse flow. With the counter at 2, a first stop leaves it at 1
            // with reports still on, and a second stop reaches 0 and turns them off. A counter
            // already at 0 goes to -1 and runs the same shutdown again.
            if (ctrl.counter.decrementAndGet() <= 0) {
                ctrl.remoteControlClient.setRcuStatusReportEnabled(false)
                ctrl.channelReverseListFlow = null
                Log2.debug("close all", "BaseRCController")
            }
            Log2.debug(
                "after close count: " + ctrl.counter.get(), "BaseRCController"
            )
        }
    }

    override fun setTransferType(transferType: DataTransferType) {
        // Starts GetDroneTypeCoroutine for this transfer type in an untracked coroutine.
        coroutineScope.launch { GetDroneTypeCoroutine(this@RemoteControlImpl, transferType).invoke() }
    }

    override fun setImageFrequencyBand(band: ImageTransFrequencyBand) {
        // Starts ImageTransFrequencyBandApply for this band in an untracked coroutine.
        coroutineScope.launch { ImageTransFrequencyBandApply(this@RemoteControlImpl, band).invoke() }
    }

    override fun startUpgrade() {
        // Starts Channel15ModeFetch in an untracked coroutine.
        coroutineScope.launch { Channel15ModeFetch(this@RemoteControlImpl).invoke() }
    }

    override fun stopUpgrade() {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().also {
                    // Step pair (1,1), the first of the three pairs that start with 1.
                    it.setCalibrationStep(1, 1)
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    /**
     * `.let { Unit }` turns launch's Job into Unit, so the expression-bodied override matches the
     * interface's Unit return type. Each one-line launcher below uses the same pattern.
     */
    override fun cancelUpgrade() =
        coroutineScope.launch { FetchStickModeBroadcastCoroutine(this@RemoteControlImpl).invoke() }.let { Unit }

    override fun setLedEnabled(enabled: Boolean) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // Sends an empty payload under command 27.
                    setData(byteArrayOf())
                    this.isResponse = true
                    messageType = 16
                    commandId = 27
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun queryVersion() =
        coroutineScope.launch { fetchChannelReversesCoroutine() }.let { Unit }

    override fun notifyStatus(enabled: Boolean) =
        coroutineScope.launch { statusNotifyCoroutine(enabled) }.let { Unit }

    override fun refreshInfo() =
        coroutineScope.launch { fetchHardwareVariant() }.let { Unit }

    override fun startSync() {
        // Cancels the job requestReset started, then asks the client to stop link state reports.
        linkJob?.cancel()
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.setLinkStateReportEnabled(false)
        }
    }

    override fun setSyncEnabled(enabled: Boolean) =
        coroutineScope.launch { SetRelayOnCoroutine(this@RemoteControlImpl, enabled).invoke() }.let { Unit }

    override fun clearLog() {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().also {
                    // Step pair (1,3).
                    it.setCalibrationStep(1, 3)
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun startTest() =
        coroutineScope.launch { sendImageTransModeCoroutine() }.let { Unit }

    override fun stopTest() {
        (controller as SiyiRcuController?)?.bandFlag = true
    }

    override fun resetTest() =
        coroutineScope.launch { frequencyPointQuery() }.let { Unit }

    override fun setPower(power: Int) =
        coroutineScope.launch { RequestDeviceUniqueInfoCoroutine(this@RemoteControlImpl, power).invoke() }.let { Unit }

    override fun checkFirmware() =
        coroutineScope.launch { fetchInterconnection() }.let { Unit }

    override fun setConnection(connectType: ConnectType, transferType: DataTransferType) =
        coroutineScope.launch { setConnectTypeSuspend(connectType, transferType) }.let { Unit }

    override fun closeConnection() =
        coroutineScope.launch { GetReceiverChannelCoroutine(this@RemoteControlImpl).invoke() }.let { Unit }

    override fun openPort() =
        coroutineScope.launch { getImageEncryptModeSuspend() }.let { Unit }

    override fun closePort() =
        coroutineScope.launch { WirelessModeInfoFetch(this@RemoteControlImpl).invoke() }.let { Unit }

    override fun scanNetwork() {
        // Cancels any earlier collector before starting a new one, so only one
        // CollectRcuStatusCoroutine is tracked at a time; stopBinding cancels it.
        calibrationJob?.cancel()
        calibrationJob = coroutineScope.launch { CollectRcuStatusCoroutine(this@RemoteControlImpl).invoke() }
    }

    override fun setChannel15Mode(mode: Channel15Mode) =
        coroutineScope.launch { setChannel15ModeSuspend(mode) }.let { Unit }

    override fun setOption(enabled: Boolean) {
        // Uses the debug recorder's controller. The new value goes in the second position, the
        // current flagValue (false when null) in the first, and optionalFlagB in the third.
        // setActive puts its value first instead.
        debugHelper.controller?.let {
            val client = it.remoteControlClient as RcuCommands
            client.sendState(
                it.flagValue ?: false, enabled, it.optionalFlagB
            )
        }
    }

    override fun setDialWheelCenter(info: RCDialWheelAutoCenterInfo) {
        controller?.let { ctrl ->
            val client = (ctrl as RcuController).remoteControlClient
            val dialWheelType = info.dialWheelType
            client.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // Three bytes under command 60: wheel-type ordinal, 1 or 0 for auto-centre,
                    // and the low byte of speed. A type ordinal of 1 with auto-centre on at speed
                    // 50 sends [1, 1, 50].
                    setData(byteArrayOf(
                        dialWheelType.ordinal.toByte(),
                        (if (info.autoCenter) 1 else 0).toByte(),
                        info.speed.toByte()
                    ))
                    this.isResponse = true
                    messageType = 16
                    commandId = 60
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun setChannelAdaption(adaption: ImageTransChannelAdaption) =
        coroutineScope.launch { SetImageTransAdaptionCoroutine(this@RemoteControlImpl, adaption).invoke() }.let { Unit }

    override fun setDataType(transferType: DataTransferType) =
        coroutineScope.launch { QueryConnectTypeCoroutine(this@RemoteControlImpl, transferType).run() }.let { Unit }

    override fun setFlag(enabled: Boolean) {
        channelJob?.cancel()
        // Same pattern as scanNetwork: the previous UnboundStateCoroutine is cancelled first, and
        // disableLink can cancel this one.
        channelJob = coroutineScope.launch { UnboundStateCoroutine(this@RemoteControlImpl, enabled).invoke(this) }
    }

    override fun startMonitor() =
        coroutineScope.launch { fetchBooleanCoroutine2() }.let { Unit }

    override fun setPwmMap(info: PWMMapInfo) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // Two bytes under command 95: the PWM channel's value, then the RC channel's
                    // value that it maps to.
                    setData(byteArrayOf(info.pwmChannel.value.toByte(), info.rcChannel.value.toByte()))
                    this.isResponse = true
                    messageType = 16
                    commandId = 95
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun setSdkConnectType(type: ExternalSdkConnectType) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // One byte from the type's value field, not its ordinal, under command 130.
                    setData(byteArrayOf(type.value.toByte()))
                    this.isResponse = true
                    messageType = 16
                    commandId = 130
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun setWirelessMode(mode: WirelessMode) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                // The codes 0, 1, 2 and 4 are fixed here, so WirelessMode's order does not matter
                // and the code 3 is never sent. The exhaustive when forces any new mode to be
                // mapped.
                val wirelessModeValue = when (mode) {
                    WirelessMode.MODE_5KM_FPV -> 0
                    WirelessMode.MODE_8KM_FPV -> 1
                    WirelessMode.MODE_24KM_GCS -> 2
                    WirelessMode.MODE_15KM_GCS -> 4
                }
                protocol.obtainProtocol().apply {
                    setData(byteArrayOf(wirelessModeValue.toByte()))
                    this.isResponse = true
                    messageType = 16
                    commandId = 80
                    // Sent from inside apply, after all header fields are set, which has the same
                    // effect as sending the finished packet afterwards.
                    protocol.sendProtocol(this)
                }
            }
        }
    }

    override fun setActive(enabled: Boolean) {
        Log2.debug("setRcuDebugSwitchEnable enable: $enabled", "RcuSwitch")
        debugHelper.controller?.let {
            val client = it.remoteControlClient as RcuCommands
            // The new value goes first, and the recorder controller's optionalFlagA and
            // optionalFlagB are sent unchanged.
            client.sendState(enabled, it.optionalFlagA, it.optionalFlagB)
        }
    }

    override fun resumeMonitor() {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().also {
                    // Step pair (2,2).
                    it.setCalibrationStep(2, 2)
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun setLevel(level: Int) =
        coroutineScope.launch { setParameterCoroutine(level) }.let { Unit }

    override fun registerCallback(callback: RemoteCallback?) {
        // A null callback is dropped without error; a non-null one is added to the list that
        // broadcastToListeners walks.
        callback?.let { callbackList.register(it) }
    }

    override fun pauseMonitor() =
        coroutineScope.launch { FetchAllChannelStrokeInfoCoroutine(this@RemoteControlImpl).invoke() }.let { Unit }

    override fun setChannel15ModeAlt(mode: Channel15Mode) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().also {
                    // Needs cached system info, as in powerOn; the mode ordinal replaces only the
                    // channel-15 field.
                    val sysInfo = protocol.systemInfo!!
                    setSystemInfo(
                        it,
                        sysInfo.bindingState,
                        sysInfo.language,
                        sysInfo.throttle,
                        sysInfo.stickMode,
                        mode.ordinal,
                        sysInfo.lan2PwmMode
                    )
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    /**
     * Every element must be a ChannelControlledMode; any other element makes the cast throw
     * ClassCastException before anything is sent.
     */
    override fun setList(list: ArrayList<*>) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                var bitmask = 0
                for (mode in list) {
                    val m = mode as ChannelControlledMode
                    // Each entry ORs its plane-mode ordinal shifted left by its channel ordinal:
                    // plane ordinal 1 on channel ordinal 3 sets bit 3, which is the value 8.
                    bitmask = bitmask or (m.planeMode.ordinal shl m.channel.ordinal)
                }
                val packet = protocol.obtainProtocol().apply {
                    // The payload handed to the packet is an empty array, under command 70.
                    setData(byteArrayOf())
                    this.isResponse = true
                    messageType = 16
                    commandId = 70
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun flush() =
        debugHelper.controller?.configureRemoteControl().let { Unit }

    override fun startLink() =
        coroutineScope.launch { FetchIntegerBroadcastCoroutine(this@RemoteControlImpl).invoke() }.let { Unit }

    override fun stopLink() {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().also {
                    // Step pair (1,2).
                    it.setCalibrationStep(1, 2)
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun refresh() {
        // Cancels the coroutine setAutoPairing started.
        recordingJob?.cancel()
        controller?.let { it as SiyiRcuController }
    }

    override fun setBand(band: ImageTransFrequencyBand) =
        coroutineScope.launch { ImageTransFrequencyBandUpdate(this@RemoteControlImpl, band).invoke() }.let { Unit }

    override fun setHold(enabled: Boolean) =
        coroutineScope.launch { fetchDeviceInfoCoroutine(enabled) }.let { Unit }

    override fun setLock(enabled: Boolean) {
        modeJob?.cancel()
        // Here `this` is the launched CoroutineScope, not the service, because the call is
        // unqualified inside launch; startTransfer cancels this job.
        modeJob = coroutineScope.launch { startMonitorCoroutine(this, enabled) }
    }

    override fun unlock() =
        coroutineScope.launch { airPlaneModeQuery() }.let { Unit }

    override fun setStroke(info: StrokeInfo) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // Seven bytes under command 17: channel, min, middle, max. With min 1000,
                    // middle 1500 and max 2000 the bytes are [ch, 0xE8, 0x03, 0xDC, 0x05, 0xD0,
                    // 0x07]. Only the low 16 bits of each value survive.
                    val fA = (info.channel.value).toByte()
                    val fC = info.min
                    val fD = info.middle
                    val fB = info.max
                    // each stroke value is sent as two little-endian bytes
                    setData(byteArrayOf(
                        fA,
                        (fC and 0xFF).toByte(),
                        (fC ushr 8 and 0xFF).toByte(),
                        (fD and 0xFF).toByte(),
                        (fD ushr 8 and 0xFF).toByte(),
                        (fB and 0xFF).toByte(),
                        (fB ushr 8 and 0xFF).toByte()
                    ))
                    this.isResponse = true
                    messageType = 16
                    commandId = 17
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun setInvert(enabled: Boolean) {
        switchJob?.cancel()
        // The previous unbindCoroutine is cancelled first; enableLink can cancel this one too.
        switchJob = coroutineScope.launch { unbindCoroutine(enabled) }
    }

    override fun setReverse(enabled: Boolean) {
        // Passes enabled straight to the recorder's startULog, with false as the second argument;
        // no packet is built here.
        debugHelper.startULog(enabled, false)
    }

    override fun setChannelEntity(channel: RCChannel, mappedEntity: RCPhysicsEntity) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().also {
                    // Three bytes under command 14: channel value, entity-type ordinal, entity
                    // value. Going through toShort() first keeps the same low 8 bits as toByte()
                    // alone, so an entity value of 258 is sent as 2.
                    val fc = channel.value.toByte()
                    val fm1 = mappedEntity.type.ordinal.toShort().toByte()
                    val fm2 = mappedEntity.value.toShort().toByte()
                    it.setData(byteArrayOf(fc, fm1, fm2))
                    it.isResponse = true
                    it.messageType = 16
                    it.commandId = 14
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun requestReset() {
        linkJob?.cancel()
        // startSync cancels this observer and also turns off link state reports.
        linkJob = coroutineScope.launch { ObserveLinkStateCoroutine(this@RemoteControlImpl).invoke() }
    }

    override fun startCheck() =
        coroutineScope.launch { sendPwmMapListCoroutine() }.let { Unit }

    override fun stopCheck() =
        coroutineScope.launch { broadcastChannelReversesCoroutine() }.let { Unit }

    override fun startScan() =
        coroutineScope.launch { QueryRcOutputModeCoroutine(this@RemoteControlImpl).run() }.let { Unit }

    override fun stopScan() {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().also {
                    // Needs cached system info; it is written back with the binding state 0, the
                    // opposite of powerOn's 1.
                    val sysInfo = protocol.systemInfo!!
                    setSystemInfo(
                        it,
                        0,
                        sysInfo.language,
                        sysInfo.throttle,
                        sysInfo.stickMode,
                        sysInfo.channel15Mode,
                        sysInfo.lan2PwmMode
                    )
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun setMultiInterconnection(params: MultiInterconnection) =
        coroutineScope.launch { ApplyMultiInterconnectionCoroutine(this@RemoteControlImpl, params).run() }.let { Unit }

    override fun setProtectInfo(info: OOCProtectInfo) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // The channel is sent zero-based, unlike setRcChannel or setStroke. Channel
                    // value 1 with customValue 1500 sends [0x00, type, 0xDC, 0x05]; a channel
                    // value of 0 would become 0xFF.
                    val fA = (info.channel.value - 1).toByte()
                    val fB = (info.protectType.ordinal).toByte()

                    // info.customValue as two little-endian bytes
                    val fC = info.customValue
                    val fcLow = (fC and 0xFF).toByte()
                    val fcHigh = (fC ushr 8 and 0xFF).toByte()
                    setData(byteArrayOf(fA, fB, fcLow, fcHigh))

                    this.isResponse = true
                    messageType = 16
                    commandId = 29
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun clearProtect() =
        coroutineScope.launch { FetchDownBandWidthBroadcast(this@RemoteControlImpl).invoke() }.let { Unit }

    override fun setNamedFlag(filePath: String, enabled: Boolean) {
        fileJob?.cancel()
        // The file path and flag go to StartFileTransferCoroutine; a new call cancels the previous
        // transfer, and restartService also cancels it.
        fileJob = coroutineScope.launch { StartFileTransferCoroutine(this@RemoteControlImpl, filePath, enabled).invoke() }
    }

    override fun resetDefaults() {
        (controller as SiyiRcuController?)?.imageTransEnabled = true
    }

    override fun saveSettings() =
        coroutineScope.launch { fetchImageTransIpCoroutine() }.let { Unit }

    override fun setFrequencyPoint(frequencyPoint: FrequencyPoint) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // One byte, the FrequencyPoint ordinal, under command 86.
                    setData(byteArrayOf(frequencyPoint.ordinal.toByte()))
                    this.isResponse = true
                    messageType = 16
                    commandId = 86
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun loadSettings() =
        coroutineScope.launch { GetImageFrequencyBandCoroutine(this@RemoteControlImpl).invoke() }.let { Unit }

    override fun setPhysicsEntity(key: RCPhysicsEntity) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // Two bytes under command 68: type ordinal and value. This is the same pair
                    // setChannelEntity sends after a channel byte under command 14.
                    setData(byteArrayOf(key.type.ordinal.toByte(), key.value.toByte()))
                    this.isResponse = true
                    messageType = 16
                    commandId = 68
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun setButtonMode(buttonType: RCButtonType, mode: RCButtonMode) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // Button-type ordinal, then mode ordinal, under command 50.
                    setData(byteArrayOf(
                        buttonType.ordinal.toByte(),
                        mode.ordinal.toByte()
                    ))
                    this.isResponse = true
                    messageType = 16
                    commandId = 50
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun setOutputMode(mode: RcOutputMode) {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // One byte, the output-mode ordinal, under command 90.
                    setData(byteArrayOf(mode.ordinal.toByte()))
                    this.isResponse = true
                    messageType = 16
                    commandId = 90
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun setBaudRate(baudRate: BaudRate, transferType: DataTransferType) =
        coroutineScope.launch { setBaudRateCoroutine(baudRate, transferType) }.let { Unit }

    override fun startTransfer() {
        // Cancels the job setLock started, then sets calibrationFlag on the controller.
        modeJob?.cancel()
        (controller as SiyiRcuController?)?.calibrationFlag = true
    }

    override fun stopTransfer() {
        (controller as SiyiRcuController?)?.frequencyFlag = true
    }

    override fun pauseTransfer() =
        coroutineScope.launch { fetchChannel() }.let { Unit }

    override fun resumeTransfer() =
        coroutineScope.launch { FetchChannelListBroadcast(this@RemoteControlImpl).invoke() }.let { Unit }

    override fun setImageIp(imageTransIP: ImageTransIP) =
        coroutineScope.launch { setImageTransIpCoroutine(imageTransIP) }.let { Unit }

    override fun setAirPlaneMode(mode: AirPlaneModeData) =
        coroutineScope.launch { airPlaneModeSetter(mode) }.let { Unit }

    override fun setDownBandWidth(brandWidth: DownBandWidth) =
        coroutineScope.launch { setDownBandWidthCoroutine(brandWidth) }.let { Unit }

    override fun startPairingMode() =
        coroutineScope.launch { ExternalSdkConnectTypeFetch(this@RemoteControlImpl).invoke() }.let { Unit }

    override fun setUsbPortConnect(connect: USBaPortConnect) =
        coroutineScope.launch { portConnectCoroutine(connect) }.let { Unit }

    override fun setImageEncryptMode(mode: ImageEncryptMode) =
        coroutineScope.launch { EncryptModeBooleanCoroutine(this@RemoteControlImpl, mode).invoke() }.let { Unit }

    override fun setEnabledFlag(enabled: Boolean) {
        transferJob?.cancel()
        // invoke(this) hands over the launched scope, as in setAutoPairing; stopFrequencyScan
        // cancels this job.
        transferJob = coroutineScope.launch { CalibrationStepCoroutine(this@RemoteControlImpl, enabled).invoke(this) }
    }

    override fun startService() {
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.protocolChannel?.let { protocol ->
                protocol as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    // Passes null as the payload, where setLedEnabled passes an empty array, under
                    // command 66.
                    setData(null)
                    this.isResponse = true
                    messageType = 16
                    commandId = 66
                }
                protocol.sendProtocol(packet)
            }
        }
    }

    override fun stopService() {
        // Cancels the observer startPairing started, then asks the client to stop link info
        // reports.
        connectionJob?.cancel()
        controller?.let { ctrl ->
            (ctrl as RcuController).remoteControlClient.setLinkInfoReportEnabled(false)
        }
    }

    override fun restartService() {
        // Cancels the transfer setNamedFlag started, then sets enabled on the controller through a
        // nullable RcuController cast.
        fileJob?.cancel()
        (controller as RcuController?)?.enabled = true
    }

    override fun startAutoTest() =
        coroutineScope.launch { queryPairedListSuspend() }.let { Unit }

    override fun setAutoTest(enabled: Boolean) {
        Log2.debug("requestRcuDebugInfo enable: $enabled", "RemoteControlService")
        debugHelper.controller?.let {
            val client = it.remoteControlClient as RcuCommands
            // Only enabling sends anything: a two-byte zero payload with messageType 240 and
            // command 52, through the recorder controller's client. With enabled false, the call
            // only logs.
            if (enabled) {
                val protocol = client.protocolChannel as rcu.control.SiyiRcuController
                val packet = protocol.obtainProtocol().apply {
                    setData(byteArrayOf(0, 0))
                    this.isResponse = true
                    messageType = 240
                    commandId = 52
                }
                protocol.sendProtocol(packet)
            }
        }
    }

}
