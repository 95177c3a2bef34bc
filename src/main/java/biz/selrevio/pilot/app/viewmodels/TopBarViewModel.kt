/*
 * Collects link, battery, flight-mode, LED, ESC and autopilot-text state into StateFlows that a
 * top bar observes, and keeps a newest-first message list that is also read aloud. The init blocks
 * drive everything: the link flow sets linkState and starts or stops a 5-second terrain-height
 * loop, and the flight-controller connection flow attaches the listener objects to each
 * controller. A separate loop polls the camera every 2 seconds while the link is up. Helper
 * listeners receive this view model and write its @JvmField flows. Any code that adds to
 * messageQueue must then call refreshMessages, which trims the queue and publishes a copy to
 * messageList.
 */
package biz.selrevio.pilot.app.viewmodels

import messages.MavTypeMapper
import messages.VehicleType
import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController
import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraController
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscController
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscFaultStatusData
import biz.selrevio.core.flycontrol.controller.microservices.gimbal.GimbalController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import biz.selrevio.pilot.camera.model.CameraConnRepository
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.common.tts.TtsController
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository
import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.business.link.model.LinkState
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscAlarm
import biz.selrevio.protocol.bu.rcu.MultiInterconnectionReport
import biz.selrevio.protocol.bu.rcu.RcSystemLedStatus
import biz.selrevio.protocol.bu.rcu.RelayLinkInfo
import biz.selrevio.protocol.bu.rcu.SkySystemLedStatus
import com.reebot.unigcs.R
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import app.logfile.BatteryDisplayType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.log.Log2
import app.log2.AppMessage
import app.log2.LogLevel
import app.log2.LogTag
import bus.CommandBus
import mavlink.listeners.HeartbeatListener
import biz.selrevio.pilot.business.link.model.LinkConnection
import kotlinx.coroutines.flow.FlowCollector
import app.telemetry.MavlinkListenerHub
import vehicle.VehicleState
import com.divpundir.mavlink.definitions.common.Statustext
import com.divpundir.mavlink.definitions.common.Vibration
import java.util.LinkedList
import java.util.Locale
import kotlin.math.max

/**
 * The context is used for string resources and the flight-mode name array, and it is read at
 * construction time. linkRepository and flyControlRepository are cast in init to LinkConnection
 * and MavFlyControlRepository, so they must be those types or construction throws
 * ClassCastException.
 */
class TopBarViewModel(
    internal val linkRepository: LinkState,
    internal val flyControlRepository: FlyControlRepository,
    internal val rcuRepository: RcuRepository,
    internal val connectionRepository: CameraConnRepository,
    internal val userPreferencesRepository: AppPreferences,
    internal val terrainRepository: TerrainRepository,
    private val airRouteRepository: AirRouteRepository,
    val airRouteStateMachine: AirRouteStateMachine,
    @JvmField val ttsController: TtsController,
    private val eventReportHandle: EventReportHandle,
    @JvmField val context: Context,
) : ViewModel() {

    // 连接状态
    private val _linkState = MutableStateFlow<LinkStateData?>(null)
    /**
     * Holds null until isConnectedState first emits. After that, the init collector writes only
     * CONNECTED or DISCONNECTED here.
     */
    val linkState: StateFlow<LinkStateData?> = _linkState.asStateFlow()

    // 电池状态
    private val _batteryState = MutableStateFlow<BatteryData?>(null)
    /**
     * This is the same flow object as mutableBatteryState. The battery checks below dereference
     * its value with !!, so it must be set before they are called.
     */
    val batteryState: StateFlow<BatteryData?> = _batteryState.asStateFlow()

    // GPS状态
    private val _gpsState = MutableStateFlow<MultiInterconnectionReport?>(null)
    val gpsState: StateFlow<MultiInterconnectionReport?> = _gpsState.asStateFlow()

    // 信号状态
    private val _signalState = MutableStateFlow<RelayLinkInfo?>(null)
    val signalState: StateFlow<RelayLinkInfo?> = _signalState.asStateFlow()

    // 消息
    private val maxMessageCount = 100
    /**
     * Newest entries sit at index 0 because every writer uses addFirst. handleStatustext edits the
     * queue without publishing it, so its caller must follow with refreshMessages.
     */
    internal val messageQueue = LinkedList<AppMessage>()
    /**
     * Receives a toList() copy on each refresh, so later edits to messageQueue do not change a
     * list that collectors already hold.
     */
    private val _messages = MutableStateFlow<List<AppMessage>>(emptyList())
    val messageList: StateFlow<List<AppMessage>> = _messages.asStateFlow()

    // 按消息 id 缓存的分片消息
    private val chunkBuffers = mutableMapOf<UShort, MutableList<AppMessage>>()

    /**
     * Written by escListener before handleEscFault turns the same report into a message.
     */
    private val _escFault = MutableStateFlow<EscFaultStatusData?>(null)
    val escFault: StateFlow<EscFaultStatusData?> = _escFault.asStateFlow()

    // 飞行告警
    private val _flightAlertState = MutableStateFlow<FlightMode?>(null)
    /**
     * mutableFlightAlert below casts this same object, so writes made through it show up here.
     */
    val flightAlert: StateFlow<FlightMode?> = _flightAlertState.asStateFlow()

    // What the Java listeners write (TopBarHeartbeatListener, TopBarFlightStatusListener,
    // BatteryStatusListener): the flight mode, its display name, the armed notice, the last
    // onMissionAck value (VIBRATION, as FlyController routes it), the battery reading, and the
    // armed bit of the previous heartbeat.
    // (typed Any? for those Java callers, which hand their compareAndSet the Object they read)
    @Suppress("UNCHECKED_CAST")
    @JvmField val mutableFlightAlert = _flightAlertState as MutableStateFlow<Any?>
    /**
     * This is a separate flow from _escFault. Values written here do not reach escFault.
     */
    @JvmField val mutableEscFault = MutableStateFlow<Any?>(null)
    /**
     * This is separate from _rcStatus and _skyStatus. The LED collectors in init write those, not
     * these.
     */
    @JvmField val mutableRcStatus = MutableStateFlow<Any?>(null)
    @JvmField val mutableSkyStatus = MutableStateFlow<Any?>(null)
    /**
     * This alias is the same object as _batteryState, so listener writes feed batteryState and the
     * battery checks.
     */
    @JvmField val mutableBatteryState = _batteryState
    @JvmField var pendingRefresh = false

    // 地面端遥控灯
    private val _rcStatus = MutableStateFlow<RcSystemLedStatus?>(null)
    /**
     * Updated only when rcuRepository reports a non-null status that differs from the current one.
     */
    val rcStatus: StateFlow<RcSystemLedStatus?> = _rcStatus.asStateFlow()

    // 天空端图传模块灯
    private val _skyStatus = MutableStateFlow<SkySystemLedStatus?>(null)
    val skyStatus: StateFlow<SkySystemLedStatus?> = _skyStatus.asStateFlow()

    // 飞行状态
    private val _flightMode = MutableStateFlow<BatteryDisplayType>(BatteryDisplayType.ONE)
    val flightMode: StateFlow<BatteryDisplayType> = _flightMode.asStateFlow()

    /**
     * Loaded once at construction. getFlightModeText indexes it by FlightMode ordinal, so its
     * order must follow that enum.
     */
    private val flightModeNames: Array<String> =
        context.resources.getStringArray(R.array.flight_vehicle_mode_array)

    val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress.asStateFlow()

    /**
     * The camera poll waits only while this holds a value whose isRouteReady is false. A null
     * value does not block, because null?.isRouteReady == false evaluates to false. The link
     * collector resets it to null when the link is neither connected nor simulated.
     */
    private val _restrictMessages = MutableStateFlow<RelayLinkInfo?>(null)

    /**
     * Guards the pendingRequests clear on disconnect, and is exposed to other code as notifier.
     */
    internal val mutex = Mutex()

    /**
     * Fetched once at construction and used with ?. throughout, so a null controller simply
     * disables simulation checks and the relay listener.
     */
    internal val rcuServiceController = rcuRepository.getRcuServiceController()

    /**
     * This and the controller fields below are filled when the flight controller connects. They
     * are not nulled on disconnect, so onCleared can still detach from them.
     */
    internal var batteryController: BatteryController? = null
    internal var parameterController: ParameterController? = null
    internal var navigationController: MavlinkListenerHub? = null
    private var vehicleState: VehicleState? = null
    internal var sensorController: CommandBus? = null
    internal var cameraController: CameraController? = null
    internal var gimbalController: GimbalController? = null

    // Written for the rebuild (topBarCameraInfoCoroutine): the camera info last reported per camera
    // (keyed by UID, or by model name without one), and the reporter it goes through.
    internal val cameraInfoCache = HashMap<String, Any?>()

    // Written for the rebuild: the RC link's signal (strength and quality), as LinkInfoCollector and
    // TopBarStatusCollector write it.
    @JvmField val mutableLinkState = MutableStateFlow<SignalData?>(null)
    // The relay link's state as RelayLinkListener (Java) writes it: the signal state above.
    @JvmField val mutableSignalState = _signalState
    // The lock the message-queue edits share (CaptureResultLambda, TopBarMessageAppender, ...).
    internal val notifier: Mutex get() = mutex
    /**
     * Exposes the private constructor parameter to helper code that reports events.
     */
    internal val eventReporter: EventReportHandle get() = eventReportHandle
    internal var escController: EscController? = null

    // ArduPilot 电池电压阈值
    private val criticalVoltageThreshold = MutableStateFlow(0f)
    private val lowVoltageThreshold = MutableStateFlow(0f)

    // PX4电池配置参数
    private val _rcFaultLevel = MutableStateFlow<Int?>(null)
    private val _criticalLevel = MutableStateFlow<Int?>(null)
    private val _lowLevel = MutableStateFlow<Int?>(null)

    private val _linkQuality = MutableStateFlow(0f)
    val linkQuality: StateFlow<Float> = _linkQuality.asStateFlow()

    /**
     * The return value is ignored. The band is consumed later in init by collecting
     * rcuRepository.frequencyBand.
     */
    init {
        rcuRepository.getFrequencyBand()
    }

    /**
     * Holds the 5-second terrain-height loop. The link collector checks isActive before launching,
     * so only one loop runs at a time.
     */
    @JvmField
    internal var updateJob: Job? = null

    // 上次更新时间戳
    @JvmField internal var lastHeartbeatTime = 0L
    @JvmField var lastRestrictTime = 0L

    /**
     * Cleared under mutex whenever the link collector sees DISCONNECTED.
     */
    val pendingRequests = mutableMapOf<Pair<Int, Int>, Any>()

    /**
     * Logs each heartbeat at debug level. It is lazy, so it is only created on the first
     * flight-controller connect.
     */
    private val vehicleInfoCallback by lazy {
        HeartbeatListener { value ->
            Log2.debug("vehicle info: $value", TAG)
        }
    }

    /**
     * Added to the RC service controller's listener list on connect and removed only in onCleared.
     */
    internal val restrictListener by lazy { RelayLinkListener(this) }

    /**
     * 电池状态监听
     */
    internal val batteryListener by lazy { BatteryStatusListener(this) }

    /**
     * 航线飞行信息
     */
    internal val navigationListener by lazy { TopBarStatusListener(this) }

    /**
     * The speech collector only speaks a newest message whose time is greater than this.
     * Re-emitting the same list, or inserting an older entry at the top, stays silent.
     */
    internal var lastMessageTime: Long = 0

    /**
     * Set when the ground RC LED status changes. The next sky LED change clears it and calls
     * getSkySystemLedStatus once.
     */
    private var qrCodeUse = false

    /**
     * 飞行模式变更
     */
    internal val vehicleListener by lazy { TopBarHeartbeatListener(this) }

    /**
     * 传感器关键飞行信息
     */
    internal val sensorListener by lazy { TopBarFlightStatusListener(this) }

    /**
     * 相机变更
     */
    internal val cameraListener by lazy { TopBarCameraListener(this) }

    /**
     * Collected by escJob. Each report is stored first, so escFault is current before
     * handleEscFault adds its message.
     */
    internal val escListener by lazy {
        object : FlowCollector<EscFaultStatusData?> {
            override suspend fun emit(escFaultStatusData: EscFaultStatusData?) {
                _escFault.value = escFaultStatusData
                handleEscFault(escFaultStatusData)
            }
        }
    }

    // Collects the ESC controller's fault reports while the flight controller is connected.
    private var escJob: Job? = null

    /**
     * Kotlin runs property initializers and init blocks in source order. This block comes after
     * every property it touches, including the lazy listeners and escJob; placed earlier, it would
     * read uninitialized fields.
     */
    init {
        // 启动数据监听流
        viewModelScope.launch {
            (linkRepository as LinkConnection).isConnectedState.collect {
                // 连接状态变化
                _linkState.value = if (it == true) LinkStateData.CONNECTED else LinkStateData.DISCONNECTED
                // Reads back the value just written to the same flow.
                if (linkState.value == LinkStateData.DISCONNECTED) {
                    // 清除待发送的请求
                    mutex.withLock {
                        // Taken under mutex so this clear does not interleave with other code
                        // holding the same lock.
                        pendingRequests.clear()
                    }
                }

                // 按需更新
                if (linkState.value == LinkStateData.CONNECTED
                    || rcuServiceController?.isSimulationMode() == true) {
                    // Runs on every CONNECTED emission, and also on DISCONNECTED when the RC
                    // controller is in simulation mode.
                    terrainRepository.refresh()
                    // A null job gives null != true, so the first connect starts the loop. A later
                    // CONNECTED emission finds it active and does not start a second one.
                    if (updateJob?.isActive != true) {
                        // delay is cancellable, so the loop ends on cancel below or when
                        // viewModelScope is cancelled after onCleared.
                        updateJob = viewModelScope.launch(Dispatchers.IO) {
                            while (true) {
                                delay(5000)
                                terrainRepository.requestHeightData()
                            }
                        }
                    }
                } else {
                    // Reached only when the link is down and not simulated. This stops the height
                    // requests until the next CONNECTED.
                    updateJob?.let { job ->
                        if (job.isActive) job.cancel()
                    }
                    // Clearing the flag here means an old isRouteReady == false cannot hold the
                    // camera poll after reconnecting.
                    _restrictMessages.value = null
                }
            }
        }

        viewModelScope.launch {
            // combine emits only after both preference flows have produced a value, then again on
            // any change to either. The lambda stores both values and returns Unit. launchIn(this)
            // keeps collecting as a child of this coroutine.
            userPreferencesRepository.getCriticalVoltageThreshold()
                .combine(
                    userPreferencesRepository.getLowVoltageThreshold()
                ) { critical, low ->
                    criticalVoltageThreshold.value = critical
                    lowVoltageThreshold.value = low
                }
                .launchIn(this)
        }

        // transformLatest cancels the handling of the previous status when a new one arrives.
        // Listeners are attached on CONNECTED and detached on DISCONNECTED unless the link is
        // CONNECTING.
        (flyControlRepository as MavFlyControlRepository).connectionStatusFlow
            .transformLatest<Boolean, Unit> {
                // The connection status may emit true more than once without a false in between.
                // The camera and RC listeners are guarded with contains checks for that case.
                if (it) {
                    // A null controller leaves every controller field null, so all the ?. calls
                    // below do nothing.
                    val flyController = flyControlRepository.getFlyController() as FlyController?
                    batteryController = flyController?.battery
                    // Passed before the listener is attached, so the first readings the listener
                    // sees already use this setting.
                    batteryController?.setMaxDischargeTime(maxDischargeTime = 60)
                    batteryController?.addBatteryListener(batteryListener)

                    parameterController = flyController?.parameter

                    navigationController = flyController?.navigation
                    navigationController?.addSysStatusListener(navigationListener)

                    vehicleState = flyController?.heartbeat
                    vehicleState?.addHeartbeatListener(vehicleListener)
                    vehicleState?.addHeartbeatListener(vehicleInfoCallback)

                    sensorController = flyController?.getCommandBus()
                    sensorController?.addListener(sensorListener)

                    cameraController =
                        flyController?.camera

                    // The == false test also fails when cameraController is null, so the !! below
                    // only runs once getListeners() has returned a list.
                    if (cameraController?.getListeners()?.contains(
                            cameraListener
                        ) == false
                    ) {
                        cameraController!!.getListeners()
                            .add(cameraListener)
                    }

                    gimbalController =
                        flyController?.gimbal

                    // escJob is launched in viewModelScope, not inside transformLatest, so a newer
                    // status cancelling this block does not stop it. Only the disconnect branch or
                    // the scope's cancellation ends it.
                    escController = flyController?.escService?.value as EscController?
                    escJob = escController?.let { esc -> viewModelScope.launch { esc.escFaultFlow.collect(escListener) } }

                    // This listener is not removed on disconnect, only in onCleared. The contains
                    // check prevents a reconnect from adding it twice.
                    rcuServiceController?.let { controller ->
                        if (!controller.listeners.contains(restrictListener)) {
                            controller.listeners.add(restrictListener)
                        }
                    }
                } else {
                    // While _linkState is CONNECTING, the listeners stay attached across a
                    // flight-controller disconnect.
                    if (_linkState.value != LinkStateData.CONNECTING) {
                        batteryController?.removeBatteryListener(batteryListener)
                        navigationController?.removeSysStatusListener(navigationListener)
                        vehicleState?.removeListener(vehicleListener)
                        vehicleState?.removeListener(vehicleInfoCallback)
                        sensorController?.removeListener(sensorListener)
                        // Mirrors the guarded add above. The !! only runs when the list contains
                        // the listener.
                        if (cameraController?.getListeners()?.contains(
                                cameraListener
                            ) == true
                        ) {
                            cameraController!!.getListeners()
                                .remove(cameraListener)
                        }
                        escJob?.cancel()
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // 轮询相机状态
        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                // A null linkState, before the first emission, is not DISCONNECTED, so polling
                // proceeds to the next checks.
                if (linkState.value == LinkStateData.DISCONNECTED) {
                    delay(1000)
                    continue
                }

                // 只有路由准备好后才能发起请求
                if (_restrictMessages.value?.isRouteReady == false) {
                    delay(1000)
                    continue
                }

                // Requires both a camera connection and either a live link or simulation mode.
                // Otherwise the loop just sleeps 2 seconds.
                if (connectionRepository.isConnected() &&
                    (linkState.value == LinkStateData.CONNECTED ||
                            rcuServiceController?.isSimulationMode() == true)) {
                    cameraController?.requestLoudnessLevel()
                    cameraController?.requestTemperatureAlarmCode()
                    cameraController?.requestHdmiStatus()
                    cameraController?.requestStorageStatus()

                    connectionRepository.talkToCamera()
                }
                // Gives roughly one round of camera requests every 2 seconds, plus the time the
                // calls themselves take.
                delay(2000)
            }
        }

        // 消息通知
        viewModelScope.launch {
            // The preference is read once. If notifications are off at startup, no speech
            // collector runs for this view model's lifetime.
            if (!userPreferencesRepository.getMessageNotification().first()) {
                return@launch
            }
            // StateFlow drops equal consecutive lists, so this only runs when the published list
            // actually changes.
            _messages.collect {
                if (it.isNotEmpty()
                    && it[0].time > lastMessageTime
                ) {
                    // Updated even when speech is busy, so a message skipped while busy is never
                    // spoken later.
                    lastMessageTime = it[0].time
                    if (!ttsController.ttsIsBusy()) {
                        // Only the language code is checked. For example, "de" falls to "en-GB",
                        // and "zh" maps to "zh-CN" whatever the region.
                        val targetLanguage = when (Locale.getDefault().language) {
                            "zh" -> "zh-CN"
                            "fr" -> "fr"
                            "it" -> "it"
                            "es" -> "es"
                            else -> "en-GB"
                        }
                        // Spoken text gets waypoint numbers in place of mission sequence numbers,
                        // when a match exists.
                        val speakText = replaceWaypointSeq(it[0].info)
                        ttsController.speak(speakText, targetLanguage)
                    }
                }
            }
        }

        // 频段变化时更新地形服务
        viewModelScope.launch {
            // Each frequency band emission enables or disables the terrain service.
            rcuRepository.frequencyBand.collect {
                terrainRepository.setEnabled(it)
            }
        }

        // DEM错误
        viewModelScope.launch {
            // The listener may fire on a thread the repository chooses. It edits messageQueue and
            // publishes directly.
            terrainRepository.setDemErrorMsgListener { message ->
                messageQueue.addFirst(AppMessage(LogLevel.ERROR, message, 0, 12))
                refreshMessages()
            }
        }

        // 限制区更新信息加入消息列表
        airRouteRepository.setRestrictUpdateMessage { message ->
            messageQueue.addFirst(AppMessage(LogLevel.WARNING, message, 0, 12))
            refreshMessages()
        }

        // 天空端图传模块灯
        viewModelScope.launch {
            // Null and repeated statuses are ignored, so an unchanged LED state produces a single
            // message.
            rcuRepository.skySystemLedStatus.collect { status ->
                if (status == null || status == _skyStatus.value) return@collect
                _skyStatus.value = status
                // Pairs an RC LED change with one extra sky status request, made when the next sky
                // change arrives.
                if (qrCodeUse) {
                    qrCodeUse = false
                    rcuRepository.getSkySystemLedStatus()
                }
                messageQueue.addFirst(AppMessage(LogLevel.ALERT, getSkyLedStatusText(status), 0, 12))
                refreshMessages()
            }
        }

        // 地面端遥控灯
        viewModelScope.launch {
            // Same dedupe as the sky LED collector. Each new status also arms qrCodeUse.
            rcuRepository.rcSystemLedStatus.collect { status ->
                if (status == null || status == _rcStatus.value) return@collect
                _rcStatus.value = status
                qrCodeUse = true
                messageQueue.addFirst(AppMessage(LogLevel.ALERT, getRcGroundLedStatusText(status), 0, 12))
                refreshMessages()
            }
        }
    }

    // 地面端遥控灯状态文本
    private fun getRcGroundLedStatusText(status: RcSystemLedStatus): String {
        // Maps by enum ordinal 0 to 18, so reordering RcSystemLedStatus changes which text is
        // shown. Any higher ordinal throws NoWhenBranchMatchedException.
        return when (status.ordinal) {
            0 -> context.getString(R.string.rc_ground_led_status_0)
            1 -> context.getString(R.string.rc_ground_led_status_1)
            2 -> context.getString(R.string.rc_ground_led_status_2)
            3 -> context.getString(R.string.rc_ground_led_status_3)
            4 -> context.getString(R.string.rc_ground_led_status_4)
            5 -> context.getString(R.string.rc_ground_led_status_5)
            6 -> context.getString(R.string.rc_ground_led_status_6)
            7 -> context.getString(R.string.rc_ground_led_status_7)
            8 -> context.getString(R.string.rc_ground_led_status_8)
            9 -> context.getString(R.string.rc_ground_led_status_9)
            10 -> context.getString(R.string.rc_ground_led_status_10)
            11 -> context.getString(R.string.rc_ground_led_status_11)
            12 -> context.getString(R.string.rc_ground_led_status_12)
            13 -> context.getString(R.string.rc_ground_led_status_13)
            14 -> context.getString(R.string.rc_ground_led_status_14)
            15 -> context.getString(R.string.rc_ground_led_status_15)
            16 -> context.getString(R.string.rc_ground_led_status_16)
            17 -> context.getString(R.string.rc_ground_led_status_17)
            18 -> context.getString(R.string.rc_ground_led_status_18)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // 天空端图传模块灯状态文本
    private fun getSkyLedStatusText(status: SkySystemLedStatus): String {
        // Maps by ordinal 0 to 4. Reordering SkySystemLedStatus changes the text, and any other
        // ordinal throws NoWhenBranchMatchedException.
        return when (status.ordinal) {
            0 -> context.getString(R.string.rc_sky_led_status_0)
            1 -> context.getString(R.string.rc_sky_led_status_1)
            2 -> context.getString(R.string.rc_sky_led_status_2)
            3 -> context.getString(R.string.rc_sky_led_status_3)
            4 -> context.getString(R.string.rc_sky_led_status_4)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // 拼接分片的状态文本，遇到 '\u0000' 表示最后一片
    internal fun handleStatustext(statustext: Statustext) {
        val text = statustext.text
        val isLastChunk = text.any { it == '\u0000' }
        val id = statustext.id
        // When more than 50 ids are buffered and this id is new, the return inside getOrPut exits
        // handleStatustext. All buffers are dropped and this chunk is discarded. With exactly 50
        // buffered, a new buffer is still created, making 51.
        val chunks = chunkBuffers.getOrPut(id) {
            if (chunkBuffers.size > 50) {
                chunkBuffers.clear()
                return
            }
            ArrayList()
        }
        val chunkSeq = statustext.chunkSeq.toInt()
        if (chunkSeq < 0) {
            Log2.debug("Invalid chunkSeq: ${statustext.chunkSeq}", TAG)
            chunkBuffers.remove(id)
        } else if (chunkSeq >= 5) {
            Log2.debug("Exceeded max chunks (5)", TAG)
            chunkBuffers.remove(id)
        } else {
            // A chunk is kept only if it is the next expected one. For example, a buffer of size 1
            // accepts seq 1. A duplicate seq 0 or a skipped seq 2 discards everything gathered for
            // that id.
            if (chunks.size == chunkSeq) {
                // MAVLink severities 0 to 7 map in order from EMERGENCY to DEBUG. Any other value
                // falls back to INFO.
                val level = when (statustext.severity.value.toInt()) {
                    0 -> LogLevel.EMERGENCY
                    1 -> LogLevel.ALERT
                    2 -> LogLevel.CRITICAL
                    3 -> LogLevel.ERROR
                    4 -> LogLevel.WARNING
                    5 -> LogLevel.NOTICE
                    6 -> LogLevel.INFO
                    7 -> LogLevel.DEBUG
                    else -> LogLevel.INFO
                }
                chunks.add(AppMessage(level, text, LogTag.Autopilot.value, 8))
            } else {
                chunkBuffers.remove(id)
                return
            }
            if (isLastChunk && chunks.isNotEmpty()) {
                // Chunks join in sequence order, and every NUL is stripped, including trailing
                // padding.
                val fullText = chunks.joinToString("") { it.info }.replace("\u0000", "")
                chunkBuffers.remove(id)
                // An identical earlier text is removed, so a repeated autopilot message moves to
                // the top instead of appearing twice.
                messageQueue.removeAll { it.info == fullText }
                // Uses the first chunk's severity for the whole message.
                messageQueue.addFirst(AppMessage(chunks.first().type, fullText, LogTag.Autopilot.value, 8))
            }
        }
    }

    /**
     * There are three cases. A non-empty fault list adds an EMERGENCY message, an empty list adds
     * an INFO "cleared" message, and null data or null flags add nothing. In the first two cases,
     * the message is skipped when it matches the newest queued one. For example, ESC 2 reporting
     * two alarms produces the esc_fault text for 2, then ": ", then both alarm texts joined by a
     * comma.
     */
    internal fun handleEscFault(escFaultStatusData: EscFaultStatusData?) {
        @Suppress("UNCHECKED_CAST")
        val faults = escFaultStatusData?.faultFlags as List<EscAlarm>?
        if (escFaultStatusData != null && !faults.isNullOrEmpty()) {
            // A new mapper is created and invoked for each alarm. The mapped texts are joined
            // without spaces.
            val faultText = faults.joinToString(",") { TopBarFaultMessageMapper(this)(it) }
            val message = context.getString(R.string.esc_fault, escFaultStatusData.escId) + ": " + faultText
            val appMessage = AppMessage(LogLevel.EMERGENCY, message, 0, 12)
            val latestMessage = messageQueue.firstOrNull()
            // Only the newest entry is compared. An identical message further down the queue does
            // not stop a new one from being added.
            if (latestMessage != null && latestMessage.matches(appMessage)) {
                return
            }
            messageQueue.addFirst(appMessage)
            refreshMessages()
            return
        }
        // An empty list, as opposed to a null one, is treated as the fault being cleared.
        if (escFaultStatusData != null && faults != null && faults.isEmpty()) {
            val message = context.getString(R.string.esc_fault_cleared, escFaultStatusData.escId)
            val appMessage = AppMessage(LogLevel.INFO, message, 0, 12)
            val latestMessage = messageQueue.firstOrNull()
            if (latestMessage == null || !latestMessage.matches(appMessage)) {
                messageQueue.addFirst(appMessage)
                refreshMessages()
            }
        }
    }

    // 将文本中的航点序号替换为航点编号
    internal fun replaceWaypointSeq(text: String): String {
        // Only the first "<digits> WP" match is looked up, but every occurrence of that number
        // before WP is rewritten. For example, "Reached 12 WP" with waypoint index 3 becomes
        // "Reached 12 WP3". An index of 0 or less leaves the text unchanged.
        var result = text
        val match = Regex("(\\d+)\\s+WP").find(text)
        if (match != null) {
            val seqText = match.groupValues[1]
            val seq = seqText.toIntOrNull()
            if (seq != null) {
                val waypointIndex = airRouteStateMachine.getWaypointIndexBySeq(seq)
                if (waypointIndex > 0) {
                    result = Regex(seqText + "\\s+WP").replace(text, "$seqText WP$waypointIndex")
                }
            }
        }
        return result
    }

    /**
     * Returns "" for null. Otherwise it uses the name array entry at the mode's ordinal when
     * CommandTable contains the mode, and the enum name when it does not. The vehicle type can
     * override LOITER and CIRCLE afterwards. Without a heartbeat, vehicleType is null and no
     * override applies.
     */
    fun getFlightModeText(flightMode: FlightMode?): String {
        if (flightMode == null) {
            return ""
        }
        val vehicleType = vehicleState?.vehicleInfo?.vehicleType?.let {
            MavTypeMapper.toVehicleType(it)
        }

        var mode: String
        var modeIndex = -1
        @Suppress("UNCHECKED_CAST")
        for (command in CommandTable.commands as List<FlightMode>) {
            if (command == flightMode) {
                modeIndex = command.ordinal
            }
        }
        // The bounds check covers a mode missing from CommandTable (index -1) and an array shorter
        // than the enum. Both fall back to flightMode.name.
        mode = if (modeIndex >= 0 && modeIndex < flightModeNames.size) {
            flightModeNames[modeIndex]
        } else {
            flightMode.name
        }

        if ((vehicleType == VehicleType.FixedWing || vehicleType == VehicleType.VTOL) &&
            flightMode == FlightMode.LOITER
        ) {
            mode = context.getString(R.string.flight_mode_position_vtol)
        }

        if (vehicleType == VehicleType.RoverBoat) {
            if (flightMode == FlightMode.LOITER) {
                mode = context.getString(R.string.flight_mode_rover_loiter)
            }
            if (flightMode == FlightMode.CIRCLE) {
                mode = context.getString(R.string.flight_mode_rover_circle)
            }
        }

        return mode
    }

    /**
     * Non-ArduPilot vehicles always give false. For ArduPilot, batteryState must already be set,
     * or the !! throws NullPointerException. With the default 0f threshold, only a reading of 0 V
     * or below counts.
     */
    private fun isCriticalArdupilotBattery(): Boolean {
        val autopilot = vehicleState?.vehicleInfo?.autopilotType
        var isCriticalBattery = false
        if (autopilot == MavAutopilot.ARDUPILOTMEGA) {
            val batteryVoltage = _batteryState.value!!.voltage
            if (batteryVoltage <= lowVoltageThreshold.value) {
                isCriticalBattery = true
            }
        }
        return isCriticalBattery
    }

    // ArduPilot 判断是否极低电量
    private fun isLowArdupilotBattery(): Boolean {
        val autopilot = vehicleState?.vehicleInfo?.autopilotType
        var isLowBattery = false
        if (autopilot == MavAutopilot.ARDUPILOTMEGA) {
            val batteryVoltage = _batteryState.value!!.voltage
            if (batteryVoltage <= criticalVoltageThreshold.value) {
                isLowBattery = true
            }
        }
        return isLowBattery
    }

    /**
     * True when the capacity reaches either the critical level or the low level. For example,
     * critical 10, low 20 and capacity 15 give true through the low level. With both levels null,
     * it returns false without reading the battery.
     */
    fun isPx4BatteryCritical(): Boolean {
        val autopilot = vehicleState?.vehicleInfo?.autopilotType
        var isCriticalBattery = false
        if (autopilot == MavAutopilot.PX4) {
            val criticalBatteryLevel = _criticalLevel.value
            if (criticalBatteryLevel != null) {
                val batteryLevel = _batteryState.value!!.capacityPercent

                if (batteryLevel <= criticalBatteryLevel) {
                    isCriticalBattery = true
                }
            }
            val lowBatteryLevel = _lowLevel.value
            if (lowBatteryLevel != null) {
                val batteryLevel = _batteryState.value!!.capacityPercent
                if (batteryLevel <= lowBatteryLevel) {
                    isCriticalBattery = true
                }
            }
        }
        return isCriticalBattery
    }

    /**
     * PX4 only. Compares battery capacity percent against the RC-fault level, and returns false
     * while that level is null.
     */
    fun isPx4RcFaultCritical(): Boolean {
        val autopilot = vehicleState?.vehicleInfo?.autopilotType
        var isCriticalBattery = false
        if (autopilot == MavAutopilot.PX4) {
            val rcFaultLevel = _rcFaultLevel.value
            if (rcFaultLevel != null) {
                val batteryLevel = _batteryState.value!!.capacityPercent
                if (batteryLevel <= rcFaultLevel) {
                    isCriticalBattery = true
                }
            }
        }
        return isCriticalBattery
    }

    /**
     * Each call drops at most one entry. With one add before each call, the queue stays at 100;
     * after several adds without a refresh, it can stay longer.
     */
    fun refreshMessages() {
        if (messageQueue.size > maxMessageCount) {
            messageQueue.removeLast()
        }
        // Publishes a snapshot copy, so collectors never see the LinkedList itself.
        _messages.update {
            messageQueue.toList()
        }
    }

    /**
     * Detaches the same listeners as the disconnect branch, plus the RC listener and the
     * repository callbacks. viewModelScope is cancelled on clear, which ends escJob, the polling
     * loops and the collectors.
     */
    override fun onCleared() {
        super.onCleared()
        batteryController?.removeBatteryListener(batteryListener)
        navigationController?.removeSysStatusListener(navigationListener)
        vehicleState?.removeListener(vehicleListener)
        vehicleState?.removeListener(vehicleInfoCallback)
        sensorController?.removeListener(sensorListener)
        if (cameraController?.getListeners()
                ?.contains(cameraListener) == true
        ) {
            cameraController!!.getListeners()
                .remove(cameraListener)
        }
        // Only the queue is emptied. messageList keeps its last published list.
        messageQueue.clear()

        // Stops the RC service through its controller, when one exists.
        rcuServiceController?.service?.stopService()
        terrainRepository.removeDemErrorMsgListener()
        rcuServiceController?.let { controller ->
            if (controller.listeners.contains(restrictListener)) {
                controller.listeners.remove(restrictListener)
            }
        }

        airRouteRepository.removeRestrictUpdateMessage()
    }

    companion object {
        /**
         * Tag passed to Log2 for this class's debug output.
         */
        private const val TAG = "TopBarViewModel"
    }
}

/**
 * Written for the rebuild: the camera's status as topBarCameraInfoCoroutine reads the camera UID
 * from it. The MAVLink camera controller of the first commit keeps no such status (its
 * CAMERA_INFORMATION carries no UID), so there is none and the gimbal's UID is asked for instead.
 */
internal fun CameraController.getCameraStatus(): CameraUidStatus? = null

/** Written for the rebuild: a camera status as far as the top bar reads it, its [uid]. */
internal class CameraUidStatus(val uid: String?)

/** Written for the rebuild: the gimbal's UID, asked of the gimbal (GIMBAL_DEVICE_INFORMATION). */
internal suspend fun GimbalController.getUid(): String = requestGimbalUid()


/** Written for the rebuild: the connected cameras by name, as the top bar's capture notice reads them. */
internal val CameraConnRepository.cameras get() = connectionsFlow
