package app.rcu

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.log.Log2
import app.rcu.callback.RemoteCallbackStub
import biz.selrevio.core.rcu.controller.ReceiverListenerRegistry
import biz.selrevio.pilot.rcuservice.IRemoteControl
import biz.selrevio.pilot.rcuservice.RemoteControlProxy
import biz.selrevio.protocol.bu.rcu.AirPlaneModeData
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.BindingState
import biz.selrevio.protocol.bu.rcu.CalibrationStep
import biz.selrevio.protocol.bu.rcu.Channel15Mode
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode
import biz.selrevio.protocol.bu.rcu.ChannelPhysicsEntityMap
import biz.selrevio.protocol.bu.rcu.ChannelValue
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import biz.selrevio.protocol.bu.rcu.DeviceUniqueInfo
import biz.selrevio.protocol.bu.rcu.DeviceVersionInfo
import biz.selrevio.protocol.bu.rcu.DownBandWidth
import biz.selrevio.protocol.bu.rcu.DroneType
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType
import biz.selrevio.protocol.bu.rcu.FrequencyPoint
import biz.selrevio.protocol.bu.rcu.HardwareVariant
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import biz.selrevio.protocol.bu.rcu.LinkInfo
import biz.selrevio.protocol.bu.rcu.MultiAirUnitModeStatus
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCChannelRevers
import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity
import biz.selrevio.protocol.bu.rcu.RcOutputMode
import biz.selrevio.protocol.bu.rcu.RcuCodeFrame
import biz.selrevio.protocol.bu.rcu.RcuDebugData
import biz.selrevio.protocol.bu.rcu.ReceiverChannel
import biz.selrevio.protocol.bu.rcu.RelayLinkInfo
import biz.selrevio.protocol.bu.rcu.StickMode
import biz.selrevio.protocol.bu.rcu.StrokeInfo
import biz.selrevio.protocol.bu.rcu.SystemLedStatus
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.USBaPortConnect
import biz.selrevio.protocol.bu.rcu.WirelessModeInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import link.RelayLinkInfoListener
import rclistener.MultiInterconnectionReportListener
import rclistener.ReceiverListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * App-side client of the remote-controller service (written from its callers; the first commit
 * lacks it). It binds to `RemoteControlService` in process `:rcuservice`, keeps the
 * [IRemoteControl] binder in [service] (the service object itself when it lives in this process,
 * else a [RemoteControlProxy] around its binder) and registers itself as the service's callback.
 *
 * The service answers through the callback, whose transactions [RemoteCallbackStub] unpacks into
 * the `on...`/`set...` members below. A value that answers a request completes that request's
 * pending deferred (a request sets a fresh deferred, forwards to the binder and awaits it); the
 * reports the service pushes on its own (binding state, calibration steps, link info, automatic
 * frequency, LED status, file transfer progress, interconnection, connection status) go to flows.
 * When the service is in this process it calls the [app.rcu.callback.RemoteCallback] methods
 * directly; each of them does what the stub does for its transaction code.
 *
 * Like the service-side controller it is a [ReceiverListenerRegistry]: the receiver-connect push
 * (code 1) and the interconnection report (code 2) are also told to the listeners added here.
 */
class RcuServiceController(val context: Context) : RemoteCallbackStub(), ReceiverListenerRegistry {

    /** The service's binder; null until the service is connected and after it disconnects. */
    var service: IRemoteControl? = null
        set(value) {
            field = value
            remoteControl = value
        }

    /** The same binder as [service], as a field for the Java view models (which read `remoteControl`). */
    @JvmField
    var remoteControl: IRemoteControl? = null

    /** Told true when the service is connected and false when it is lost. */
    val connectionCallbacks = lazy { mutableListOf<(Boolean) -> Unit>() }

    /** Told every relay link report; added and removed from the UI thread while reports arrive on the binder thread. */
    val listeners = CopyOnWriteArrayList<RelayLinkInfoListener>()

    /** Told every receiver-connect push and every interconnection report; copy-on-write for the same reason. */
    val receiverListeners = CopyOnWriteArrayList<ReceiverListener>()
    val reportListeners = CopyOnWriteArrayList<MultiInterconnectionReportListener>()

    /** Whether [context] is bound to the service; [release] unbinds it once. */
    private var bound = false

    /** The deferreds of the requests still awaiting an answer; completed with null when the service goes away. */
    private val pendingAsks = CopyOnWriteArrayList<CompletableDeferred<in Nothing?>>()

    // Pushed reports. Replay 1 gives a late collector the latest value; the extra slots with
    // DROP_OLDEST keep tryEmit from ever failing on the binder thread.
    val bindingState = MutableSharedFlow<BindingState>(1, 64, BufferOverflow.DROP_OLDEST)
    val stickCalibrationStep = MutableSharedFlow<CalibrationStep>(1, 64, BufferOverflow.DROP_OLDEST)
    val dialCalibrationStep = MutableSharedFlow<CalibrationStep>(1, 64, BufferOverflow.DROP_OLDEST)
    val linkInfo = MutableSharedFlow<LinkInfo?>(1, 64, BufferOverflow.DROP_OLDEST)
    val autoFrequencyInfo = MutableSharedFlow<AutoFrequencyInfo?>(1, 64, BufferOverflow.DROP_OLDEST)
    val systemLedStatus = MutableSharedFlow<SystemLedStatus?>(1, 64, BufferOverflow.DROP_OLDEST)
    val transFileProgress = MutableSharedFlow<TransFileProgress>(1, 64, BufferOverflow.DROP_OLDEST)
    val interconnectionFlow = MutableSharedFlow<MultiInterconnection?>(1, 64, BufferOverflow.DROP_OLDEST)
    val debugData = MutableSharedFlow<RcuDebugData?>(1, 64, BufferOverflow.DROP_OLDEST)
    /** The channel values the service reports while monitoring runs ([acquire] .. [stopMonitoring]). */
    val channelValues = MutableSharedFlow<List<ChannelValue>>(1, 64, BufferOverflow.DROP_OLDEST)

    /** The three flags of the connection-status report, in the order the service sends them. */
    val rcuOnline = MutableStateFlow(false)
    val imgOnline = MutableStateFlow(false)
    val uLogEnabled = MutableStateFlow(false)

    /** Whether the controller runs in simulation mode: no transaction of the service reports it, so never. */
    fun isSimulationMode(): Boolean = false

    // Pending requests: each answer completes the deferred its request set.
    var receiverConnectDeferred: CompletableDeferred<Boolean>? = null
    var multiInterconnectionReportDeferred: CompletableDeferred<MultiInterconnectionReport?>? = null
    var relayLinkInfoDeferred: CompletableDeferred<RelayLinkInfo?>? = null
    var channelValuesDeferred: CompletableDeferred<List<ChannelValue>?>? = null
    var bindingStateDeferred: CompletableDeferred<BindingState?>? = null
    var multiAirUnitModeStatusDeferred: CompletableDeferred<MultiAirUnitModeStatus?>? = null
    var stickModeDeferred: CompletableDeferred<StickMode?>? = null
    var channelReversListDeferred: CompletableDeferred<List<RCChannelRevers>?>? = null
    var channelPhysicsEntityMapsDeferred: CompletableDeferred<List<ChannelPhysicsEntityMap>?>? = null
    var strokeInfoListDeferred: CompletableDeferred<List<StrokeInfo>?>? = null
    var connectTypeDeferred: CompletableDeferred<ConnectType?>? = null
    var dialWheelEnabledDeferred: CompletableDeferred<Boolean>? = null
    var baudRateDeferred: CompletableDeferred<BaudRate?>? = null
    var baudRateResultDeferred: CompletableDeferred<Boolean>? = null
    var droneTypeDeferred: CompletableDeferred<DroneType?>? = null
    var dialWheelAutoCenterDeferred: CompletableDeferred<List<RCDialWheelAutoCenterInfo>?>? = null
    var buttonModesDeferred: CompletableDeferred<List<RCButtonModeInfo>?>? = null
    var deviceInfoDeferred: CompletableDeferred<DeviceInfo?>? = null
    var pwmMapDeferred: CompletableDeferred<List<PWMMapInfo>?>? = null
    var controlProtectDeferred: CompletableDeferred<Pair<List<OOCProtectInfo>?, Boolean>>? = null
    var receiverChannelDeferred: CompletableDeferred<ReceiverChannel?>? = null
    var channel15ModeDeferred: CompletableDeferred<Channel15Mode?>? = null
    var wirelessModeInfoDeferred: CompletableDeferred<WirelessModeInfo?>? = null
    var wirelessValueDeferred: CompletableDeferred<Int>? = null
    var frequencyPointDeferred: CompletableDeferred<FrequencyPoint?>? = null
    var outputModeDeferred: CompletableDeferred<RcOutputMode?>? = null
    var multiInterconnectionResultDeferred: CompletableDeferred<Boolean>? = null
    var physicsEntityDeferred: CompletableDeferred<RCPhysicsEntity?>? = null
    var channelControlledModesDeferred: CompletableDeferred<List<ChannelControlledMode>?>? = null
    var channelControlResultDeferred: CompletableDeferred<Boolean>? = null
    var channelLockDeferred: CompletableDeferred<Boolean>? = null
    var usbPortConnectDeferred: CompletableDeferred<USBaPortConnect?>? = null
    var usbPortConnectResultDeferred: CompletableDeferred<Boolean>? = null
    var externalSdkConnectTypeDeferred: CompletableDeferred<ExternalSdkConnectType?>? = null
    var hardwareDeferred: CompletableDeferred<HardwareVariant?>? = null
    var hardwareResultDeferred: CompletableDeferred<Boolean>? = null
    var airPlaneModeDataDeferred: CompletableDeferred<AirPlaneModeData?>? = null
    var airPlaneModeResultDeferred: CompletableDeferred<Boolean>? = null
    var rcChannelDeferred: CompletableDeferred<RCChannel?>? = null
    var imageTransModeDeferred: CompletableDeferred<ImageTransMode?>? = null
    var imageTransModeResultDeferred: CompletableDeferred<Boolean>? = null
    var imageTransAutoDeferred: CompletableDeferred<Boolean>? = null
    /**
     * The pending answer to a frequency-band change: setImageFrequencyBand's result, code 58 (the
     * image-transmit page sets this as flyConnectedFlow). The config import also sets it before
     * setBand, whose result (code 66) does not complete it.
     */
    var imageTransBandResultDeferred: CompletableDeferred<Boolean>? = null
    var downBandWidthDeferred: CompletableDeferred<DownBandWidth?>? = null
    var downBandWidthResultDeferred: CompletableDeferred<Boolean>? = null
    var imageTransBandDeferred: CompletableDeferred<ImageTransFrequencyBand?>? = null
    var imageTransIpDeferred: CompletableDeferred<ImageTransIP?>? = null
    var imageTransIpResultDeferred: CompletableDeferred<Boolean>? = null
    var imageEncryptModeDeferred: CompletableDeferred<ImageEncryptMode?>? = null
    var imageEncryptModeResultDeferred: CompletableDeferred<Boolean>? = null
    var imageEncryptKeyDeferred: CompletableDeferred<Boolean>? = null
    var channelAdaptionDeferred: CompletableDeferred<ImageTransChannelAdaption?>? = null
    var channelAdaptionResultDeferred: CompletableDeferred<Boolean>? = null
    var channelAdaptionStateDeferred: CompletableDeferred<Boolean>? = null
    var stickEnabledDeferred: CompletableDeferred<Boolean>? = null
    var deviceUniqueInfoDeferred: CompletableDeferred<DeviceUniqueInfo?>? = null
    var multiInterconnectionDeferred: CompletableDeferred<MultiInterconnection?>? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A service whose onBind gives no binder never connects on a device.
            if (binder == null) return
            // In this process the binder is the service's own object; across processes the calls
            // go through a proxy around the binder.
            val local = binder.queryLocalInterface("biz.selrevio.pilot.rcuservice.IRemoteControl")
            val remoteControl = if (local is IRemoteControl) local else RemoteControlProxy().apply { remote = binder }
            service = remoteControl
            remoteControl.registerCallback(this@RcuServiceController)
            Log2.debug("RemoteControlService connected", "RcuServiceController")
            connectionCallbacks.value.forEach { it(true) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
            pendingAsks.forEach { it.complete(null) }
            Log2.debug("RemoteControlService disconnected", "RcuServiceController")
            connectionCallbacks.value.forEach { it(false) }
        }
    }

    init {
        // The stub's descriptor, so the service finds this object through queryLocalInterface
        // when both live in one process.
        attachInterface(this, "biz.selrevio.pilot.rcuservice.callback.IRemoteCallback")
        val intent = Intent().setClassName(context, "biz.selrevio.pilot.rcuservice.RemoteControlService")
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    override fun addReceiverListener(receiverListener: ReceiverListener) {
        receiverListeners.addIfAbsent(receiverListener)
    }

    override fun removeReceiverListener(receiverListener: ReceiverListener) {
        receiverListeners.remove(receiverListener)
    }

    override fun addMultiInterconnectionReportListener(interconnectionListener: MultiInterconnectionReportListener) {
        reportListeners.addIfAbsent(interconnectionListener)
    }

    override fun removeMultiInterconnectionReportListener(interconnectionListener: MultiInterconnectionReportListener) {
        reportListeners.remove(interconnectionListener)
    }

    /** Unbinds from the service (the counterpart of the bind in init) and drops its binder, so later requests are not sent. */
    fun release() {
        service = null
        pendingAsks.forEach { it.complete(null) }
        if (bound) {
            bound = false
            context.unbindService(connection)
        }
    }

    /**
     * One request of the service: [store] keeps a new deferred where the answering callback completes it,
     * [send] makes the binder call, and the answer is awaited (null while the service is not connected
     * or once it disconnects).
     */
    private suspend fun <T> ask(store: (CompletableDeferred<T?>) -> Unit, send: IRemoteControl.() -> Unit): T? {
        val deferred = CompletableDeferred<T?>()
        store(deferred)
        pendingAsks.add(deferred)
        try {
            val remote = service
            if (remote == null) deferred.complete(null) else remote.send()
            return deferred.await()
        } finally {
            pendingAsks.remove(deferred)
        }
    }

    /** Asks the service for the stick mode (its `cancelUpgrade` transaction, answered by onStickMode). */
    suspend fun getStickMode(): StickMode? = ask({ stickModeDeferred = it }) { cancelUpgrade() }

    /**
     * Asks the service for the channel 15 mode (its `startUpgrade` transaction, which runs
     * Channel15ModeFetch; answered by onChannel15ModeChanged).
     */
    suspend fun getChannel15Mode(): Channel15Mode? = ask({ channel15ModeDeferred = it }) { startUpgrade() }

    fun setStickMode(mode: StickMode) {
        service?.setStickMode(mode)
    }

    /**
     * Asks the service for the device info (its `setHold` transaction, answered by onDeviceInfo);
     * with [resend] the service queries the controller again instead of giving its cached info.
     */
    suspend fun fetchDeviceInfo(resend: Boolean): DeviceInfo? = ask({ deviceInfoDeferred = it }) { setHold(resend) }

    suspend fun queryDeviceInfo(resend: Boolean): DeviceInfo? = fetchDeviceInfo(resend)

    /**
     * Asks the service for the unique info (id, serial) of the device of type [type] (its `setPower`
     * transaction, which runs RequestDeviceUniqueInfoCoroutine; answered by onDeviceUniqueInfo).
     */
    suspend fun queryDeviceUniqueInfo(type: Int): DeviceUniqueInfo? = ask({ deviceUniqueInfoDeferred = it }) { setPower(type) }

    /** Asks the service for the image transmitters' IPs (its `saveSettings` transaction, answered by onImageTransIp). */
    suspend fun getImageTransIp(): ImageTransIP? = ask({ imageTransIpDeferred = it }) { saveSettings() }

    /** Switches the image transmitter's upgrade mode (the service's `notifyStatus` transaction). */
    fun updateStatus(status: Boolean) {
        service?.notifyStatus(status)
    }

    suspend fun requestChannel15Mode(): Channel15Mode? = getChannel15Mode()

    /**
     * Starts the service's channel-value reports (its `requestReset` transaction; each report comes
     * back as code 8) and gives the flow they arrive on; null while the service is not connected.
     */
    fun acquire(): MutableSharedFlow<List<ChannelValue>>? {
        val remote = service ?: return null
        remote.requestReset()
        return channelValues
    }

    /** Stops the channel-value reports (the service's `startSync` transaction). */
    fun stopMonitoring() {
        service?.startSync()
    }

    /** Asks the service for the frequency point (its `resetTest` transaction, answered by onFrequencyPoint). */
    suspend fun requestFrequencyPoint(): FrequencyPoint? = ask({ frequencyPointDeferred = it }) { resetTest() }

    /** Asks the service for the data-transmission connect type of [type] (its `setDataType` transaction, answered by onConnectType). */
    suspend fun requestConnectType(type: DataTransferType): ConnectType? = ask({ connectTypeDeferred = it }) { setDataType(type) }

    /** Asks the service for the external-SDK connect type (its `startPairingMode` transaction, answered by onExternalSdkConnectType). */
    suspend fun queryExternalSdkConnectType(): ExternalSdkConnectType? = ask({ externalSdkConnectTypeDeferred = it }) { startPairingMode() }

    /** Asks the service for the image-transmission channel adaption (its `resetSticks` transaction, answered by onImageTransChannelAdaption). */
    suspend fun requestChannelAdaption(): ImageTransChannelAdaption? = ask({ channelAdaptionDeferred = it }) { resetSticks() }

    /** Asks the service for the RC output channel (its `pauseTransfer` transaction, answered by notifyRcChannel). */
    suspend fun fetchRcChannel(): RCChannel? = ask({ rcChannelDeferred = it }) { pauseTransfer() }

    /** Asks the service for the image-transmission frequency band (its `loadSettings` transaction, answered by onImageTransFrequencyBand). */
    suspend fun queryImageTransFrequencyBand(): ImageTransFrequencyBand? = ask({ imageTransBandDeferred = it }) { loadSettings() }

    /** Asks the service for the interconnection setting (its `checkFirmware` transaction, which runs fetchInterconnection; answered by notifyInterconnection). */
    suspend fun getMultiInterconnection(): MultiInterconnection? = ask({ multiInterconnectionDeferred = it }) { checkFirmware() }

    // Members written for the rebuild from the RC settings view models that call them.

    /** The device info request ([fetchDeviceInfo]) under TransmitTypesLoader's name. */
    suspend fun queryInfoCoroutine(resend: Boolean): DeviceInfo? = fetchDeviceInfo(resend)

    /** The connect type request ([requestConnectType]) under TransmitTypeConnectJob's name. */
    suspend fun getConnectType(type: DataTransferType): ConnectType? = requestConnectType(type)

    /**
     * The control-protect answer as (enabled, protect settings): ControlProtectPairCollector sets a
     * new one before the service's `startAutoTest` transaction, whose answer (code 32) completes it.
     */
    var pairResult: CompletableDeferred<Pair<Boolean, List<OOCProtectInfo>?>?> = CompletableDeferred()

    /** The channel controlled modes' deferred (the service's `requestStatus`, answered by code 43) under ControlChannelListLoader's name. */
    var pendingStatus: CompletableDeferred<List<ChannelControlledMode>?>?
        get() = channelControlledModesDeferred
        set(value) {
            channelControlledModesDeferred = value
        }

    /** The relay link listeners ([listeners]) as LinkInfoViewModel reads them. */
    @JvmField
    val linkInfoListeners: Lazy<CopyOnWriteArrayList<RelayLinkInfoListener>> = lazyOf(listeners)

    /** Every physical input (key) report of the service (code 42), as InterConnectionViewModel shows its name. */
    val channelFlow = MutableSharedFlow<RCPhysicsEntity?>(1, 64, BufferOverflow.DROP_OLDEST)

    /** The relay on/off answers of the service (its onRelayOnResult, after [setRelayStatus]). */
    val relayEnabledFlow = MutableSharedFlow<Boolean>(1, 64, BufferOverflow.DROP_OLDEST)

    fun onRelayOnResult(result: Boolean) {
        relayEnabledFlow.tryEmit(result)
    }

    /** Switches the relay on or off (the service's `setSyncEnabled` transaction, SetRelayOnCoroutine). */
    fun setRelayStatus(enabled: Boolean) {
        service?.setSyncEnabled(enabled)
    }

    /**
     * The RC frames whose RCU code LinkInfoStartMonitor reads (the repeat mode of CAMEL_VERSION
     * frames); null: no part of the app delivers such frames yet.
     */
    val flyRcuCode: Flow<RcuCodeFrame>? = null

    // Members the callback stub calls, by transaction code.

    fun onReceiverConnectChanged(connected: Boolean) { // 1
        receiverConnectDeferred?.complete(connected)
        receiverListeners.forEach { it.onReceiver(connected) }
    }
    fun onMultiInterconnectionReportChanged(report: MultiInterconnectionReport?) { // 2
        multiInterconnectionReportDeferred?.complete(report)
        if (report != null) reportListeners.forEach { it.onReport(report) }
    }
    fun onRelayLinkInfo(info: RelayLinkInfo?) { // 3
        relayLinkInfoDeferred?.complete(info)
        if (info != null) listeners.forEach { it.onRelayLinkInfo(info) }
    }
    fun onBindingStateChanged(state: BindingState?) { if (state != null) bindingState.tryEmit(state) } // 4
    // The stick calibration's steps (code 5, the service's setLock) go to dialCalibrationStep, the
    // flow CollectCalibrationSuspend reads after setLock; the dial's (code 6, setEnabledFlag) go to
    // stickCalibrationStep. The calibration page's dial/stick names are crossed in the same way.
    fun onStickCalibrationStepChanged(step: CalibrationStep?) { if (step != null) dialCalibrationStep.tryEmit(step) } // 5
    fun onDialWheelCalibrationStepChanged(step: CalibrationStep?) { if (step != null) stickCalibrationStep.tryEmit(step) } // 6
    fun onChannelValuesChanged(list: List<ChannelValue>?) { channelValuesDeferred?.complete(list) } // 7
    fun setChannelValues(list: List<ChannelValue>?) { channelValuesDeferred?.complete(list); if (list != null) channelValues.tryEmit(list) } // 8
    fun onLinkInfoChanged(info: LinkInfo?) { linkInfo.tryEmit(info) } // 9
    fun onAutoFrequencyInfoChanged(info: AutoFrequencyInfo?) { autoFrequencyInfo.tryEmit(info) } // 10
    fun setBindingState(state: BindingState?) { bindingStateDeferred?.complete(state) } // 11
    fun onMultiAirUnitModeStatusChanged(status: MultiAirUnitModeStatus?) { multiAirUnitModeStatusDeferred?.complete(status) } // 12
    fun onTransFileProgressChanged(progress: TransFileProgress?) { if (progress != null) transFileProgress.tryEmit(progress) } // 13
    fun onSystemLedStatusChanged(status: SystemLedStatus?) { systemLedStatus.tryEmit(status) } // 14
    fun onStickModeChanged(mode: StickMode?) { stickModeDeferred?.complete(mode) } // 15
    fun onChannelReversListChanged(list: List<RCChannelRevers>?) { channelReversListDeferred?.complete(list) } // 17
    fun onChannelPhysicsEntityMapsChanged(list: List<ChannelPhysicsEntityMap>?) { channelPhysicsEntityMapsDeferred?.complete(list) } // 19
    fun onStrokeInfoListChanged(list: List<StrokeInfo>?) { strokeInfoListDeferred?.complete(list) } // 21
    fun onConnectTypeChanged(type: ConnectType?) { connectTypeDeferred?.complete(type) } // 22
    fun setDialWheelEnabled(enabled: Boolean) { dialWheelEnabledDeferred?.complete(enabled) } // 23
    fun onBaudRateChanged(rate: BaudRate?) { baudRateDeferred?.complete(rate) } // 24
    fun onBaudRateEnabledChanged(result: Boolean) { baudRateResultDeferred?.complete(result) } // 25
    fun onDroneTypeChanged(type: DroneType?) { droneTypeDeferred?.complete(type) } // 26
    fun onDialWheelAutoCenterInfosChanged(list: List<RCDialWheelAutoCenterInfo>?) { dialWheelAutoCenterDeferred?.complete(list) } // 28
    fun onButtonModeInfosChanged(list: List<RCButtonModeInfo>?) { buttonModesDeferred?.complete(list) } // 29
    fun onDeviceInfoChanged(info: DeviceInfo?) { deviceInfoDeferred?.complete(info) } // 30
    fun onPwmMapInfosChanged(list: List<PWMMapInfo>?) { pwmMapDeferred?.complete(list) } // 31
    fun onOocProtectInfosChanged(list: List<OOCProtectInfo>?, enabled: Boolean) { controlProtectDeferred?.complete(Pair(list, enabled)); pairResult.complete(Pair(enabled, list)) } // 32
    fun onReceiverChannelChanged(channel: ReceiverChannel?) { receiverChannelDeferred?.complete(channel) } // 33
    fun onChannel15ModeChanged(mode: Channel15Mode?) { channel15ModeDeferred?.complete(mode) } // 34
    fun setChannel15Mode(mode: Channel15Mode?) { channel15ModeDeferred?.complete(mode) } // 35
    fun onWirelessModeInfoChanged(info: WirelessModeInfo?) { wirelessModeInfoDeferred?.complete(info) } // 36
    fun onWirelessValueChanged(value: Int) { wirelessValueDeferred?.complete(value) } // 37
    fun onFrequencyPointChanged(point: FrequencyPoint?) { frequencyPointDeferred?.complete(point) } // 38
    fun onRcOutputModeChanged(mode: RcOutputMode?) { outputModeDeferred?.complete(mode) } // 39
    fun onMultiInterconnectionChanged(interconnection: MultiInterconnection?) { multiInterconnectionDeferred?.complete(interconnection); interconnectionFlow.tryEmit(interconnection) } // 40
    fun onMultiInterconnectionEnabledChanged(result: Boolean) { multiInterconnectionResultDeferred?.complete(result) } // 41
    fun onPhysicsEntityChanged(entity: RCPhysicsEntity?) { physicsEntityDeferred?.complete(entity); channelFlow.tryEmit(entity) } // 42
    fun onChannelControlledModesChanged(list: List<ChannelControlledMode>?) { channelControlledModesDeferred?.complete(list) } // 43
    fun onChannelControlEnabledChanged(result: Boolean) { channelControlResultDeferred?.complete(result) } // 44
    fun onChannelControlLockChanged(locked: Boolean) { channelLockDeferred?.complete(locked) } // 45
    fun onUsbPortConnectChanged(connect: USBaPortConnect?) { usbPortConnectDeferred?.complete(connect) } // 46
    fun onUsbPortEnabledChanged(result: Boolean) { usbPortConnectResultDeferred?.complete(result) } // 47
    fun onExternalSdkConnectTypeChanged(type: ExternalSdkConnectType?) { externalSdkConnectTypeDeferred?.complete(type) } // 48
    fun onHardwareVariantChanged(variant: HardwareVariant?) { hardwareDeferred?.complete(variant) } // 49
    fun onHardwareVariantFlagChanged(result: Boolean) { hardwareResultDeferred?.complete(result) } // 50
    fun onAirPlaneModeDataChanged(data: AirPlaneModeData?) { airPlaneModeDataDeferred?.complete(data) } // 51
    fun onAirPlaneModeEnabledChanged(result: Boolean) { airPlaneModeResultDeferred?.complete(result) } // 52
    fun onRcChannelChanged(channel: RCChannel?) { rcChannelDeferred?.complete(channel) } // 53
    fun onImageTransModeChanged(mode: ImageTransMode?) { imageTransModeDeferred?.complete(mode) } // 56
    fun onImageTransEnabledChanged(result: Boolean) { imageTransModeResultDeferred?.complete(result) } // 57
    fun onImageTransAutoChanged(auto: Boolean) { imageTransAutoDeferred?.complete(auto); imageTransBandResultDeferred?.complete(auto) } // 58
    fun onDownBandWidthChanged(bandWidth: DownBandWidth?) { downBandWidthDeferred?.complete(bandWidth) } // 59
    fun onDownBandWidthAutoChanged(result: Boolean) { downBandWidthResultDeferred?.complete(result) } // 60
    fun onImageTransFrequencyBandChanged(band: ImageTransFrequencyBand?) { imageTransBandDeferred?.complete(band) } // 61
    fun onImageTransIpChanged(ip: ImageTransIP?) { imageTransIpDeferred?.complete(ip) } // 62
    fun onImageTransIpEnabledChanged(result: Boolean) { imageTransIpResultDeferred?.complete(result) } // 63
    fun onImageEncryptModeChanged(mode: ImageEncryptMode?) { imageEncryptModeDeferred?.complete(mode) } // 64
    fun onImageEncryptEnabledChanged(result: Boolean) { imageEncryptModeResultDeferred?.complete(result) } // 65
    fun onImageEncryptKeyStateChanged(state: Boolean) { imageEncryptKeyDeferred?.complete(state) } // 66
    fun onImageTransChannelAdaptionChanged(adaption: ImageTransChannelAdaption?) { channelAdaptionDeferred?.complete(adaption) } // 67
    fun onChannelAdaptionEnabledChanged(result: Boolean) { channelAdaptionResultDeferred?.complete(result) } // 68
    fun onChannelAdaptionStateChanged(state: Boolean) { channelAdaptionStateDeferred?.complete(state) } // 69
    fun setStickEnabled(enabled: Boolean) { stickEnabledDeferred?.complete(enabled) } // 70
    fun onDeviceUniqueInfoChanged(info: DeviceUniqueInfo?) { deviceUniqueInfoDeferred?.complete(info) } // 71

    fun onConnectionStatusChanged(rcu: Boolean, img: Boolean, uLog: Boolean) { // 74
        rcuOnline.value = rcu
        imgOnline.value = img
        uLogEnabled.value = uLog
    }

    fun dispatchRcuDebugData(data: RcuDebugData?) { debugData.tryEmit(data) } // 75

    // The callback interface as the service calls it in this process: each method does what the
    // stub does for its transaction code (the codes RemoteCallbackProxy sends them with).

    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(list: List<*>?): List<T>? = list as List<T>?

    override fun setFlagOne(flag: Boolean) = onReceiverConnectChanged(flag)
    override fun onMultiInterconnection(multiInterconnectionReport: MultiInterconnectionReport?) = onMultiInterconnectionReportChanged(multiInterconnectionReport)
    override fun onReceivedRelayLinkInfo(relayLinkInfo: RelayLinkInfo?) = onRelayLinkInfo(relayLinkInfo)
    override fun notifyBindingStateFour(bindingState: BindingState?) = onBindingStateChanged(bindingState)
    override fun notifyCalibrationStepFive(calibrationStep: CalibrationStep?) = onStickCalibrationStepChanged(calibrationStep)
    override fun notifyCalibrationStep(calibrationStep: CalibrationStep?) = onDialWheelCalibrationStepChanged(calibrationStep)
    override fun notifyListSeven(list: List<*>?) = onChannelValuesChanged(typed(list))
    override fun notifyListEight(list: List<*>?) = setChannelValues(typed(list))
    override fun notifyLinkInfo(linkInfo: LinkInfo?) = onLinkInfoChanged(linkInfo)
    override fun onAutoFrequency(autoFrequencyInfo: AutoFrequencyInfo?) = onAutoFrequencyInfoChanged(autoFrequencyInfo)
    override fun notifyBindingState(bindingState: BindingState?) = setBindingState(bindingState)
    override fun onMultiAirUnitModeChanged(multiAirUnitModeStatus: MultiAirUnitModeStatus?) = onMultiAirUnitModeStatusChanged(multiAirUnitModeStatus)
    override fun onTransFileProgress(transFileProgress: TransFileProgress?) = onTransFileProgressChanged(transFileProgress)
    override fun onSystemLedStatus(systemLedStatus: SystemLedStatus?) = onSystemLedStatusChanged(systemLedStatus)
    override fun onStickMode(stickMode: StickMode?) = onStickModeChanged(stickMode)
    override fun onChannelRevers(rCChannelRevers: RCChannelRevers?) = Unit
    override fun notifyListSeventeen(list: List<*>?) = onChannelReversListChanged(typed(list))
    override fun notifyPhysicsEntityMap(channelPhysicsEntityMap: ChannelPhysicsEntityMap?) = Unit
    override fun onChannelPhysicsEntityMaps(list: List<*>?) = onChannelPhysicsEntityMapsChanged(typed(list))
    override fun notifyStrokeInfo(strokeInfo: StrokeInfo?) = Unit
    override fun notifyListTwentyOne(list: List<*>?) = onStrokeInfoListChanged(typed(list))
    override fun onConnectType(connectType: ConnectType?) = onConnectTypeChanged(connectType)
    override fun setFlagTwentyThree(flag: Boolean) = setDialWheelEnabled(flag)
    override fun onBaudRate(baudRate: BaudRate?) = onBaudRateChanged(baudRate)
    override fun setFlagTwentyFive(flag: Boolean) = onBaudRateEnabledChanged(flag)
    override fun onDroneType(droneType: DroneType?) = onDroneTypeChanged(droneType)
    override fun setFlagTwentySeven(flag: Boolean) = Unit
    override fun onDialWheelCenterList(list: List<*>?) = onDialWheelAutoCenterInfosChanged(typed(list))
    override fun onRcButtonModes(list: List<*>?) = onButtonModeInfosChanged(typed(list))
    override fun onDeviceInfo(deviceInfo: DeviceInfo?) = onDeviceInfoChanged(deviceInfo)
    override fun onPwmMapInfo(list: List<*>?) = onPwmMapInfosChanged(typed(list))
    override fun onFlaggedList(list: List<*>?, z: Boolean) = onOocProtectInfosChanged(typed(list), z)
    override fun onReceiverChannel(receiverChannel: ReceiverChannel?) = onReceiverChannelChanged(receiverChannel)
    override fun notifyChannel15Mode(channel15Mode: Channel15Mode?) = onChannel15ModeChanged(channel15Mode)
    override fun notifyChannel15ModeTwo(channel15Mode: Channel15Mode?) = setChannel15Mode(channel15Mode)
    override fun onWirelessModeInfo(wirelessModeInfo: WirelessModeInfo?) = onWirelessModeInfoChanged(wirelessModeInfo)
    override fun setIntValue37(i: Int) = onWirelessValueChanged(i)
    override fun onFrequencyPoint(frequencyPoint: FrequencyPoint?) = onFrequencyPointChanged(frequencyPoint)
    override fun onRcOutputMode(rcOutputMode: RcOutputMode?) = onRcOutputModeChanged(rcOutputMode)
    override fun notifyInterconnection(multiInterconnection: MultiInterconnection?) = onMultiInterconnectionChanged(multiInterconnection)
    override fun setFlagFortyOne(flag: Boolean) = onMultiInterconnectionEnabledChanged(flag)
    override fun onPhysicsEntity(rCPhysicsEntity: RCPhysicsEntity?) = onPhysicsEntityChanged(rCPhysicsEntity)
    override fun onChannelControlledModes(list: List<*>?) = onChannelControlledModesChanged(typed(list))
    override fun setFlagFortyFour(flag: Boolean) = onChannelControlEnabledChanged(flag)
    override fun setFlagFortyFive(flag: Boolean) = onChannelControlLockChanged(flag)
    override fun notifyUsbaPortConnect(uSBaPortConnect: USBaPortConnect?) = onUsbPortConnectChanged(uSBaPortConnect)
    override fun setFlagFortySeven(flag: Boolean) = onUsbPortEnabledChanged(flag)
    override fun onExternalSdkConnectType(externalSdkConnectType: ExternalSdkConnectType?) = onExternalSdkConnectTypeChanged(externalSdkConnectType)
    override fun notifyHardwareVariant(hardwareVariant: HardwareVariant?) = onHardwareVariantChanged(hardwareVariant)
    override fun setFlagFifty(flag: Boolean) = onHardwareVariantFlagChanged(flag)
    override fun onAirPlaneMode(airPlaneModeData: AirPlaneModeData?) = onAirPlaneModeDataChanged(airPlaneModeData)
    override fun setFlagFiftyTwo(flag: Boolean) = onAirPlaneModeEnabledChanged(flag)
    override fun notifyRcChannel(rCChannel: RCChannel?) = onRcChannelChanged(rCChannel)
    override fun onMultiAirUnitModeFetched(multiAirUnitModeStatus: MultiAirUnitModeStatus?) = Unit
    override fun notifyListFiftyFive(list: List<*>?) = Unit
    override fun onImageTransMode(imageTransMode: ImageTransMode?) = onImageTransModeChanged(imageTransMode)
    override fun setFlagFiftySeven(flag: Boolean) = onImageTransEnabledChanged(flag)
    override fun setFlagFiftyEight(flag: Boolean) = onImageTransAutoChanged(flag)
    override fun notifyDownBandWidth(downBandWidth: DownBandWidth?) = onDownBandWidthChanged(downBandWidth)
    override fun setFlagSixty(flag: Boolean) = onDownBandWidthAutoChanged(flag)
    override fun onImageTransFrequencyBand(imageTransFrequencyBand: ImageTransFrequencyBand?) = onImageTransFrequencyBandChanged(imageTransFrequencyBand)
    override fun onImageTransIp(imageTransIP: ImageTransIP?) = onImageTransIpChanged(imageTransIP)
    override fun setFlagSixtyThree(flag: Boolean) = onImageTransIpEnabledChanged(flag)
    override fun onImageEncryptMode(imageEncryptMode: ImageEncryptMode?) = onImageEncryptModeChanged(imageEncryptMode)
    override fun setFlagSixtyFive(flag: Boolean) = onImageEncryptEnabledChanged(flag)
    override fun setFlagSixtySix(flag: Boolean) = onImageEncryptKeyStateChanged(flag)
    override fun onImageTransChannelAdaption(imageTransChannelAdaption: ImageTransChannelAdaption?) = onImageTransChannelAdaptionChanged(imageTransChannelAdaption)
    override fun setFlagSixtyEight(flag: Boolean) = onChannelAdaptionEnabledChanged(flag)
    override fun setFlagSixtyNine(flag: Boolean) = onChannelAdaptionStateChanged(flag)
    override fun setFlagSeventy(flag: Boolean) = setStickEnabled(flag)
    override fun onDeviceUniqueInfo(deviceUniqueInfo: DeviceUniqueInfo?) = onDeviceUniqueInfoChanged(deviceUniqueInfo)
    override fun onDeviceVersionInfo(deviceVersionInfo: DeviceVersionInfo?) = Unit
    override fun onStatusFlags(z: Boolean, z2: Boolean, z3: Boolean) = onConnectionStatusChanged(z, z2, z3)
    override fun onDebugData(rcuDebugData: RcuDebugData?) = dispatchRcuDebugData(rcuDebugData)
}
