/*
 * Backs the camera settings screen: it exposes camera connections, the chosen firmware and upgrade
 * progress as state flows, binds cameras through the repository, and drives firmware upgrades. An
 * upgrade enters through upgradeFromFile, which builds a config from the selected (or first)
 * connection's control URL and then branches. Serial-locked firmware is upgraded through the
 * camera connection itself via connectAndRun. Other firmware goes through the shared
 * UpgradeSession, which gets a file transfer client. Every path copies each emitted UpgradeState
 * into _upgradeState and passes its status to onUpgradeStatusChanged, which clears the shared
 * fields upgrading, selectedCameraName and lastFirmwareType once an upgrade ends. Callers set
 * selectedCameraName and lastFirmwareType before starting, because config building and the
 * serial-lock check read them.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.camera.CameraConnection
import biz.selrevio.camera.upgradeCamera
import biz.selrevio.camera.upgradeGimbal
import biz.selrevio.camera.scan.ScanHolder
import biz.selrevio.camera.upgrade.CameraCommonUpgradeConfig
import biz.selrevio.camera.upgrade.CameraConnectCallback
import biz.selrevio.camera.upgrade.GimbalConnectCallback
import biz.selrevio.camera.upgrade.UpgradeSession
import biz.selrevio.client.camera.manufacturer.siyi.FileTransferClient
import biz.selrevio.pilot.camera.model.CameraConnRepository
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.pilot.bu.camera.model.CameraRepository
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.business.common.intent.http.UpgradeApi
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable
import biz.selrevio.pilot.bu.common.utils.deleteUpgradeFiles
import biz.selrevio.protocol.camera.siyi.AiModelType
import biz.selrevio.protocol.camera.siyi.CameraFirmwareInfo
import biz.selrevio.protocol.camera.siyi.CameraModel
import upgrade.UpgradeState
import upgrade.UpgradeStatus
import app.camera.CameraFirmware
import app.camera.ConnectionType
import app.camera.Manufacturer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.log.Log2
import net.breakUrl
import serial.SerialLock
import java.io.File

/**
 * 相机配置页面ViewModel
 */
class CameraSettingViewModel(
    private val cameraRepository: CameraRepository,
    private val connectionRepository: CameraConnRepository,
    private val upgradeApi: UpgradeApi,
    private val context: Context,
    private val eventReportHandle: EventReportHandle,
) : ViewModel() {

    /**
     * When true, a TRANSFERRED_SUCCEED status counts as the end of an upgrade in
     * onUpgradeStatusChanged; when false, that status leaves the shared fields untouched.
     */
    var transferSucceeded: Boolean = false
    var upgradeJob: Job? = null
    var upgrading: Boolean = false
    /**
     * Camera that an upgrade targets; null makes findCameraInfo fall back to the first connection,
     * and resetUpgradeState clears it after every finished upgrade.
     */
    var selectedCameraName: CameraName? = null
    /**
     * Stopped in onCleared, so a scan does not outlive the screen's ViewModel.
     */
    var cameraScanner: ScanHolder? = null

    /**
     * Lazy because _firmwareFlow is declared below: a plain initializer would run before the
     * backing field exists and read null.
     */
    val firmwareFlow by lazy { _firmwareFlow.asStateFlow() }
    private val _firmwareFlow = MutableStateFlow(CameraFirmware())

    val cameraFlow by lazy { _cameraFlow.asStateFlow() }
    private val _cameraFlow = MutableStateFlow<String?>(null)

    val addressFlow by lazy { _addressFlow.asStateFlow() }
    private val _addressFlow = MutableStateFlow<String?>(null)

    /**
     * Lazy for the same ordering reason, since connectionsFlow is initialized after this line.
     */
    val settingFlow by lazy { connectionsFlow }

    /** 最新的相机连接信息。 */
    val connectionsFlow = connectionRepository.connectionsFlow

    /**
     * Single sink for every upgrade path, including the "no connection" failures, so the UI reads
     * one flow whichever branch ran.
     */
    private val _upgradeState = MutableStateFlow(UpgradeState(UpgradeStatus.INIT, 0, null))
    val upgradeStateFlow by lazy { _upgradeState.asStateFlow() }

    /**
     * -1 means no type recorded; isSerialLocked also checks this value, so a locked type recorded
     * here routes the upgrade through the connection even if the passed firmware's model is not
     * locked.
     */
    var lastFirmwareType: Int = -1

    private val _stateFlow = MutableStateFlow(UpgradeState(UpgradeStatus.INIT, 0, null))
    val stateFlow by lazy { _stateFlow.asStateFlow() }

    private val _sessionFlow = MutableStateFlow(UpgradeState(UpgradeStatus.INIT, 0, null))
    val sessionFlow by lazy { _sessionFlow.asStateFlow() }

    /**
     * Shared by both start paths, which each install a new FileTransferClient into it;
     * cancelUpgrade disconnects it.
     */
    private val cameraUpgrader = UpgradeSession()

    private val _cameraListFlow = MutableStateFlow(SnapshotStateList<String>())
    val cameraListFlow = _cameraListFlow.asStateFlow()

    private val _selectedListFlow = MutableStateFlow(SnapshotStateList<String>())
    val selectedListFlow = _selectedListFlow.asStateFlow()

    private val _pendingFlow = MutableStateFlow(false)
    val pendingFlow = _pendingFlow.asStateFlow()

    private val _pendingFileFlow = MutableStateFlow<File?>(null)
    val pendingFileFlow = _pendingFileFlow.asStateFlow()

    private val _updateAvailableFlow = MutableStateFlow(UpdateAvailable.UN_KNOW)
    val updateAvailableFlow = _updateAvailableFlow.asStateFlow()

    private val _retryFlow = MutableStateFlow(false)
    val retryFlow = _retryFlow.asStateFlow()

    private val _progressFlow = MutableStateFlow(0f)

    /** The download progress (0..1) under the name CallbackAdapter writes it, typed for that Java writer. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val downloadProgress = _progressFlow as MutableStateFlow<Any?>

    init {
        MutableStateFlow(false)
    }

    val deviceList = cameraRepository.deviceList

    init {
        Log2.debug("init", TAG)
        viewModelScope.launch {
        }
    }

    /** 优先返回指定名称的相机，否则返回首个已连接的相机。 */
    fun findCameraInfo(name: CameraName?): CameraConnection? {
        // A name missing from the map falls through to the first entry in the map's iteration
        // order; an empty map yields null, which the upgrade paths report as "no connection".
        val conns = connectionsFlow
        if (name != null) {
            val info = conns.value[name]
            if (info != null) {
                return info
            }
        }
        return conns.value.values.firstOrNull()
    }

    fun updateCameraSetting(cameraName: CameraName, cameraDeviceInfo: CameraDeviceInfo) {
        Log2.debug("updateCameraSetting, cameraName: $cameraName, deviceInfo: $cameraDeviceInfo", TAG)
        // Launched in viewModelScope, so the binding is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            cameraRepository.bindCamera(cameraName, cameraDeviceInfo)
        }
    }

    fun upgradeFromFile(
        fromFile: Boolean,
        filePath: String,
        firmware: CameraFirmware
    ) {
        viewModelScope.launch {
            // Built before branching; it is null when there is no connection, device info or
            // control URL, and the serial-locked paths ignore it.
            val config = buildUpgradeConfig(filePath, firmware)
            // fromFile true runs the camera upgrade with CameraConnectCallback; false runs the
            // gimbal path with GimbalConnectCallback.
            if (fromFile) {
                startUpgrade(filePath, firmware, config)
            } else {
                startUpgradeWithRetry(filePath, firmware, config)
            }
        }
    }

    fun selectFirmware(firmware: CameraFirmware) {
        viewModelScope.launch {
            _firmwareFlow.value = firmware
        }
    }

    private suspend fun startUpgrade(
        filePath: String,
        firmwareData: CameraFirmware,
        upgradeConfig: CameraCommonUpgradeConfig? = null
    ) {
        // Serial-locked firmware bypasses the config and the file transfer client and upgrades
        // through the connection object.
        if (isSerialLocked(firmwareData)) {
            connectAndRun { cameraInfo -> cameraInfo.upgradeCamera(filePath) }
        } else {
            // A null config reports FAILED_TIMEOUT and resets the shared state.
            val config: CameraCommonUpgradeConfig = upgradeConfig ?: run {
                _upgradeState.update { UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, "no connection") }
                resetUpgradeState()
                return
            }
            val upgrader = cameraUpgrader
            Log2.debug("startCameraUpgrade, config:$config", "CameraCommonUpgrade")
            val upgradeState = MutableStateFlow(UpgradeState(UpgradeStatus.INIT, 0, null))
            var upgradeFlow: Flow<UpgradeState> = upgradeState
            var address = config.cameraAddress
            // 思翼相机未指定地址时使用默认地址
            if (config.manufacturer == Manufacturer.SIYI && address.isEmpty()) {
                address = upgrader.cameraAddress
            }
            // With no address, a one-shot flow emits FAILED_TIMEOUT, so collection ends at once
            // and onUpgradeStatusChanged resets the shared fields.
            if (address.isEmpty()) {
                upgradeFlow = flow { emit(UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, null)) }
            } else if (config.manufacturer == Manufacturer.SIYI) {
                // The callback receives the local upgradeState and writes progress into it; the
                // collect below forwards those states to _upgradeState.
                upgrader.client = FileTransferClient(
                    address,
                    config.communicationType,
                    CameraConnectCallback(upgrader, address, config, upgradeState)
                )
            }
            // Collecting a StateFlow never completes on its own, so this coroutine stays suspended
            // here and mirrors each state until viewModelScope is cancelled.
            upgradeFlow.collect { state ->
                _upgradeState.value = state
                onUpgradeStatusChanged(state.status)
            }
        }
    }

    private suspend fun startUpgradeWithRetry(
        filePath: String,
        firmwareData: CameraFirmware,
        upgradeConfig: CameraCommonUpgradeConfig? = null
    ) {
        if (isSerialLocked(firmwareData)) {
            try {
                connectAndRun { cameraInfo -> cameraInfo.upgradeGimbal(filePath) }
            } catch (e: UnsupportedOperationException) {
                val message = e.message ?: "gimbal upgrade not supported"
                _upgradeState.update { UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, message) }
                resetUpgradeState()
            }
        } else {
            // Same rule as startUpgrade: a missing config reports "no connection" and resets the
            // shared fields before returning.
            val config: CameraCommonUpgradeConfig = upgradeConfig ?: run {
                _upgradeState.update { UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, "no connection") }
                resetUpgradeState()
                return
            }
            val upgrader = cameraUpgrader
            val upgradeState = MutableStateFlow(UpgradeState(UpgradeStatus.INIT, 0, null))
            var upgradeFlow: Flow<UpgradeState> = upgradeState
            var address = config.cameraAddress
            if (config.manufacturer == Manufacturer.SIYI && address.isEmpty()) {
                address = upgrader.cameraAddress
            }
            if (address.isEmpty()) {
                upgradeFlow = flow { emit(UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, null)) }
            } else if (config.manufacturer == Manufacturer.SIYI) {
                // Identical to the camera path except for the callback type that receives the
                // transfer events.
                upgrader.client = FileTransferClient(
                    address,
                    config.communicationType,
                    GimbalConnectCallback(upgrader, address, config, upgradeState)
                )
            }
            upgradeFlow.collect { state ->
                _upgradeState.value = state
                onUpgradeStatusChanged(state.status)
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        cameraScanner?.stop()
        Log2.debug("onCleared", TAG)
    }

    /** 固件支持升级。 */
    fun isUpgradeSupported(firmware: CameraFirmware): Boolean {
        // True if any one check passes; a serial-locked model counts as supported even when it
        // matches neither the camera list nor the AI types.
        val cameraModel = isSiyiCameraModel(firmware)
        val aiModule = isAiModule(firmware)
        val locked = SerialLock.isLocked(firmware.model)
        return cameraModel || aiModule || locked
    }

    /**
     * Excludes locked models: a locked model returns false here even though isUpgradeSupported
     * returns true for it.
     */
    fun needsModuleUpgrade(firmware: CameraFirmware) = isUpgradeSupported(firmware)
            && !SerialLock.isLocked(firmware.model)

    /** 固件为相机固件。 */
    fun isSiyiCameraModel(firmware: CameraFirmware) = when (firmware.model) {
        CameraModel.ZT_AD.value, CameraModel.MT11.value,
        CameraModel.ZT_NIGHT.value, CameraModel.FPV_4K_PRO.value,
        CameraModel.ZT_3.value, CameraModel.VIRTUAL_A9.value,
        CameraModel.E900_PRO_4K_FPV.value, CameraModel.E620_4K_FPV.value, CameraModel.FPV_4K.value -> true
        else -> false
    }

    /** 固件为AI模块固件。 */
    fun isAiModule(firmware: CameraFirmware): Boolean {
        // A defined aiType wins over the model. For example, a plain CameraFirmware whose model
        // equals AI_TYPE_HS.value still returns true through the fallback.
        val aiType = if (firmware is CameraFirmwareInfo && firmware.aiType != AiModelType.UNDEFINED) {
            firmware.aiType.value
        } else {
            null
        }
        val type = aiType ?: firmware.model
        return type == AiModelType.AI_TYPE_HS.value || type == AiModelType.AI_TYPE_SIGMA_STAR_369.value
    }

    /** 判断是否是串口锁定相机。 */
    fun isSerialLocked(info: CameraFirmware) = SerialLock.isLocked(info.model)
            || SerialLock.isLocked(lastFirmwareType)

    /**
     * Accepts the same model set as isSiyiCameraModel, but takes a raw type value instead of a
     * firmware object.
     */
    fun isSupportedModelType(type: Int): Boolean = when (type) {
        CameraModel.MT11.value,
        CameraModel.ZT_AD.value,
        CameraModel.ZT_NIGHT.value,
        CameraModel.FPV_4K_PRO.value,
        CameraModel.ZT_3.value,
        CameraModel.VIRTUAL_A9.value,
        CameraModel.E900_PRO_4K_FPV.value,
        CameraModel.E620_4K_FPV.value,
        CameraModel.FPV_4K.value -> true
        else -> false
    }

    /**
     * 重置升级全局状态变量，它们是 ViewModel 级别共享的。
     */
    fun resetUpgradeState() {
        // Leaves _upgradeState alone, so the last reported status stays visible after the reset.
        upgrading = false
        selectedCameraName = null
        lastFirmwareType = -1
    }

    /**
     * 升级结束（完成、失败、取消、超时）时重置升级状态。
     */
    fun onUpgradeStatusChanged(state: UpgradeStatus) {
        // For example, TRANSFERRED_SUCCEED with transferSucceeded false does not reset, while
        // FAILED_FIRMWARE_INVALID always does.
        if (state == UpgradeStatus.SUCCEED
            || state == UpgradeStatus.FAILED_TIMEOUT
            || state == UpgradeStatus.FAILED_FIRMWARE_INVALID
            || state == UpgradeStatus.CANCELED
            || (transferSucceeded && state == UpgradeStatus.TRANSFERRED_SUCCEED)
        ) {
            resetUpgradeState()
        }
    }

    fun cancelUpgrade() {
        val context = this.context
        // File deletion runs on its own IO scope, not viewModelScope, so clearing the ViewModel
        // does not cancel it; the remaining steps run synchronously on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            deleteUpgradeFiles(context)
        }
        // Disconnects the session first, then closes the repository connections, then clears the
        // shared fields.
        cameraUpgrader.disconnect()
        closeConnection()
        resetUpgradeState()
    }

    fun closeConnection() {
        connectionRepository.closeConnections()
    }

    /**
     * 对选中（或首个已连接）的相机执行任务，并收集其升级状态。
     */
    private suspend fun connectAndRun(task: suspend (CameraConnection) -> Flow<UpgradeState>) {
        // Uses selectedCameraName with findCameraInfo's fallback to the first connection.
        val target = findCameraInfo(selectedCameraName) ?: run {
            // 相机未连接，无法发送命令。
            _upgradeState.update {
                UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, "no connection")
            }
            resetUpgradeState()
            return
        }
        // The task supplies the upgrade flow; each state is mirrored and checked for completion
        // exactly as in the file transfer paths.
        task(target).collect { state ->
            _upgradeState.value = state
            onUpgradeStatusChanged(state.status)
        }
    }

    private fun buildUpgradeConfig(
        filePath: String,
        firmwareData: CameraFirmware,
    ): CameraCommonUpgradeConfig? {
        // Each step short-circuits: no connection, no device info, no control URL or a null result
        // from breakUrl all make the config null.
        val connInfo: CameraConnection? = findCameraInfo(selectedCameraName)
        return connInfo
            ?.getDeviceInfo()
            ?.controlUrl
            ?.let { controlUrl ->
                breakUrl(controlUrl)
            }?.also { address ->
                Log2.debug("address is $address", TAG)
            }?.let { target ->
                val communicationType =
                    if (isAiModule(firmwareData)) ConnectionType.UDP else ConnectionType.TCP
                // Joins the host parsed from the control URL with a fixed port.
                val transferUrl = "${target.host}:37254"
                Log2.debug("upgrade url is $transferUrl", TAG)
                // Reports the AI type value when one is defined, otherwise the firmware model,
                // matching the precedence used in isAiModule.
                val model =
                    (firmwareData as? CameraFirmwareInfo).let { info ->
                        if (info == null || info.aiType == AiModelType.UNDEFINED) {
                            firmwareData.model
                        } else {
                            info.aiType.value
                        }
                    }
                // 带AI类型的固件使用固定的升级地址
                val upgradeAddress = if (firmwareData is CameraFirmwareInfo
                    && firmwareData.aiType != AiModelType.UNDEFINED
                ) {
                    "192.168.144.60:37280"
                } else {
                    transferUrl
                }
                // The manufacturer is always SIYI here, so the start paths always take their
                // FileTransferClient branch when an address is present.
                CameraCommonUpgradeConfig(
                    Manufacturer.SIYI,
                    model,
                    filePath,
                    upgradeAddress,
                    communicationType,
                )
            }
    }

    companion object {
        private const val TAG = "CameraSettingViewModel"
    }
}
