/*
 * Bridges callers and the remote-control protocol layer. A request method stores a fresh
 * CompletableDeferred in a field (or in connectTypeRequests), then either sends a packet through
 * the SiyiRcuController behind remoteControlClient.protocolChannel or asks it to re-run its
 * start-up requests, and suspends until that deferred completes. Replies and pushes enter through
 * the emit*, on* and notify* methods, which complete whatever deferred the matching field holds at
 * that moment or hand the value to registered listeners. Link info is also broadcast on a
 * replaying shared flow, and LED status is kept on a state flow. remoteControlClient must be set
 * before any request method runs.
 */
package biz.selrevio.core.rcu.controller

import app.log.Log2
import upgrade.UpgradeStart
import upgrade.UpgradeResult
import upgrade.UpgradeProgress
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import biz.selrevio.protocol.bu.rcu.AirPlaneModeData
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.BindingState
import biz.selrevio.protocol.bu.rcu.CalibrationStep
import biz.selrevio.protocol.bu.rcu.ChannelValue
import biz.selrevio.protocol.bu.rcu.Channel15Mode
import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo
import biz.selrevio.protocol.bu.rcu.MultiAirUnitStatusParams
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode
import biz.selrevio.protocol.bu.rcu.ChannelPhysicsEntityMap
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import biz.selrevio.protocol.bu.rcu.DeviceVersionInfo
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode
import biz.selrevio.protocol.bu.rcu.DownBandWidth
import biz.selrevio.protocol.bu.rcu.DeviceUniqueInfo
import biz.selrevio.protocol.bu.rcu.DroneType
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType
import biz.selrevio.protocol.bu.rcu.FrequencyPoint
import biz.selrevio.protocol.bu.rcu.HardwareVariant
import biz.selrevio.protocol.bu.rcu.LinkInfo
import biz.selrevio.protocol.bu.rcu.MultiAirUnitModeStatus
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport
import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCChannelRevers
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity
import biz.selrevio.protocol.bu.rcu.RcOutputMode
import biz.selrevio.protocol.bu.rcu.ReceiverChannel
import biz.selrevio.protocol.bu.rcu.RelayLinkInfo
import biz.selrevio.protocol.bu.rcu.StickMode
import biz.selrevio.protocol.bu.rcu.StrokeInfo
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.USBaPortConnect
import biz.selrevio.protocol.bu.rcu.WirelessModeInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import rcu.command.RcuCommands
import rcu.control.SiyiRcuController
import rclistener.MultiInterconnectionReportListener
import rclistener.ReceiverListener
import rclistener.RelayListener
import rcutil.prepareConnectTypeRequest
import util.ByteArrayUtils

/**
 * 遥控器控制器基类: 向协议层下发请求, 并用 [CompletableDeferred] 等待协议层回调的结果。
 */
abstract class RcuController : ReceiverListenerRegistry, RcuEventSink {
    /**
     * Each deferred field is the reply slot for one outstanding request: a caller stores a new
     * CompletableDeferred and awaits it, and the matching emit or on* method completes whatever
     * the field holds. A push that arrives while the field is null is dropped, and so is a second
     * push before the next request, because complete returns false on an already completed
     * deferred.
     */
    var signalDeferred: CompletableDeferred<Int>? = null
    var frequencyPointDeferred: CompletableDeferred<FrequencyPoint>? = null
    var connectionState: MutableStateFlow<Any?>? = null
    var rcOutputModeDeferred: CompletableDeferred<RcOutputMode>? = null
    var multiInterconnectionDeferred: CompletableDeferred<MultiInterconnection?>? = null
    var linkState: MutableStateFlow<Any?>? = null
    var physicsEntityDeferred: CompletableDeferred<RCPhysicsEntity?>? = null
    var rcChannelListDeferred: CompletableDeferred<ArrayList<Any?>?>? = null
    var switchResultDeferred: CompletableDeferred<Boolean>? = null
    var applyResultDeferred: CompletableDeferred<Boolean>? = null
    var externalSdkConnectTypeDeferred: CompletableDeferred<ExternalSdkConnectType>? = null
    var hardwareVariantDeferred: CompletableDeferred<HardwareVariant?>? = null
    var usbPortConnectDeferred: CompletableDeferred<USBaPortConnect>? = null
    var saveResultDeferred: CompletableDeferred<Boolean>? = null
    var airPlaneModeDataDeferred: CompletableDeferred<AirPlaneModeData?>? = null
    var toggleResultDeferred: CompletableDeferred<Boolean>? = null
    var rcChannelDeferred: CompletableDeferred<RCChannel>? = null
    var multiAirUnitModeStatusDeferred: CompletableDeferred<MultiAirUnitModeStatus?>? = null
    var requestDeferred: CompletableDeferred<Any?>? = null
    var confirmResultDeferred: CompletableDeferred<Boolean>? = null
    var channelListDeferred: CompletableDeferred<ArrayList<Any?>?>? = null
    var queryDeferred: CompletableDeferred<Any?>? = null
    var settingDeferred: CompletableDeferred<Any?>? = null
    var statusDeferred: CompletableDeferred<Boolean?>? = null
    var resultDeferred: CompletableDeferred<Any?>? = null
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException, and
     * every request method reads remoteControlClient.protocolChannel, so the client must be
     * assigned before the first request.
     */
    lateinit var remoteControlClient: RcuCommands
    /** The same client as [remoteControlClient], under the name the link observers use. */
    val rcuCommandClient: RcuCommands get() = remoteControlClient
    var replyDeferred: CompletableDeferred<Any?>? = null
    var deviceState: MutableStateFlow<Any?>? = null
    var stickModeDeferred: CompletableDeferred<StickMode>? = null
    var responseDeferred: CompletableDeferred<Any?>? = null
    var channelState: MutableStateFlow<Any?>? = null
    var stateDeferred: CompletableDeferred<Any?>? = null
    var modeState: MutableStateFlow<Any?>? = null
    var valueDeferred: CompletableDeferred<Any?>? = null
    var channelReverseDeferred: CompletableDeferred<RCChannelRevers>? = null
    var configDeferred: CompletableDeferred<Any?>? = null
    var allChannelReverseDeferred: CompletableDeferred<List<RCChannelRevers>>? = null
    var infoDeferred: CompletableDeferred<Any?>? = null
    var channelPhysicsEntityDeferred: CompletableDeferred<ChannelPhysicsEntityMap>? = null
    var allChannelMapDeferred: CompletableDeferred<List<ChannelPhysicsEntityMap>>? = null
    var strokeInfoDeferred: CompletableDeferred<StrokeInfo?>? = null
    var boolStateDeferred: CompletableDeferred<Boolean>? = null
    var allChannelStrokeDeferred: CompletableDeferred<List<StrokeInfo>>? = null
    var reportDeferred: CompletableDeferred<Any?>? = null
    var readDeferred: CompletableDeferred<Any?>? = null
    var writeDeferred: CompletableDeferred<Any?>? = null
    var configState: MutableStateFlow<Any?>? = null
    var channelStrokeListDeferred: CompletableDeferred<ArrayList<Any?>?>? = null
    var channelMapListDeferred: CompletableDeferred<ArrayList<Any?>?>? = null
    var statusState: MutableStateFlow<Any?>? = null
    var checkDeferred: CompletableDeferred<Any?>? = null
    var deviceInfoDeferred: CompletableDeferred<DeviceInfo>? = null
    var transparentDataDeferred: CompletableDeferred<UpgradeProgress>? = null
    var infoState: MutableStateFlow<Any?>? = null
    var updateDeferred: CompletableDeferred<Any?>? = null
    var channelReverseListDeferred: CompletableDeferred<ArrayList<Any?>?>? = null
    var pendingDeferred: CompletableDeferred<Any?>? = null
    /**
     * Completed by emitChannelRevert with the Boolean first and the list second, e.g. (true,
     * list).
     */
    var channelRevertDeferred: CompletableDeferred<Pair<Boolean, ArrayList<Any?>?>>? = null
    var receiverChannelDeferred: CompletableDeferred<ReceiverChannel>? = null
    /**
     * Completed only by emitChannel15ModeReport; the next field, channel15ModeDeferred, is
     * completed only by emitChannel15Mode, so the two kinds of mode message never complete each
     * other's waiter.
     */
    var channel15ModeReportDeferred: CompletableDeferred<Channel15Mode>? = null
    var channel15ModeDeferred: CompletableDeferred<Channel15Mode>? = null
    var wirelessModeInfoDeferred: CompletableDeferred<WirelessModeInfo?>? = null
    /** Completed by the writer-reader's applyDataTransferInfo (or at once from its cache). */
    var baudRateDeferred: CompletableDeferred<BaudRate>? = null
    var droneTypeDeferred: CompletableDeferred<DroneType>? = null
    /** Firmware upgrade over serial: start (0xF0/0x20) and file-info end (0xF0/0x26) replies. */
    var upgradeStartDeferred: CompletableDeferred<UpgradeStart>? = null
    var upgradeEndDeferred: CompletableDeferred<UpgradeResult>? = null
    /** Image-transmission queries (message type 20) and the device unique-info query (0xF0/12). */
    var imageTransModeDeferred: CompletableDeferred<ImageTransMode>? = null
    var frequencyBandDeferred: CompletableDeferred<ImageTransFrequencyBand>? = null
    var downBandWidthDeferred: CompletableDeferred<DownBandWidth>? = null
    var imageTransIpDeferred: CompletableDeferred<ImageTransIP>? = null
    var encryptModeDeferred: CompletableDeferred<ImageEncryptMode>? = null
    var imageTransAdaptionDeferred: CompletableDeferred<ImageTransChannelAdaption>? = null
    var deviceUniqueInfoFlow: CompletableDeferred<DeviceUniqueInfo?>? = null
    var deviceVersionDeferred: CompletableDeferred<DeviceVersionInfo?>? = null
    /** PWM output map (message type 16, command 93): one RC channel per PWM channel. */
    var pwmMapListDeferred: CompletableDeferred<List<PWMMapInfo>>? = null
    /**
     * Replies awaited by single binder coroutines, under their callers' names (message type and
     * command of the request in brackets); RemoteControlParser completes them on the reply.
     */
    var channelMapDeferred: CompletableDeferred<MutableList<RCButtonModeInfo>>? = null // 16/52
    var rcChannelListFlow: CompletableDeferred<List<ChannelControlledMode>?>? = null // 16/71
    var channel15ModeFlow: CompletableDeferred<Int?>? = null // 16/83
    var channelListFlow: CompletableDeferred<List<MultiAirUnitStatusParams>>? = null // 16/133
    var interconnectionDeferred: CompletableDeferred<Boolean?>? = null // 16/64
    var booleanQueryDeferred: CompletableDeferred<Boolean>? = null // 16/91
    var boolFlowK: CompletableDeferred<Boolean>? = null // 16/92
    var multiAirUnitModeStatusFlow: CompletableDeferred<Boolean>? = null // 16/98
    var portConnectDeferred: CompletableDeferred<Boolean>? = null // 16/102
    var imageTransAdaptionFlow: CompletableDeferred<Boolean>? = null // 20/114
    var booleanFlow: CompletableDeferred<Boolean>? = null // 20/115
    var imageTransResultFlow: CompletableDeferred<Boolean>? = null // 20/118
    var encryptModeResult: CompletableDeferred<Boolean>? = null // 20/120
    var parameterResultFlow: CompletableDeferred<Boolean>? = null // 240/59
    var frequencyBandResultFlow: CompletableDeferred<Boolean>? = null // image-transmission band set
    var boolFlowU: CompletableDeferred<Boolean>? = null // multi-air-unit mode set (binding)
    var skyNumberStatusFlow: CompletableDeferred<Boolean>? = null // multi-air-unit mode set (sky number)
    var autoSwitchSnapshotDeferred: CompletableDeferred<Boolean>? = null // 20/112

    /** 按数据透传类型等待连接类型查询结果 */
    val connectTypeRequests = ConcurrentHashMap<DataTransferType, CompletableDeferred<ConnectType>>()
    val counter = AtomicInteger(0)
    var valueState: MutableStateFlow<Any?> = MutableStateFlow(null)
    /**
     * Runs the fire-and-forget work started from non-suspending entry points (sendLinkInfo,
     * sendChannelStrokes) on the shared Dispatchers.Default pool, so those calls return before the
     * work is done.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * The lists are created on first access through .value; the notify and add/remove methods all
     * go through .value, so a notify with no listeners yet simply creates an empty list and
     * iterates nothing.
     */
    val receiverListenerHolder = lazy { mutableListOf<ReceiverListener>() }
    val multiInterconnectionListenerHolder = lazy { mutableListOf<MultiInterconnectionReportListener>() }
    /**
     * Replay 1 gives a new collector the latest link info at once. Up to 64 more values buffer for
     * slow collectors; with DROP_OLDEST the oldest is discarded instead of suspending, so emit in
     * sendLinkInfo never waits.
     */
    val linkInfoEvents = MutableSharedFlow<LinkInfo?>(1, 64, BufferOverflow.DROP_OLDEST)
    val linkInfoEventFlow: SharedFlow<LinkInfo?> = linkInfoEvents.asSharedFlow()
    /**
     * Starts as null until the first LED report; as a StateFlow it keeps only the latest value, so
     * a collector that lags sees the newest status, not every intermediate one.
     */
    val systemLedStatusFlow = MutableStateFlow<biz.selrevio.protocol.bu.rcu.SystemLedStatus?>(null) // LED status reports (RemoteControlParser)
    /** Read-only view of [systemLedStatusFlow] that ObserveControllerFlow collects. */
    val eventFlowReadOnly: kotlinx.coroutines.flow.StateFlow<biz.selrevio.protocol.bu.rcu.SystemLedStatus?> get() = systemLedStatusFlow

    /** Link info pushed while ObserveLinkInfoCoroutine observes it (installed there, kept across calls). */
    var linkInfoFlow: MutableStateFlow<LinkInfo>? = null

    @Volatile
    var enabled = true

    /**
     * State pushed by the controller while a binder coroutine observes it. The observer installs a
     * fresh flow (with its start value) before it sends its request and collects it; a push is
     * dropped while no flow is installed (see the emit extensions and SiyiRcuController's update
     * methods).
     */
    var calibrationStepFlow: MutableStateFlow<CalibrationStep>? = null
    var pendingCalibrationStepFlow: MutableStateFlow<CalibrationStep>? = null
    var bindingStateFlow: MutableStateFlow<BindingState>? = null
    var pendingBindingStateFlow: MutableStateFlow<BindingState>? = null
    var autoFrequencyFlow: MutableStateFlow<AutoFrequencyInfo>? = null
    var channelReverseListFlow: MutableStateFlow<List<ChannelValue>>? = null
    var transferProgressFlow: MutableStateFlow<TransFileProgress>? = null
    /**
     * Unlike the nullable flows above it, this one always exists and starts with a null value, so
     * collectors can attach before any status has been set.
     */
    var channelInfoRequestFlow: MutableStateFlow<MultiAirUnitModeStatus?> = MutableStateFlow(null)
    val relayLinkListenerHolder = lazy { mutableListOf<RelayListener>() }

    /**
     * 透传数据: 前两个字节为小端序 [id], 其后为 [data]; [toReceiver] 为 true 时发往接收机, 否则发往遥控器。
     */
    suspend fun sendTransparentData(id: Int, data: ByteArray, toReceiver: Boolean): UpgradeProgress {
        // The deferred is installed before the packet is sent, so a reply arriving while
        // sendProtocol is still running finds this slot rather than an older, already completed
        // one.
        transparentDataDeferred = CompletableDeferred()
        val holder = remoteControlClient.protocolChannel
        if (holder != null) {
            val handler = holder as SiyiRcuController
            val protocol = handler.obtainProtocol()
            // The id is written low byte first in two bytes: id 0x1234 gives 0x34, 0x12. Bits
            // above 16 are dropped, so 0x12345 also gives 0x45, 0x23. The payload follows these
            // two bytes unchanged.
            protocol.setData(byteArrayOf((id and 0xff).toByte(), (id shr 8 and 0xff).toByte()) + data)
            protocol.needAck = true
            protocol.messageType = 240
            protocol.commandId = 35
            // Selects the addressee of the packet: Receiver when toReceiver is true, RCU
            // otherwise.
            protocol.setReceiverId(if (toReceiver) CheckVerifyCodeResponseType.Receiver else CheckVerifyCodeResponseType.RCU)
            handler.sendProtocol(protocol)
        }
        // The field is read again at await time, so the caller gets whatever UpgradeProgress
        // completes the deferred held by transparentDataDeferred at that point.
        return transparentDataDeferred!!.await()
    }

    /** 查询全部通道映射 */
    suspend fun getAllChannelInfo(): List<ChannelPhysicsEntityMap> {
        // Logs the previous deferred, if any, before it is replaced, which shows whether an
        // earlier request was still pending.
        Log2.debug("core getAllChannelInfo allChannelMapDeferred: $allChannelMapDeferred", "ChannelInfoLog")
        allChannelMapDeferred = CompletableDeferred()
        val holder = remoteControlClient.protocolChannel
        if (holder != null) {
            val handler = holder as SiyiRcuController
            val protocol = handler.obtainProtocol()
            protocol.setData(null)
            protocol.needAck = true
            protocol.messageType = 0x10
            protocol.commandId = 12
            // The hex dump of the fully built packet is written to the log only and does not
            // affect what is sent.
            Log2.debug("requestAllChannelMap: ${ByteArrayUtils.toHexString(protocol.toBytes())}", "ChannelInfoLog")
            handler.sendProtocol(protocol)
        }
        // onAllChannelMapInfo completes this deferred with the reply list. If the field has been
        // set to null by the time of the await, an empty list is returned instead.
        return allChannelMapDeferred?.await() ?: emptyList()
    }

    /** 查询全部通道反序 */
    suspend fun getAllChannelReserveStatus(): List<RCChannelRevers> {
        Log2.debug("core getAllChannelReserveStatus allChannelReverseDeferred: $allChannelReverseDeferred", "ChannelInfoLog")
        allChannelReverseDeferred = CompletableDeferred()
        val holder = remoteControlClient.protocolChannel
        if (holder != null) {
            val handler = holder as SiyiRcuController
            val protocol = handler.obtainProtocol()
            protocol.setData(null)
            protocol.needAck = true
            protocol.messageType = 0x10
            protocol.commandId = 7
            Log2.debug("requestAllChannelRevers: ${ByteArrayUtils.toHexString(protocol.toBytes())}", "ChannelInfoLog")
            handler.sendProtocol(protocol)
        }
        // onAllChannelReverseInfo completes this deferred; a null field at await time yields an
        // empty list.
        return allChannelReverseDeferred?.await() ?: emptyList()
    }

    /**
     * 查询数据透传类型对应的连接类型: 已有该类型的通道 (CAN 除外) 时直接回调结果, 否则向设备查询。
     */
    suspend fun getConnectType(type: DataTransferType): ConnectType {
        // A local deferred is awaited rather than the map entry, so a later call for the same type
        // that replaces the entry does not change what this call waits on.
        val deferred = CompletableDeferred<ConnectType>()
        connectTypeRequests[type] = deferred
        val holder = remoteControlClient.protocolChannel
        if (holder != null) {
            val handler = holder as SiyiRcuController
            // Answers from the controller's cached dataTransferInfos when that type has an entry.
            // CAN_DATA_TRANSFER is always queried from the device, even when cached.
            if (handler.dataTransferInfos[type] != null && type != DataTransferType.CAN_DATA_TRANSFER) {
                // The completion goes through the controller's listener, cast to RcuController.
                // When that listener is this object, it completes the deferred stored just above,
                // before the await begins, so await returns at once with ConnectType.fromValue of
                // the cached connectType.
                val listener = handler.listener
                if (listener != null) {
                    val connectType = ConnectType.fromValue(handler.dataTransferInfos[type]!!.connectType)
                    (listener as RcuController).connectTypeRequests[type]?.complete(connectType)
                }
            } else {
                val packet = handler.obtainProtocol()
                prepareConnectTypeRequest(packet)
                handler.sendProtocol(packet)
            }
        }
        try {
            return deferred.await()
        } finally {
            // The two-argument remove deletes the entry only while it still maps to this call's
            // deferred. A newer caller's entry for the same type is left in place.
            connectTypeRequests.remove(type, deferred)
        }
    }

    /** 查询摇杆模式, 无结果时为 [StickMode.JAPAN] */
    suspend fun getStickMode(): StickMode {
        // initBasicProtocol sends no dedicated stick-mode request; the result arrives when its
        // replies reach emitStickMode. JAPAN is returned only if the field is null at await time.
        stickModeDeferred = CompletableDeferred()
        val holder = remoteControlClient.protocolChannel
        if (holder != null) {
            (holder as SiyiRcuController).initBasicProtocol()
        }
        return stickModeDeferred?.await() ?: StickMode.JAPAN
    }

    /** 收到硬件版本推送 */
    fun emitHardwareVariant(variant: HardwareVariant?) {
        // A null variant still completes the waiter, so a caller can tell a reply with no variant
        // apart from no reply at all.
        hardwareVariantDeferred?.complete(variant)
    }

    fun emitSignal(frequencyPoint: Int) {
        signalDeferred?.complete(frequencyPoint)
    }

    /** 收到 15 通道模式推送 */
    fun emitChannel15Mode(mode: Channel15Mode) {
        channel15ModeDeferred?.complete(mode)
    }

    fun sendLinkInfo(info: LinkInfo?) {
        // Runs in its own coroutine, so the caller never suspends. Every value, including null,
        // goes to linkInfoEvents; only non-null info is passed on to emitLinkInfo.
        coroutineScope.launch { linkInfoEvents.emit(info); if (info != null) emitLinkInfo(info) }
    }

    fun emitChannelList(list: ArrayList<Any?>?) {
        channelListDeferred?.complete(list)
    }

    fun emitBoolState(value: Boolean) {
        boolStateDeferred?.complete(value)
    }

    /** 收到通道物理入口推送 */
    fun emitPhysicsEntity(entity: RCPhysicsEntity?) {
        physicsEntityDeferred?.complete(entity)
    }

    /** 收到多机互联状态推送 */
    fun emitMultiInterconnection(interconnection: MultiInterconnection?) {
        multiInterconnectionDeferred?.complete(interconnection)
    }

    /** 收到多机互联上报 */
    fun notifyMultiInterconnectionReport(report: MultiInterconnectionReport?) {
        // Listeners run one after another on the calling thread, in the order they were added.
        multiInterconnectionListenerHolder.value.forEach { it.onReport(report) }
    }

    /** 收到通道反序推送 */
    fun emitChannelRevert(list: ArrayList<Any?>?, value: Boolean) {
        // The Boolean goes first in the Pair and the list second, matching channelRevertDeferred's
        // type.
        channelRevertDeferred?.complete(Pair(value, list))
    }

    fun emitChannelReverseList(list: ArrayList<Any?>?) {
        channelReverseListDeferred?.complete(list)
    }

    /** 收到遥控器输出模式推送 */
    fun emitRcOutputMode(mode: RcOutputMode) {
        rcOutputModeDeferred?.complete(mode)
    }

    /** 收到接收机通道推送 */
    fun emitReceiverChannel(channel: ReceiverChannel) {
        receiverChannelDeferred?.complete(channel)
    }

    /** 收到接收机推送 */
    fun notifyReceiver(value: Boolean) {
        // Each registered ReceiverListener gets the same value synchronously, in the order they
        // were added.
        receiverListenerHolder.value.forEach { it.onReceiver(value) }
    }

    /** 收到中继链路推送 */
    fun notifyRelayLink(info: RelayLinkInfo?) {
        relayLinkListenerHolder.value.forEach { it.onRelayLink(info) }
    }

    fun emitSwitchResult(value: Boolean) {
        switchResultDeferred?.complete(value)
    }

    /** 收到多机模式状态推送 */
    fun emitMultiAirUnitModeStatus(status: MultiAirUnitModeStatus?) {
        multiAirUnitModeStatusDeferred?.complete(status)
    }

    fun emitToggleResult(value: Boolean) {
        toggleResultDeferred?.complete(value)
    }

    fun emitConfirmResult(value: Boolean) {
        confirmResultDeferred?.complete(value)
    }

    fun emitApplyResult(value: Boolean) {
        applyResultDeferred?.complete(value)
    }

    fun emitSaveResult(value: Boolean) {
        saveResultDeferred?.complete(value)
    }

    fun emitRcChannelList(list: ArrayList<Any?>?) {
        rcChannelListDeferred?.complete(list)
    }

    /** 收到摇杆模式推送 */
    fun emitStickMode(mode: StickMode) {
        stickModeDeferred?.complete(mode)
    }

    /** 收到 USB-A 口连接推送 */
    fun emitUsbPortConnect(connect: USBaPortConnect) {
        usbPortConnectDeferred?.complete(connect)
    }

    /** 收到无线模式信息推送 */
    fun emitWirelessModeInfo(info: WirelessModeInfo?) {
        wirelessModeInfoDeferred?.complete(info)
    }

    /** 登记多机互联上报回调 */
    override fun addMultiInterconnectionReportListener(listener: MultiInterconnectionReportListener) {
        // The contains check keeps a listener from being added twice, so it is called once per
        // report.
        if (multiInterconnectionListenerHolder.value.contains(listener)) return
        multiInterconnectionListenerHolder.value.add(listener)
    }

    /** 登记接收机推送回调 */
    override fun addReceiverListener(listener: ReceiverListener) {
        if (receiverListenerHolder.value.contains(listener)) return
        receiverListenerHolder.value.add(listener)
    }

    /**
     * 查询设备信息: [value] 为 false 且已缓存设备信息时直接回调缓存, 否则清空缓存并重新请求。
     */
    suspend fun emitAirPlaneModeData(value: Boolean): DeviceInfo {
        // Despite its name, this method waits for DeviceInfo, which the listener's
        // deviceInfoDeferred receives either from the cache or from a fresh reply.
        deviceInfoDeferred = CompletableDeferred()
        val holder = remoteControlClient.protocolChannel
        if (holder != null) {
            val handler = holder as SiyiRcuController
            // With value false and cached device info, the cache answers at once and no packet is
            // sent. With value true, or with an empty cache, the cache is cleared and
            // initProtocols is run again so a new reply fills it.
            if (!value) {
                val deviceInfo = handler.deviceInfo
                if (deviceInfo != null) {
                    val listener = handler.listener
                    if (listener != null) {
                        (listener as RcuController).deviceInfoDeferred?.complete(deviceInfo)
                    }
                } else {
                    // The cache is cleared before the requests are re-sent, so the cached value is
                    // null until a new DeviceInfo arrives.
                    handler.deviceInfo = null
                    handler.initProtocols()
                }
            } else {
                handler.deviceInfo = null
                handler.initProtocols()
            }
        }
        return deviceInfoDeferred!!.await()
    }

    /** 查询多机模式状态 */
    suspend fun obtainDeviceFlow(): MultiAirUnitModeStatus? {
        // emitMultiAirUnitModeStatus completes this deferred; the reply may carry a null status,
        // which is returned unchanged.
        multiAirUnitModeStatusDeferred = CompletableDeferred()
        val holder = remoteControlClient.protocolChannel
        if (holder != null) {
            val handler = holder as SiyiRcuController
            val protocol = handler.obtainProtocol()
            protocol.setData(null)
            protocol.needAck = true
            protocol.messageType = 0x10
            protocol.commandId = 0x83
            handler.sendProtocol(protocol)
        }
        return multiAirUnitModeStatusDeferred!!.await()
    }

    /** 收到飞行模式数据推送 */
    fun emitAirPlaneModeDataRaw(data: AirPlaneModeData?) {
        airPlaneModeDataDeferred?.complete(data)
    }

    /** 收到遥控通道推送 */
    fun emitChannelRcRaw(channel: RCChannel) {
        rcChannelDeferred?.complete(channel)
    }

    /** 收到通道映射列表推送 */
    fun emitChannelMapList(list: ArrayList<Any?>?) {
        channelMapListDeferred?.complete(list)
    }

    /** 收到全部通道映射 */
    fun onAllChannelMapInfo(list: ArrayList<ChannelPhysicsEntityMap>) {
        Log2.debug("onAllChannelMapInfo list: ${list.size}", "ChannelInfoLog")
        // Completing the deferred wakes getAllChannelInfo with this list; a second list before the
        // next request is ignored.
        allChannelMapDeferred?.complete(list)
    }

    /** 收到全部通道反序 */
    fun onAllChannelReverseInfo(list: ArrayList<RCChannelRevers>) {
        Log2.debug("onAllChannelReverseInfo list: ${list.size}", "ChannelInfoLog")
        // Wakes getAllChannelReserveStatus with the list; it is ignored if no request has
        // installed a deferred.
        allChannelReverseDeferred?.complete(list)
    }

    /** 收到全部通道行程 */
    fun onAllChannelStrokeInfo(list: ArrayList<StrokeInfo>) {
        Log2.debug("onAllChannelStrokeInfo list: ${list.size}", "ChannelInfoLog")
        // Completes allChannelStrokeDeferred with the list, which is dropped if the field is null.
        allChannelStrokeDeferred?.complete(list)
    }

    /** 注销多机互联上报回调 */
    override fun removeMultiInterconnectionReportListener(listener: MultiInterconnectionReportListener) {
        // The contains check makes removing an unknown listener a no-op.
        if (!multiInterconnectionListenerHolder.value.contains(listener)) return
        multiInterconnectionListenerHolder.value.remove(listener)
    }

    /** 注销接收机推送回调 */
    override fun removeReceiverListener(listener: ReceiverListener) {
        if (!receiverListenerHolder.value.contains(listener)) return
        receiverListenerHolder.value.remove(listener)
    }

    fun sendChannelStrokes(list: ArrayList<Any?>?) {
        // The caller does not wait for the strokes to be handled; the work runs later in
        // coroutineScope.
        coroutineScope.launch { sendChannelStrokesSuspend(list) }
    }

    /** 收到通道行程列表推送 */
    fun emitStrokeList(list: ArrayList<Any?>?) {
        channelStrokeListDeferred?.complete(list)
    }

    fun emitChannel15ModeReport(mode: Channel15Mode) {
        channel15ModeReportDeferred?.complete(mode)
    }

    /** 收到通道与物理入口映射推送 */
    fun emitChannelPhysicsEntityMap(
        channel: RCChannel,
        entity: RCPhysicsEntity?,
    ) {
        // The channel and entity are combined into one ChannelPhysicsEntityMap; the entity may be
        // null.
        channelPhysicsEntityDeferred?.complete(ChannelPhysicsEntityMap(channel, entity))
    }

    /** 收到单通道反序推送 */
    fun emitChannelReverse(channel: RCChannel, value: Boolean) {
        // The channel and its reverse flag are wrapped in an RCChannelRevers before completing the
        // waiter.
        channelReverseDeferred?.complete(RCChannelRevers(channel, value))
    }

    /** 收到通道行程推送 */
    fun emitStrokeInfo(info: StrokeInfo?) {
        strokeInfoDeferred?.complete(info)
    }

    /** 收到外部 SDK 连接类型推送 */
    fun emitExternalSdkConnectType(type: ExternalSdkConnectType) {
        externalSdkConnectTypeDeferred?.complete(type)
    }

    /** 收到频点推送 */
    fun emitFrequencyPoint(frequencyPoint: FrequencyPoint) {
        frequencyPointDeferred?.complete(frequencyPoint)
    }

    /**
     * Does nothing in this class; a subclass overrides it to process the strokes passed to
     * sendChannelStrokes.
     */
    protected open suspend fun sendChannelStrokesSuspend(list: ArrayList<Any?>?) = Unit
}
