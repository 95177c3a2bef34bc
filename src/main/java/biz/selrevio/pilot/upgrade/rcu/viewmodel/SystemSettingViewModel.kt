/*
 * Runs the remote controller's settings screen and the export and import of its configuration.
 * Read-only StateFlows show device state; they are backed by internal mutable flows that the jobs
 * launched in init and the receiver listener keep up to date, while user actions such as
 * toggleAutoFrequency call the controller's service directly. Each export builder in the companion
 * stores a new CompletableDeferred on the RcuServiceController, triggers a service request, and
 * suspends until that deferred is completed, then maps the reply into an export model. Import runs
 * applyConfig under a 120-second timeout, applying the sections in a fixed order with pauses
 * between writes and reporting progress and errors through _importEvents.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.bu.rcu.model.AirPlaneModeConfig
import biz.selrevio.pilot.bu.rcu.model.ButtonConfig
import biz.selrevio.pilot.bu.rcu.model.ChannelConfig
import biz.selrevio.pilot.bu.rcu.model.ControlProtectConfig
import biz.selrevio.pilot.bu.rcu.model.DataTransferConfig
import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.pilot.bu.rcu.model.DialWheelConfig
import biz.selrevio.pilot.bu.rcu.model.ExternalSdkConnectConfig
import biz.selrevio.pilot.bu.rcu.model.ImageTransConfig
import biz.selrevio.pilot.bu.rcu.model.OutputModeConfig
import biz.selrevio.pilot.bu.rcu.model.PhysicsEntityInfo
import biz.selrevio.pilot.bu.rcu.model.ProtectInfo
import biz.selrevio.pilot.bu.rcu.model.PwmMapConfig
import biz.selrevio.pilot.bu.rcu.model.RcuExportConfig
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.pilot.bu.rcu.model.StickConfig
import biz.selrevio.pilot.bu.rcu.model.SystemConfig
import biz.selrevio.pilot.bu.rcu.model.UdpServiceHelper
import biz.selrevio.pilot.bu.rcu.model.UsbAConnectConfig
import biz.selrevio.protocol.bu.rcu.AirPlaneMode
import biz.selrevio.protocol.bu.rcu.AirPlaneModeData
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo
import biz.selrevio.protocol.bu.rcu.AutoFrequencyState
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.Channel15Mode
import biz.selrevio.protocol.bu.rcu.ChannelPhysicsEntityMap
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.DownBandWidth
import biz.selrevio.protocol.bu.rcu.ExternalSdkConnectType
import biz.selrevio.protocol.bu.rcu.FrequencyPoint
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import biz.selrevio.protocol.bu.rcu.PWMChannel
import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import biz.selrevio.protocol.bu.rcu.ProtectType
import biz.selrevio.protocol.bu.rcu.RCButtonMode
import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo
import biz.selrevio.protocol.bu.rcu.RCButtonType
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCChannelRevers
import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo
import biz.selrevio.protocol.bu.rcu.RCDialWheelType
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity
import biz.selrevio.protocol.bu.rcu.RCPhysicsType
import biz.selrevio.protocol.bu.rcu.RcOutputMode
import biz.selrevio.protocol.bu.rcu.RcuImtType
import biz.selrevio.protocol.bu.rcu.ReceiverChannel
import biz.selrevio.protocol.bu.rcu.StickMode
import biz.selrevio.protocol.bu.rcu.StrokeInfo
import biz.selrevio.protocol.bu.rcu.USBaPortConnect
import biz.selrevio.protocol.bu.rcu.WirelessMode
import biz.selrevio.protocol.bu.rcu.WirelessModeInfo
import com.google.gson.GsonBuilder
import com.reebot.unigcs.R
import app.rcu.RcuServiceController
import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.log.Log2
import app.util.MathUtil
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.text.Charsets

/**
 * 操控器系统设置ViewModel
 * 管理操控器各种设置的读取、设置和配置导入导出
 * <p>
 * 主要功能:
 * <ul>
 *   <li>摇杆设置(模式、死区)</li>
 *   <li>按钮映射配置</li>
 *   <li>通道映射配置</li>
 *   <li>表盘轮配置</li>
 *   <li>系统设置(频点、模式等)</li>
 *   <li>配置导入导出</li>
 * </ul>
 *
 * @param rcuRepository 操控器仓库,提供底层通信能力
 * @param context 应用上下文,用于获取资源
 * @param eventReportHandle 事件上报处理
 */
class SystemSettingViewModel(
    private val rcuRepository: RcuRepository,
    context: Context,
    internal val eventReportHandle: EventReportHandle
) : ViewModel() {

    /**
     * Kept so that import errors and progress can resolve string resources such as
     * rcu_import_failed and rcu_import_timeout.
     */
    internal val context = context

    /**
     * Nullable, so every service call below goes through ?. and is skipped without error when
     * there is no controller; applyConfig returns early in that case.
     */
    internal val rcuServiceController = rcuRepository.rcuServiceController

    /** 设备类型(MK15/MK32/UNIRC7/UNIRC10 等) */
    internal val mutableDeviceType = MutableStateFlow(DeviceType.MK15)
    /**
     * Starts as MK15 until a device job updates it. Export and import check this value to decide
     * which sections apply: UNIRC7 and UNIRC10 get air-plane mode, external SDK and image
     * transmission, and MK32 gets output mode.
     */
    val deviceType: StateFlow<DeviceType> = mutableDeviceType.asStateFlow()

    /** 图传类型 */
    internal val mutableRcuImtType = MutableStateFlow(RcuImtType.IMAGE_TRANS_TYPE_9385)
    val rcuImtType: StateFlow<RcuImtType> = mutableRcuImtType.asStateFlow()

    /** 操控器固件版本号 */
    internal val mutableFirmwareVersion = MutableStateFlow<Int?>(null)
    /**
     * Null until a version is known. Export and import pass its string form to
     * MathUtil.isVersionNewer against 210 to decide whether the image encryption mode is included.
     */
    val firmwareVersion: StateFlow<Int?> = mutableFirmwareVersion.asStateFlow()

    /** 操作锁上下文 */
    private val _isBusy = MutableStateFlow(false)
    val isBusy: StateFlow<Boolean> = _isBusy.asStateFlow()



    /** 接收机通道 */
    internal val _receiverChannel = MutableStateFlow(ReceiverChannel.CHANNEL_1)
    val receiverChannel: StateFlow<ReceiverChannel> = _receiverChannel.asStateFlow()

    /** 频点状态 */
    internal val mutableFrequencyPoint = MutableStateFlow(FrequencyPoint.AUTOMATIC)
    /**
     * Starts as AUTOMATIC. An exported frequency point comes from the controller, not from this
     * flow.
     */
    val frequencyPoint: StateFlow<FrequencyPoint> = mutableFrequencyPoint.asStateFlow()

    /** 自动频点信息(自动搜频/手动) */
    @JvmField
    internal val mutableAutoFrequencyInfo =
        MutableStateFlow(AutoFrequencyInfo(AutoFrequencyState.OFF, FrequencyPoint.AUTOMATIC))
    val autoFrequencyInfo: StateFlow<AutoFrequencyInfo> = mutableAutoFrequencyInfo.asStateFlow()

    /** CH15 通道模式 */
    internal val mutableChannel15Mode = MutableStateFlow(Channel15Mode.SEARCH_LIGHT)
    val channel15Mode: StateFlow<Channel15Mode> = mutableChannel15Mode.asStateFlow()

    /** 正在导入的待应用配置 */
    internal val mutablePendingImport = MutableStateFlow<RcuExportConfig?>(null)
    val pendingImport: StateFlow<RcuExportConfig?> = mutablePendingImport.asStateFlow()

    /** 导入/导出事件流 */
    internal val _importEvents = MutableStateFlow<ImportExportEvent>(ImportExportEvent.None)
    /**
     * As a StateFlow it keeps only the latest event. A collector that is slower than the import's
     * quick progress updates may miss intermediate UiEvents and see only the last one, and
     * resetImportState returns it to None.
     */
    val importEventsFlow: StateFlow<ImportExportEvent> = _importEvents.asStateFlow()

    internal val mutableWirelessMode = MutableStateFlow(WirelessMode.MODE_5KM_FPV)
    /**
     * Starts as MODE_5KM_FPV. On import, the wireless mode is taken from the file's system
     * section, not from this flow.
     */
    val wirelessMode: StateFlow<WirelessMode> = mutableWirelessMode.asStateFlow()

    internal val mutableMaxRetryCount = MutableStateFlow(10)
    val maxRetryCount: StateFlow<Int> = mutableMaxRetryCount.asStateFlow()

    internal val mutableAirPlaneMode = MutableStateFlow(AirPlaneMode.OFF)
    /**
     * Starts as OFF. Export reads the air-plane mode from the controller, not from this flow.
     */
    val airPlaneMode: StateFlow<AirPlaneMode> = mutableAirPlaneMode.asStateFlow()

    /** PWM 与 RC 通道映射 */
    internal val mutablePwmMapInfos = MutableStateFlow<List<PWMMapInfo>>(emptyList())
    /**
     * Empty until PWM mappings are loaded. Export requests the mappings from the controller again
     * instead of reading this list.
     */
    val pwmMapInfos: StateFlow<List<PWMMapInfo>> = mutablePwmMapInfos.asStateFlow()

    /** 航空模式的六个通道值 (the air-plane mode's six channel values, as AirPlaneModeSync reads them) */
    internal val mutableAirPlaneChannelValues = MutableStateFlow<List<Int>>(List(6) { 0 })
    val airPlaneChannelValues: StateFlow<List<Int>> = mutableAirPlaneChannelValues.asStateFlow()

    /** 接收机连接状态 (whether the receiver is connected, as SystemSettingState reports it) */
    internal val mutableReceiverConnected = MutableStateFlow(false)
    val receiverConnected: StateFlow<Boolean> = mutableReceiverConnected.asStateFlow()

    /** Hands each image-transmission band of this page on to the repository. */
    private suspend fun RcuRepository.systemSettingValueCollector() {
        // Calls updateFrequencyBand for every band the flow emits. If the source is a StateFlow,
        // the collect never returns on its own, so the coroutine launched in init keeps running
        // until viewModelScope is cancelled.
        imageTransFrequencyBand.collect { updateFrequencyBand(it) }
    }

    /** RC 输出通道 */
    internal val mutableRcChannel = MutableStateFlow(RCChannel.CHANNEL_5)
    /**
     * Starts as CHANNEL_5. This value is separate from the channel that setAirPlaneMode sends to
     * the controller during import.
     */
    val rcChannel: StateFlow<RCChannel> = mutableRcChannel.asStateFlow()

    /** RC 输出模式 */
    internal val mutableOutputMode = MutableStateFlow(RcOutputMode.OFF)
    /**
     * Starts as OFF. Only MK32 devices export or import an output mode.
     */
    val outputMode: StateFlow<RcOutputMode> = mutableOutputMode.asStateFlow()

    internal val mutableExternalSdkConnectType = MutableStateFlow(ExternalSdkConnectType.A_USB_CONNECT)
    /**
     * Starts as A_USB_CONNECT. Import switches the UDP serial port before it sends UDP_CONNECT.
     */
    val externalSdkConnectType: StateFlow<ExternalSdkConnectType> =
        mutableExternalSdkConnectType.asStateFlow()

    internal val mutableUsbAPortConnect = MutableStateFlow(USBaPortConnect.USB_HUB)
    /**
     * Starts as USB_HUB. Export and import of this setting happen only when Build.MODEL is Pro_94.
     */
    val usbAPortConnect: StateFlow<USBaPortConnect> = mutableUsbAPortConnect.asStateFlow()
    /** UDP 服务辅助类(用于处理 UDP 外联时的串口/端口切换) */
    lateinit var udpServiceHelper: UdpServiceHelper

    /**
     * Public and mutable, with no read-only wrapper, so any holder can change the band. Starts as
     * B24; updateImageFrequencyBand, launched in init, reacts to changes.
     */
    val imageTransFrequencyBand=MutableStateFlow(ImageTransFrequencyBand.B24)
    // ===== 监听 Receiver 变更回调 =====

    /**
     * Receiver监听器实例
     * 用于接收操控器状态变更回调
     */
    private val receiverListener: SystemSettingState by lazy { SystemSettingState(this) }

    // ===== 初始化 =====

    init {
        //更新设备状态
        viewModelScope.launch(block = SystemSettingDeviceJob(this@SystemSettingViewModel))
        //添加监听RCU状态的回调
        rcuServiceController?.addReceiverListener(receiverListener)
        // 响应 ReceiverChannel 更新到 RcuRepository
        viewModelScope.launch{ receiverChannelCollector()}
        //响应Frequency更新到RcuRepository
        viewModelScope.launch { SystemSettingFrequencyEmitter(this@SystemSettingViewModel).emit() }

        //发送串口断开
        viewModelScope.launch { SerialDisconnector.disconnect(this@SystemSettingViewModel) }
        // Each launch in this block starts its own coroutine in viewModelScope. They run
        // concurrently, so none may assume another has finished, and all of them are cancelled
        // when the view model is cleared.
        viewModelScope.launch { loadChannel15ModeCoroutine() }
        // Runs the system-mode synchronisation in its own coroutine next to the channel-15 load
        // started above.
        viewModelScope.launch { SystemModeSyncJob(this@SystemSettingViewModel).run() }
        //无线模式载入
        viewModelScope.launch { WirelessModeLoadTask(this@SystemSettingViewModel).load() }

        // Starts the band forwarding loop of systemSettingValueCollector. It is bound to
        // viewModelScope, so it stops only when the view model is cleared.
        viewModelScope.launch { rcuRepository.systemSettingValueCollector() }

        //监听 ConnectType 更新
        viewModelScope.launch { collectConnectType(false) }

        // This coroutine only constructs SystemSettingPortUpdateJob, so any work it does happens
        // in that object's initializer.
        viewModelScope.launch { SystemSettingPortUpdateJob(this@SystemSettingViewModel) }
        // 响应imageTransFrequencyBand的变化分发到RcuRepository
        viewModelScope.launch { updateImageFrequencyBand() }

        Log2.info("requestAllChannelValue", TAG)

        // SettingsRefreshCollector is passed as the launch block itself, the same way as
        // SystemSettingDeviceJob above, so it must be a suspend function value on CoroutineScope.
        viewModelScope.launch(block = SettingsRefreshCollector(this@SystemSettingViewModel))

    }

    /**
     * Sends a FAIL analytics event with settingType config_import and an actualValue of null. It
     * then always publishes the generic rcu_import_failed text, so the errorMessage argument
     * reaches analytics only and never the UI.
     */
    internal fun reportImportFailure(errorType: String, errorMessage: String, targetValue: String) {
        eventReportHandle.reportEvent(
            RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.FAIL,
                params = mapOf(
                    "settingType" to "config_import",
                    "targetValue" to targetValue,
                    "actualValue" to null,
                    "errorCode" to errorType,
                    "errorMsg" to errorMessage
                )
            ),
            RCEvent.EventType.SETTING_FAILED.value
        )
        // Replaces any progress UiEvent currently held in _importEvents, so the screen moves from
        // showing progress to showing the error.
        _importEvents.value = ImportExportEvent.OperationError(
            ConfigOperation.IMPORT,
            context.getString(R.string.rcu_import_failed)
        )
    }


    // =========================================================================
    // 公共方法 - 外部调用接口
    // =========================================================================

    /**
     * 重新加载操控器设置
     */
    fun reloadSettings() {
        // AirPlaneModeSync is called as a function (operator invoke). Each call to reloadSettings
        // launches a new sync, and overlapping calls run in parallel.
        viewModelScope.launch { AirPlaneModeSync(this@SystemSettingViewModel)() }
    }

    fun resetImportState() {
        // cancel only requests cancellation. The import coroutine stops at its next suspension
        // point, such as a delay or an await on a result deferred.
        importJob?.cancel()
        importJob = null
        // Clears the last event so the screen drops any stale progress or error shown by a
        // previous import or export.
        _importEvents.value = ImportExportEvent.None
        Log2.info("ImportExport state reset and job cancelled", TAG)
    }

    /**
     * 切换自动频点状态
     *
     * 流程:
     * 1. 获取当前自动频点状态
     * 2. 关闭 -> 设置为 ON
     * 3. 非搜索最优状态 -> 上报自动频点开始事件并设置为 SEARCH_OPTIMAL
     */
    fun toggleAutoFrequency() {
        // The state is read once here to choose a branch. Examples: OFF goes to ON; ON goes to
        // SEARCH_OPTIMAL and reports a start event; SEARCH_OPTIMAL makes no call at all.
        val autoFrequencyState = mutableAutoFrequencyInfo.value.state
        if (autoFrequencyState == AutoFrequencyState.OFF) {
            rcuServiceController?.service?.setAutoFrequencyState(AutoFrequencyState.ON)
            // Each toggle launches a new SystemSettingCollector, so repeated taps leave several
            // collectors running in viewModelScope.
            viewModelScope.launch{SystemSettingCollector(this@SystemSettingViewModel).collect()}
        } else if (mutableAutoFrequencyInfo.value.state != AutoFrequencyState.SEARCH_OPTIMAL) {
            // The same timestamp is stored in autoFrequencyStartTime and sent as the event's
            // startTime parameter.
            autoFrequencyStartTime = System.currentTimeMillis()
            val event = RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                params = mapOf(
                    "startTime" to autoFrequencyStartTime
                )
            )
            eventReportHandle.reportEvent(
                event,
                RCEvent.EventType.AUTO_FREQUENCY_START.value
            )
            // The start event is reported before the request is sent, so the event is recorded
            // even if the service is missing and the call is skipped.
            rcuServiceController?.service?.setAutoFrequencyState(AutoFrequencyState.SEARCH_OPTIMAL)
            viewModelScope.launch{SystemSettingCollector(this@SystemSettingViewModel).collect()}
        }
    }


    /**
     * ViewModel清理
     *
     * 在ViewModel销毁时:
     * - 取消导入任务
     * - 刷新操控器状态
     * - 释放资源
     * - 移除监听器
     */
    override fun onCleared() {
        // The import job is cancelled explicitly here, although viewModelScope would also cancel
        // it.
        super.onCleared()
        importJob?.cancel()
        val value = rcuServiceController
        // The refresh and release run while receiverListener is still registered, because removing
        // the listener comes last.
        value?.service?.refresh()
        value?.release()
        value?.removeReceiverListener(receiverListener)
    }


    // =========================================================================
    // 导入导出功能
    // =========================================================================


    // 用于跟踪和取消导入操作
    internal var importJob: Job? = null

    // 记录上次事件时间和请求时间
    internal var lastEventTime = 0L
    internal var lastRequestTime = 0L
    /**
     * Zero until the first optimal search is started from toggleAutoFrequency.
     */
    internal var autoFrequencyStartTime: Long = 0L

    /**
     * The builders here take the controller explicitly, and applyConfig takes the view model as
     * obj, so they can run from any coroutine that has these references.
     */
    companion object {
        private const val TAG = "SystemSettingViewModel"
        /**
         * 120000 ms is 120 s, and it covers the whole of applyConfig, including every paced delay.
         * For example, ten buttons at 500 ms each use 5 s of this budget.
         */
        private const val IMPORT_TIMEOUT_MS = 120000L // 整体导入超时 120 秒

        /**
         * 读取 JSON 文件的辅助函数
         *
         * @param inputStream 输入流
         * @return 配置对象
         */
        internal fun parseConfig(inputStream: InputStream): RcuExportConfig {
            // Uses a default Gson instance, so the JSON keys must match the field names of
            // RcuExportConfig exactly.
            val gson = GsonBuilder().create()
            // use closes the reader even if parsing throws, and closing an InputStreamReader also
            // closes the InputStream passed in.
            return InputStreamReader(inputStream, Charsets.UTF_8).use { reader ->
                gson.fromJson(reader, RcuExportConfig::class.java)
            }
        }

        internal suspend fun buildChannelConfig(rcuServiceController: RcuServiceController): List<ChannelConfig> {
            Log2.info("buildChannelConfig enter", TAG)

            // The deferred is stored on the controller before the request is sent, so a fast reply
            // finds it already in place. This store-then-request-then-await pattern repeats in
            // every builder and setter below.
            val mapInfoDeferred = CompletableDeferred<List<ChannelPhysicsEntityMap>?>()
            rcuServiceController.channelPhysicsEntityMapsDeferred = mapInfoDeferred
            rcuServiceController.service?.stopCheck()
            // If the deferred is completed with null, !! throws NullPointerException, which aborts
            // the export.
            val mapInfo = mapInfoDeferred.await()!!
            Log2.info("buildChannelConfig getAllChannelMapInfo mapInfo: $mapInfo", TAG)

            val reverseInfoDeferred = CompletableDeferred<List<RCChannelRevers>?>()
            rcuServiceController.channelReversListDeferred = reverseInfoDeferred
            rcuServiceController.service?.queryVersion()
            // The three lists are fetched one after another, never in parallel, because each fetch
            // uses its own deferred field on the controller.
            val reverseInfo = reverseInfoDeferred.await()!!
            Log2.info("buildChannelConfig getAllChannelReserveStatus reverseInfo:$reverseInfo", TAG)

            val strokeInfoDeferred = CompletableDeferred<List<StrokeInfo>?>()
            rcuServiceController.strokeInfoListDeferred = strokeInfoDeferred
            rcuServiceController.service?.pauseMonitor()
            val strokeInfo = strokeInfoDeferred.await()!!
            Log2.info("buildChannelConfig getAllChannelStrokeInfo strokeInfo: $strokeInfo", TAG)

            val channelConfigList = ArrayList<ChannelConfig>()
            // Index i pairs the three lists, so they must list channels in the same order, and
            // strokeInfo must be at least as long as mapInfo. If mapInfo and reverseInfo differ in
            // size, for example 16 and 15, the result is an empty list.
            if (mapInfo.size == reverseInfo.size) {
                for (i in mapInfo.indices) {
                    // The channel number comes from strokeInfo[i], the entity from mapInfo[i] and
                    // the reverse flag from reverseInfo[i].
                    val channelConfig = ChannelConfig(
                        strokeInfo[i].channel.value,
                        PhysicsEntityInfo(
                            id = mapInfo[i].entity.value,
                            type = mapInfo[i].entity.type.ordinal
                        ),
                        reverseInfo[i].reverse,
                        strokeInfo[i].min,
                        strokeInfo[i].middle,
                        strokeInfo[i].max
                    )
                    channelConfigList.add(channelConfig)
                }
            }

            Log2.info("buildChannelConfig done", TAG)
            return channelConfigList
        }

        internal suspend fun buildButtonConfig(rcuServiceController: RcuServiceController): List<ButtonConfig> {
            Log2.info("buildButtonConfig success", TAG)
            val buttonModesDeferred = CompletableDeferred<List<RCButtonModeInfo>?>()
            rcuServiceController.buttonModesDeferred = buttonModesDeferred
            rcuServiceController.service?.startCalibration()
            // Types and modes are stored by enum name. setButtonModes restores them with valueOf,
            // which throws IllegalArgumentException for an unknown name.
            return buttonModesDeferred.await()!!
                .map { ButtonConfig(type = it.buttonType.name, mode = it.mode.name) }
        }

        internal suspend fun buildControlProtectConfig(rcuServiceController: RcuServiceController): ControlProtectConfig {
            val controlProtectDeferred = CompletableDeferred<Pair<List<OOCProtectInfo>?, Boolean>>()
            rcuServiceController.controlProtectDeferred = controlProtectDeferred
            rcuServiceController.service?.startAutoTest()
            // The first value of the pair holds the protection list and the second holds the
            // enabled flag, which import passes to setLedEnabled.
            val ledStateAndInfoList = controlProtectDeferred.await()
            Log2.info("buildControlProtectConfig success", TAG)
            return ControlProtectConfig(
                enabled = ledStateAndInfoList.second,
                protections = ledStateAndInfoList.first!!.map {
                    // protectType is stored as an ordinal, and setControlProtect indexes
                    // ProtectType.entries with it. A number outside the range throws
                    // IndexOutOfBoundsException on import.
                    ProtectInfo(
                        channel = it.channel.value,
                        type = it.protectType.ordinal,
                        value = it.customValue
                    )
                }
            )
        }

        internal suspend fun buildDataTransferConfig(rcuServiceController: RcuServiceController): DataTransferConfig {
            // Only DATA_TRANSFER_1 is exported, and setDataTransfer applies it to DATA_TRANSFER_1
            // again.
            val connectType = rcuServiceController.requestConnectType(DataTransferType.DATA_TRANSFER_1)!!.value
            val baudRateDeferred = CompletableDeferred<BaudRate?>()
            rcuServiceController.baudRateDeferred = baudRateDeferred
            rcuServiceController.service?.setDataTransferType(DataTransferType.DATA_TRANSFER_1)
            // The baud rate is stored as its ordinal. Import looks up the same ordinal and falls
            // back to BAUD_9600 when no constant matches.
            val baudRate = baudRateDeferred.await()!!.ordinal
            Log2.info("buildDataTransferConfig success", TAG)
            return DataTransferConfig(connectType = connectType, baudRate = baudRate)
        }

        internal suspend fun buildDialWheelConfig(rcuServiceController: RcuServiceController): List<DialWheelConfig> {
            val dialWheelDeferred = CompletableDeferred<List<RCDialWheelAutoCenterInfo>?>()
            rcuServiceController.dialWheelAutoCenterDeferred = dialWheelDeferred
            rcuServiceController.service?.resumeTransfer()
            val list = dialWheelDeferred.await()!!
            Log2.info("buildDialWheelConfig success", TAG)
            // Each wheel keeps its type name, auto-centre flag and speed, which
            // setDialWheelAutoCenter sends back one wheel at a time.
            return list.map { DialWheelConfig(type = it.dialWheelType.name, autoCenter = it.autoCenter, speed = it.speed) }
        }

        internal suspend fun buildPwmMapConfig(rcuServiceController: RcuServiceController): List<PwmMapConfig> {
            val pwmMapDeferred = CompletableDeferred<List<PWMMapInfo>>()
            // The cast only widens the type parameter to match the nullable type of the controller
            // field. The code here awaits the original non-null deferred.
            rcuServiceController.pwmMapDeferred = pwmMapDeferred as CompletableDeferred<List<PWMMapInfo>?>
            rcuServiceController.service?.requestPwmMap()
            val allPwmMap = pwmMapDeferred.await()
            Log2.info("buildPwmMapConfig success", TAG)
            return allPwmMap.map {
                // The PWM channel is stored by name and the RC channel by its numeric value;
                // setPwmChannelMap reverses both.
                PwmMapConfig(
                    pwmChannel = it.pwmChannel.name,
                    rcChannel = it.rcChannel.value
                )
            }
        }

        // 内部方法，不带超时控制（由调用者控制超时）
        internal suspend fun applyConfig(obj: SystemSettingViewModel, config: RcuExportConfig) {
            // Applies the sections in a fixed order: system, stick, data transfer, buttons, dial
            // wheels, PWM map, control protection, channels, output mode, air-plane mode, external
            // SDK, image transmission, USB-A. With no controller it returns at once without
            // writing anything, and applyConfigWithTimeout then counts the import as a success.
            try {
                val controller = obj.rcuServiceController ?: return
                obj.setSystemConfig(controller, config.system)
                obj.setStickConfig(controller, config.stick)
                obj.setDataTransfer(controller, config.dataTransfer)
                obj.setButtonModes(controller, config.buttons)
                obj.setDialWheelAutoCenter(controller, config.dialWheels)
                obj.setPwmChannelMap(controller, config.pwmMap)
                obj.setControlProtect(controller, config.controlProtect)
                // Device-specific sections are passed in even when they are null. Each of those
                // setters checks the device type and null for itself and returns early.
                obj.setChannelInfo(controller, config.channel)
                obj.setOutputMode(controller, config.outputMode)
                obj.setAirPlaneMode(controller, config.airPlaneMode)
                obj.setExternalSdkConnect(controller, config.externalSdkConnect)
                obj.applyImageTransConfig(controller, config.imageTrans)
                obj.setUsbAConnect(controller, config.usbAConnect)
            } catch (e: Throwable) {
                Log2.info("applyConfig failed: $e", TAG)
                // The exception is rethrown after logging, so applyConfigWithTimeout can classify
                // it as a timeout, a cancellation or another failure.
                throw e
            }
        }

        // 带超时的顶层导入方法
        internal suspend fun applyConfigWithTimeout(obj: SystemSettingViewModel, config: RcuExportConfig): Boolean {
            // runCatching also catches CancellationException, so a timeout or a cancelled job
            // becomes a false result here instead of propagating. A write with no suspension
            // point, such as setSystemConfig, cannot be interrupted by the timeout.
            val result = runCatching {
                withTimeout(IMPORT_TIMEOUT_MS) {
                    applyConfig(obj, config)
                }
            }
            // Returns true only when applyConfig finished within 120 s. Each failure path
            // publishes an OperationError or a failure report and then returns false.
            return result.fold(
                onSuccess = { true },
                onFailure = { e ->
                    Log2.info("applyConfig failed: $e", TAG)
                    when (e) {
                        is kotlinx.coroutines.TimeoutCancellationException -> {
                            // TimeoutCancellationException must be checked before
                            // CancellationException because it is a subclass of it; in the other
                            // order, timeouts would be reported as cancellations.
                            Log2.info("import timeout", TAG)
                            obj.reportImportFailure(
                                "TIMEOUT",
                                obj.context.getString(R.string.rcu_import_timeout),
                                "operation=IMPORT"
                            )
                        }
                        is kotlinx.coroutines.CancellationException -> {
                            // This is reached, for example, when resetImportState cancels
                            // importJob during an await. In that case no analytics failure is
                            // reported.
                            Log2.info("applyConfig cancelled", TAG)
                            obj._importEvents.value = ImportExportEvent.OperationError(
                                ConfigOperation.IMPORT,
                                obj.context.getString(R.string.rcu_import_cancelled)
                            )
                        }
                        else -> {
                            // The error code is the exception's simple class name. For example, an
                            // unknown enum name in the file is reported as
                            // IllegalArgumentException.
                            obj.reportImportFailure(
                                e.javaClass.simpleName,
                                obj.context.getString(R.string.rcu_import_failed),
                                "operation=APPLY_CONFIG"
                            )
                        }
                    }
                    false
                }
            )
        }

        internal suspend fun buildSystemConfig(rcuServiceController: RcuServiceController): SystemConfig? {
            val receiverChannelDeferred = CompletableDeferred<ReceiverChannel?>()
            rcuServiceController.receiverChannelDeferred = receiverChannelDeferred
            // The receiver channel is requested first, and its !! turns a null reply into a
            // NullPointerException.
            rcuServiceController.service?.closeConnection()
            val allReceiverChannel = receiverChannelDeferred.await()!!
            val allChannel15Mode = rcuServiceController.requestChannel15Mode()!!
            var frequencyPoint=""
            // A frequency point is exported only on devices that are neither of the two standard
            // model groups and whose Build.MODEL is MK15 or MK32. On any other device it stays an
            // empty string, and setSystemConfig skips it.
            if (!isStandard94OrPro94Model()&&!isStandard10InchA2Model()) {
                if (Build.MODEL == "MK15"|| Build.MODEL == "MK32") {
                    frequencyPoint =rcuServiceController.requestFrequencyPoint()!!.name
                }
            }
            // Both model groups skip the wireless request and export an empty wirelessMode.
            // setSystemConfig on any other model passes that value to WirelessMode.valueOf, so it
            // must hold a valid constant name there.
            val wirelessModeInfo = if (isStandard94OrPro94Model()||isStandard10InchA2Model()) {
                null
            } else {
                val wirelessModeInfoDeferred = CompletableDeferred<WirelessModeInfo?>()
                rcuServiceController.wirelessModeInfoDeferred = wirelessModeInfoDeferred
                rcuServiceController.service?.closePort()
                // This await has no !!, so a null reply is allowed and becomes an empty
                // wirelessMode below.
                wirelessModeInfoDeferred.await()
            }

            Log2.info("buildSystemConfig success", TAG)
            return SystemConfig(
                receiverChannel = allReceiverChannel.name,
                frequencyPoint = frequencyPoint,
                channel15Mode = allChannel15Mode.name,
                wirelessMode = wirelessModeInfo?.mode?.name ?: ""
            )
        }

        internal suspend fun buildStickConfig(rcuServiceController: RcuServiceController): StickConfig {
            // The stick mode comes from a direct controller call, while the dead zone goes through
            // a deferred, because the two are read in different ways.
            val stickMode = rcuServiceController.getStickMode()!!
            val stickDeadZoneDeferred = CompletableDeferred<Int>()
            rcuServiceController.stickDeadZoneDeferred = stickDeadZoneDeferred
            rcuServiceController.service?.requestStickDeadZone()
            // The dead zone is an Int. setStickConfig sends it back through service.setVolume.
            val stickDeadZone = stickDeadZoneDeferred.await()
            Log2.info("buildStickConfig success", TAG)
            return StickConfig(
                mode = stickMode.name,
                deadZone = stickDeadZone
            )
        }

        internal suspend fun buildAirPlaneModeConfig(obj: SystemSettingViewModel, rcuServiceController: RcuServiceController): AirPlaneModeConfig? {
            // Only UNIRC7 and UNIRC10 export air-plane mode. Other devices return null, and
            // setAirPlaneMode ignores a null section.
            return if (obj.deviceType.value == DeviceType.UNIRC7 || obj.deviceType.value == DeviceType.UNIRC10) {
                val airPlaneModeData = rcuServiceController.requestAirPlaneModeData()
                Log2.info("buildAirPlaneModeConfig success: ${airPlaneModeData.mode.name}", TAG)
                AirPlaneModeConfig(
                    mode = airPlaneModeData.mode.name,
                    channel = rcuServiceController.requestAirPlaneModeChannel().value,
                    channelValues = airPlaneModeData.channelValues.toList()
                )
            } else null
        }

        internal suspend fun buildOutputModeConfig(obj: SystemSettingViewModel, rcuServiceController: RcuServiceController): OutputModeConfig? {
            // Only MK32 exports an output mode. Other devices get null, which setOutputMode skips.
            return if (obj.deviceType.value == DeviceType.MK32) {
                val outputModeDeferred = CompletableDeferred<RcOutputMode?>()
                rcuServiceController.outputModeDeferred = outputModeDeferred
                rcuServiceController.service?.startScan()
                val mode = outputModeDeferred.await()!!
                Log2.info("buildOutputModeConfig success: $mode", TAG)
                OutputModeConfig(mode = mode.name)
            } else null
        }

        internal suspend fun buildExternalSdkConnectConfig(obj: SystemSettingViewModel, rcuServiceController: RcuServiceController): ExternalSdkConnectConfig? {
            return if (obj.deviceType.value == DeviceType.UNIRC7 || obj.deviceType.value == DeviceType.UNIRC10) {
                // Only UNIRC7 and UNIRC10 reach this call, and a null type throws
                // NullPointerException, which aborts the export.
                val type = rcuServiceController.queryExternalSdkConnectType()!!
                Log2.info("buildExternalSdkConnectConfig success: $type", TAG)
                ExternalSdkConnectConfig(connectType = type.name)
            } else null
        }

        internal suspend fun buildImageTransConfig(obj: SystemSettingViewModel, rcuServiceController: RcuServiceController): ImageTransConfig? {
            if (obj.deviceType.value != DeviceType.UNIRC7 && obj.deviceType.value != DeviceType.UNIRC10) {
                return null
            }
            // Every exception inside this try turns the whole image section into null, so the
            // export continues without it.
            return try {
                val imageTransModeDeferred = CompletableDeferred<ImageTransMode?>()
                rcuServiceController.imageTransModeDeferred = imageTransModeDeferred
                rcuServiceController.service?.startTest()
                val imageTransMode = imageTransModeDeferred.await()!!
                // The band is read from the repository rather than requested from the controller.
                // If the value is not an ImageTransFrequencyBand, the cast throws and the section
                // becomes null.
                val frequencyBand = obj.rcuRepository.frequencyBand.value as ImageTransFrequencyBand
                val downBandWidthDeferred = CompletableDeferred<DownBandWidth?>()
                rcuServiceController.downBandWidthDeferred = downBandWidthDeferred
                rcuServiceController.service?.clearProtect()
                val downBandWidth = downBandWidthDeferred.await()!!
                val channelAdaption = rcuServiceController.requestChannelAdaption()!!
                // The IP pair may be null, in which case both addresses are exported as empty
                // strings.
                val ipConfig = rcuServiceController.getImageTransIp()

                // imageEncryptMode 仅在固件版本较 210 更新时导出
                var imageEncryptMode: ImageEncryptMode? = null
                val currentVersion = obj.firmwareVersion.value.toString()
                val requiredVersion = "210"
                val isVersionNewer = MathUtil.isVersionNewer(currentVersion, requiredVersion)
                Log2.info("buildImageTransConfig currentVersion: $currentVersion requiredVersion:$requiredVersion,result:$isVersionNewer", TAG)
                // With isVersionNewer false, imageEncryptMode stays null and is exported as an
                // empty string. applyImageTransConfig checks the firmware version again on import
                // before it uses the value.
                if (isVersionNewer) {
                    val imageEncryptModeDeferred = CompletableDeferred<ImageEncryptMode>()
                    rcuServiceController.imageEncryptModeDeferred = imageEncryptModeDeferred as CompletableDeferred<ImageEncryptMode?>
                    rcuServiceController.service?.requestImageEncryptMode()
                    imageEncryptMode = imageEncryptModeDeferred.await()
                    Log2.info("buildImageTransConfig success: imageEncryptMode=$imageEncryptMode", TAG)
                } else {
                    Log2.info("buildImageTransConfig failed: not support imageEncryptMode", TAG)
                }

                ImageTransConfig(
                    imageTransMode = imageTransMode.name,
                    frequencyBand = frequencyBand.name,
                    downBandWidth = downBandWidth.name,
                    channelAdaptionEnabled = channelAdaption.enabled,
                    groundIP = ipConfig?.groundIp ?: "",
                    skyIP = ipConfig?.skyIp ?: "",
                    imageEncryptMode = imageEncryptMode?.name ?: ""
                )
            } catch (e: Exception) {
                Log2.info("buildImageTransConfig failed: $e", TAG)
                null
            }
        }

        internal suspend fun buildUsbAConnectConfig(rcuServiceController: RcuServiceController): UsbAConnectConfig? {
            // The USB-A section depends on Build.MODEL being exactly Pro_94, not on deviceType,
            // and setUsbAConnect applies the same test.
            if (Build.MODEL != "Pro_94") {
                return null
            }
            val usbPortConnectDeferred = CompletableDeferred<USBaPortConnect?>()
            rcuServiceController.usbPortConnectDeferred = usbPortConnectDeferred
            rcuServiceController.service?.resetPairing()
            val usbPortConnect = usbPortConnectDeferred.await()!!
            Log2.info("buildUsbAConnectConfig success: $usbPortConnect", TAG)
            return UsbAConnectConfig(connectType = usbPortConnect.name)
        }
    }


    /**
     * 设置 PWM 到遥控通道映射
     *
     * @param rcuCtrl 操控器控制器
     * @param pwmMapConfigList PWM 映射配置列表
     */
    private suspend fun setPwmChannelMap(
        rcuCtrl: RcuServiceController,
        pwmMapConfigList: List<PwmMapConfig>?
    ) {
        // A progress UiEvent is published before each section's writes, so the screen can name the
        // step now running.
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_pwm_map)
        delay(50)
        // A null list skips every write but still shows the progress step and waits for both
        // delays.
        pwmMapConfigList?.forEach { pwmMapConfig ->
            val pwmChannel = PWMChannel.valueOf(pwmMapConfig.pwmChannel)
            // Example: an rcChannel value with no matching RCChannel constant, such as 99, is sent
            // as CHANNEL_1. An unknown pwmChannel name makes valueOf throw and aborts the import.
            var rcChannel = RCChannel.CHANNEL_1
            // 根据值查找对应的通道，如果找不到则默认为 CHANNEL_1
            for (channel in RCChannel.values()) {
                if (channel.value == pwmMapConfig.rcChannel) {
                    rcChannel = channel
                    break
                }
            }
            val data = PWMMapInfo(pwmChannel, rcChannel)
            Log2.info("setPwmChannelMap pwmChannelName:${data.pwmChannel.name}, autoCenter: ${data.rcChannel.value}", TAG)
            // Mappings are sent one after another with no pause between them; only the single 100
            // ms delay follows the whole list.
            rcuCtrl.service?.setPwmMap(data)
        }
        delay(100)
    }

    /**
     * 设置航空模式配置
     *
     * @param rcuCtrl 操控器控制器
     * @param airPlaneModeConfig 航空模式配置
     */
    internal suspend fun setAirPlaneMode(
        rcuCtrl: RcuServiceController,
        airPlaneModeConfig: AirPlaneModeConfig?
    ) {
        // On devices other than UNIRC7 and UNIRC10, or when the section is missing, nothing is
        // written and no progress event is published.
        if ((deviceType.value != DeviceType.UNIRC7 && deviceType.value != DeviceType.UNIRC10) || airPlaneModeConfig == null) {
            return
        }

        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_air_plane_mode)
        Log2.info("applying AirPlaneMode: ${airPlaneModeConfig.mode}, channel: ${airPlaneModeConfig.channel}", TAG)

        val mode = AirPlaneMode.valueOf(airPlaneModeConfig.mode)
        val data = AirPlaneModeData(mode)
        // Apply channel values from JSON if available
        airPlaneModeConfig.channelValues.forEachIndexed { index, value ->
            if (index < data.channelValues.size) {
                data.channelValues[index] = value
            }
        }
        rcuCtrl.service?.setAirPlaneMode(data)
        // The 500 ms pause comes between the mode write and the RC channel write that follows.
        delay(500)

        // The channel is sent with setRcChannel as a separate write, after the mode data.
        val rcChannel = RCChannel.byValue(airPlaneModeConfig.channel)
        rcuCtrl.service?.setRcChannel(rcChannel)
    }

    private suspend fun setButtonModes(
        rcuCtrl: RcuServiceController,
        buttonConfigs: List<ButtonConfig>
    ) {
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_buttons)
        buttonConfigs.forEach { buttonConfig ->
            Log2.info("set config setButtonMode buttonType:${RCButtonType.valueOf(buttonConfig.type)}, mode: ${RCButtonMode.valueOf(buttonConfig.mode)}", TAG)
            rcuCtrl.service?.setButtonMode(
                RCButtonType.valueOf(buttonConfig.type),
                RCButtonMode.valueOf(buttonConfig.mode)
            )
            // Buttons are paced 500 ms apart. Example: ten buttons take 5 s of the 120 s import
            // budget.
            delay(500)
        }
    }

    /**
     * 设置控制保护配置
     *
     * @param rcuCtrl 操控器控制器
     * @param controlProtectConfig 控制保护配置
     */
    private suspend fun setControlProtect(
        rcuCtrl: RcuServiceController,
        controlProtectConfig: ControlProtectConfig
    ) {
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_control_protect)
        Log2.info("enableOutOfControlProtect isProtect: $controlProtectConfig", TAG)
        // The enabled flag is sent once before the protections; an empty protection list still
        // sends it.
        rcuCtrl.service?.setLedEnabled(controlProtectConfig.enabled)

        controlProtectConfig.protections.forEach { protectInfo ->
            val rcChannel = RCChannel.byValue(protectInfo.channel)
            // The stored type is an index into ProtectType.entries, so it must be within range.
            // For example, 0 selects the first constant.
            val protectType = ProtectType.entries[protectInfo.type]
            val drProtectInfo = OOCProtectInfo(rcChannel, protectType, protectInfo.value)
            Log2.info("setOutOfControlProtect protectInfo: channel:${drProtectInfo.channel},type: ${drProtectInfo.protectType},customValue:${drProtectInfo.customValue}", TAG)
            rcuCtrl.service?.setProtectInfo(drProtectInfo)
            // Each protection waits 800 ms, the longest per-item pause apart from the dial wheels.
            delay(800)
        }
    }

    /**
     * 设置数据传输配置
     *
     * @param rcuCtrl 操控器控制器
     * @param dataTransferConfig 数据传输配置
     */
    private suspend fun setDataTransfer(
        rcuCtrl: RcuServiceController,
        dataTransferConfig: DataTransferConfig
    ) {
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_data_transfer)
        val connectType = ConnectType.byValue(dataTransferConfig.connectType)
        // The stored ordinal is looked up among the BaudRate entries, and an unmatched number such
        // as -1 gives BAUD_9600.
        val baudRate = BaudRate.entries.find { it.ordinal == dataTransferConfig.baudRate } ?: BaudRate.BAUD_9600
        Log2.info("set dataTransfer value connectType:$connectType, baudRate: $baudRate", TAG)
        rcuCtrl.service?.setConnection(connectType, DataTransferType.DATA_TRANSFER_1)
        val baudRateResultDeferred = CompletableDeferred<Boolean>()
        rcuCtrl.baudRateResultDeferred = baudRateResultDeferred
        rcuCtrl.service?.setBaudRate(baudRate,DataTransferType.DATA_TRANSFER_1)
        // The import waits here until the controller completes the result. The Boolean value is
        // not checked, so a false result does not stop the import.
        baudRateResultDeferred.await()
        delay(500)
    }

    /**
     * 设置拨轮自动回中配置
     *
     * @param rcuCtrl 操控器控制器
     * @param dialWheelConfigs 拨轮配置列表
     */
    private suspend fun setDialWheelAutoCenter(
        rcuCtrl: RcuServiceController,
        dialWheelConfigs: List<DialWheelConfig>
    ) {
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_dial_wheels)
        dialWheelConfigs.forEach { dialWheelConfig ->
            Log2.info("setDialWheelAutoCenter dialWheelType:${RCDialWheelType.valueOf(dialWheelConfig.type)}, autoCenter: ${dialWheelConfig.autoCenter},speed:${dialWheelConfig.speed}", TAG)
            val rcButtonAutoCenter = RCDialWheelAutoCenterInfo(
                RCDialWheelType.valueOf(dialWheelConfig.type),
                dialWheelConfig.autoCenter,
                dialWheelConfig.speed
            )
            Log2.info("setDialWheelAutoCenter info:${rcButtonAutoCenter.dialWheelType.name}, autoCenter: ${rcButtonAutoCenter.autoCenter},speed:${rcButtonAutoCenter.speed}", TAG)
            rcuCtrl.service?.setDialWheelCenter(rcButtonAutoCenter)
            // Dial wheels are paced a full second apart. For example, four wheels add 4 s.
            delay(1000)
        }
    }

    /**
     * 应用摇杆设置(模式/死区)
     *
     * @param rcuCtrl 操控器控制器
     * @param stickConfig 摇杆配置
     */
    private suspend fun setStickConfig(
        rcuCtrl: RcuServiceController,
        stickConfig: StickConfig
    ) {
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_stick)
        // 设置摇杆参数
        Log2.info("set config stick value mode:${stickConfig.mode}, deadZone: ${stickConfig.deadZone}", TAG)
        // The stick mode goes through the controller's own setStickMode, not the service, and
        // valueOf throws for an unknown mode name.
        rcuCtrl.setStickMode(StickMode.valueOf(stickConfig.mode))
        val deadZone = stickConfig.deadZone
        // The dead zone exported by buildStickConfig is written back through setVolume.
        rcuCtrl.service?.setVolume(deadZone)
        delay(100)
    }

    /**
     * This function does not suspend, so its writes go out back to back with no pauses, and the
     * import timeout cannot interrupt it.
     */
    private fun setSystemConfig(
        rcuCtrl: RcuServiceController,
        systemConfig: SystemConfig?
    ) {
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_system)

        // A null system section publishes the progress event and writes nothing.
        if (systemConfig != null) {
            val receiverChannel = ReceiverChannel.valueOf(systemConfig.receiverChannel)
            rcuCtrl.service?.setReceiverChannel(receiverChannel)
            // 设置频点参数
            // 设置无线模式
            if (!isStandard94OrPro94Model()&&!isStandard10InchA2Model()) {
                // An empty frequency point, which is what buildSystemConfig exports on models
                // other than MK15 and MK32, is skipped rather than passed to valueOf.
                if (systemConfig.frequencyPoint.isNotEmpty()) {
                    val frequencyPoint = FrequencyPoint.valueOf(systemConfig.frequencyPoint)
                    rcuCtrl.service?.setFrequencyPoint(frequencyPoint)
                }
                // Unlike the frequency point, the wireless mode has no empty check, so valueOf
                // throws for an empty or unknown name.
                val wirelessMode = WirelessMode.valueOf(systemConfig.wirelessMode)
                rcuCtrl.service?.setWirelessMode(wirelessMode)
                Log2.info("is not mk15 skin setFrequency and setWirelessMode", TAG)
            }
            val channel15Mode = Channel15Mode.valueOf(systemConfig.channel15Mode)
            // The channel-15 mode is applied on every model, after the model-specific writes.
            rcuCtrl.service?.setChannel15ModeAlt(channel15Mode)
        }
    }

    private suspend fun setChannelInfo(
        rcuCtrl: RcuServiceController,
        channelConfigList: List<ChannelConfig>?
    ) {
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_channel)
        delay(50)
        // Each channel gets three writes in order: entity mapping, reverse flag through
        // setRcChannelEnabled, then stroke. A null list writes nothing.
        channelConfigList?.forEach { channelConfig ->
            var channel: RCChannel = RCChannel.byValue(channelConfig.channel)
            rcuCtrl.service?.setChannelEntity(
                channel,
                RCPhysicsEntity(
                    channelConfig.entity.id,
                    RCPhysicsType.byOrdinal(channelConfig.entity.type)
                )
            )
            Log2.info("setChannelMapInfo done", TAG)

            rcuCtrl.service?.setRcChannelEnabled(channel, channelConfig.reverse)

            Log2.info("setChannelReverseStatus done", TAG)

            // The constructor values are replaced by min, mid and max from the file before the
            // stroke is sent.
            val rcStrokeInfo = StrokeInfo(channel, 200, 0, 50)
            rcStrokeInfo.min = channelConfig.min
            rcStrokeInfo.middle = channelConfig.mid
            rcStrokeInfo.max = channelConfig.max
            rcuCtrl.service?.setStroke(rcStrokeInfo)
            Log2.info("setChannelStrokeInfo done", TAG)

            Log2.info(
                "setChannelInfo protectInfo: " +
                        "channel:$channel,\nChannelMapInfo:${
                            RCPhysicsType.byOrdinal(channelConfig.entity.type)
                        },\nchannel reverse: ${channelConfig.reverse}\nchannel strokeInfo: min:${rcStrokeInfo.min}, max:${rcStrokeInfo.max},middle:${rcStrokeInfo.middle}",
                TAG
            )
            // Channels are paced 500 ms apart. Example: sixteen channels add 8 s to the import.
            delay(500)
        }
    }

    private suspend fun setOutputMode(
        rcuCtrl: RcuServiceController,
        config: OutputModeConfig?
    ) {
        // Only MK32 applies an output mode, matching buildOutputModeConfig, and the progress event
        // is skipped too.
        if (deviceType.value != DeviceType.MK32) return
        if (config == null) return
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_output_mode)
        delay(50)
        Log2.info("applying OutputMode: ${config.mode}", TAG)
        val mode = RcOutputMode.valueOf(config.mode)
        rcuCtrl.service?.setOutputMode(mode)
    }

    private suspend fun setExternalSdkConnect(
        rcuCtrl: RcuServiceController,
        config: ExternalSdkConnectConfig?
    ) {
        // The device gate matches buildExternalSdkConnectConfig, so a file from an unsupported
        // device type is ignored here.
        if ((deviceType.value != DeviceType.UNIRC7 && deviceType.value != DeviceType.UNIRC10) || config == null) return
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_external_sdk)
        delay(50)
        Log2.info("applying ExternalSdkConnect: ${config.connectType}", TAG)
        val sdkConnectType = ExternalSdkConnectType.valueOf(config.connectType)
        if (sdkConnectType == ExternalSdkConnectType.UDP_CONNECT) {
            // udpServiceHelper is lateinit, so it must be assigned before an import selects
            // UDP_CONNECT, or this access throws UninitializedPropertyAccessException.
            udpServiceHelper.switchUdpSerialPort(true)
        }
        // For UDP_CONNECT, the serial port is switched before the connect type is sent.
        rcuCtrl.service?.setSdkConnectType(sdkConnectType)
    }
    private suspend fun applyImageTransConfig(
        rcuCtrl: RcuServiceController,
        config: ImageTransConfig?
    ) {
        // 仅 UNIRC7 和 UNIRC10 支持图传配置
        if ((deviceType.value != DeviceType.UNIRC7 && deviceType.value != DeviceType.UNIRC10) || config == null) return
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_image_transmission)
        delay(50)
        Log2.info("applying ImageTrans: ${config.imageTransMode}", TAG)
        // Failures inside this try are logged and not rethrown, so a bad image section does not
        // fail the rest of the import. The steps after the failing one, including the final 500 ms
        // delay, are skipped.
        try {
            val imageTransMode = ImageTransMode.valueOf(config.imageTransMode)
            val imageTransModeResultDeferred = CompletableDeferred<Boolean>()
            rcuCtrl.imageTransModeResultDeferred = imageTransModeResultDeferred
            rcuCtrl.service?.setImageTransMode(imageTransMode)
            // Each step waits for its result deferred before the next one starts: mode, then band,
            // then downlink bandwidth.
            imageTransModeResultDeferred.await()
            val imageTransFrequencyBand = ImageTransFrequencyBand.valueOf(config.frequencyBand)
            val imageTransBandResultDeferred = CompletableDeferred<Boolean>()
            rcuCtrl.imageTransBandResultDeferred = imageTransBandResultDeferred
            rcuCtrl.service?.setBand(imageTransFrequencyBand)
            imageTransBandResultDeferred.await()
            val downBandWidth = DownBandWidth.valueOf(config.downBandWidth)
            val downBandWidthResultDeferred = CompletableDeferred<Boolean>()
            rcuCtrl.downBandWidthResultDeferred = downBandWidthResultDeferred
            rcuCtrl.service?.setDownBandWidth(downBandWidth)
            downBandWidthResultDeferred.await()
            // imageIp 是可选字段：仅在 groundIP 或 skyIP 非空时才执行 setImageIp
            if (config.groundIP.isNotEmpty() || config.skyIP.isNotEmpty()) {
                val imageTransIP = ImageTransIP(config.groundIP, config.skyIP)
                rcuCtrl.service?.setImageIp(imageTransIP)
            }
            // imageEncryptMode 仅在固件版本较 210 更新时应用
            val currentVersion = firmwareVersion.value.toString()
            // The encryption mode is applied only when the current firmware is newer than 210. An
            // empty name from an older export then makes valueOf throw, which the catch below
            // logs.
            if (MathUtil.isVersionNewer(currentVersion, "210")) {
                config.imageEncryptMode?.let { modeName ->
                    val imageEncryptMode = ImageEncryptMode.valueOf(modeName)
                    val imageEncryptModeResultDeferred = CompletableDeferred<Boolean>()
                    rcuCtrl.imageEncryptModeResultDeferred = imageEncryptModeResultDeferred
                    rcuCtrl.service?.setImageEncryptMode(imageEncryptMode)
                    imageEncryptModeResultDeferred.await()
                }
            }
            delay(500)
        } catch (e: Exception) {
            Log2.info("applyImageTransConfig failed: $e", TAG)
        }
    }
    private suspend fun setUsbAConnect(
        rcuCtrl: RcuServiceController,
        config: UsbAConnectConfig?
    ) {
        // The model test matches buildUsbAConnectConfig, so the section is ignored on any model
        // other than Pro_94.
        if (Build.MODEL != "Pro_94") return
        if (config == null) return
        _importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, R.string.rcu_import_mode_usbA_connect)
        delay(50)
        Log2.info("applying UsbAConnect: ${config.connectType}", TAG)
        val usbPortConnect = USBaPortConnect.valueOf(config.connectType)
        val usbPortConnectResultDeferred = CompletableDeferred<Boolean>()
        rcuCtrl.usbPortConnectResultDeferred = usbPortConnectResultDeferred
        rcuCtrl.service?.setUsbPortConnect(usbPortConnect)
        // As the last section, this await ends applyConfig. If it never completes, the 120 s
        // timeout ends the import.
        usbPortConnectResultDeferred.await()
    }
}
