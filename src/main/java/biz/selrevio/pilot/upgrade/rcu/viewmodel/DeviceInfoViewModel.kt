package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.content.Context
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.transmission.controller.manufacture.siyi.UdpFileTransferController
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.MainApplication
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.pilot.bu.rcu.model.SIYIGroundUdpTransConnRepository
import biz.selrevio.pilot.bu.rcu.model.SIYISkyUdpTransConnRepository
import biz.selrevio.pilot.bu.rcu.model.TransRepository
import biz.selrevio.pilot.bu.rcu.ui.deviceinfo.UpgradeType
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.business.common.intent.http.UpgradeApi
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import app.rcu.RcuServiceController
import app.transfer.FileTransType
import app.transfer.TransFileConfig
import app.transfer.TransferSession
import app.transfer.TransportType
import controller.DeviceInfoProvider
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import vendor.Manufacturer

/**
 * The remote controller's device-info page: versions of the controller (RCU, "ground" MCU), the
 * sky end (air unit MCU) and the image transmitters, their update checks against the upgrade API,
 * firmware download, and the upgrades themselves (MCU files go over the controller's serial link
 * through the RC service, image-transmitter files over UDP to the ground or sky transmitter).
 *
 * The helpers of this package (update checks, transfer collectors, connection watchers) work on
 * the states below; the screen reads the read-only views.
 */
class DeviceInfoViewModel(
    internal val rcuRepository: RcuRepository,
    internal val groundTransRepository: TransRepository,
    internal val flyTransRepository: TransRepository,
    internal val context: Context,
    internal val upgradeApi: UpgradeApi,
    internal val eventReportHandle: EventReportHandle,
) : ViewModel() {

    /** Null until the RC service is bound. */
    internal val rcuServiceController: RcuServiceController?
        get() = rcuRepository.rcuServiceController

    /** Transfer controllers of the ground and sky image transmitters, set while connected. */
    internal var groundController: DeviceInfoProvider? = null
    internal var flyController: DeviceInfoProvider? = null

    internal var groundJob: Job? = null
    internal var flyJob: Job? = null
    var transferJob: Job? = null
    private var refreshJob: Job? = null

    /** While true, the refresh loop keeps querying the controller's device info. */
    internal var localMode = false

    internal var goodDeviceIP: String? = null

    // Device info of the controller and its air unit.
    internal val deviceInfoState = MutableStateFlow(DeviceInfo())
    val deviceInfoFlow: StateFlow<DeviceInfo> = deviceInfoState.asStateFlow()

    // Upgrade info found by the update checks: RCU (ground MCU), sky end MCU, image transmitter.
    internal val groundSerialState = MutableStateFlow<UpgradeInfo?>(null)
    val groundUpgradeInfo: StateFlow<UpgradeInfo?> = groundSerialState.asStateFlow()
    internal val flySerialState = MutableStateFlow<UpgradeInfo?>(null)
    val skyUpgradeInfo: StateFlow<UpgradeInfo?> = flySerialState.asStateFlow()
    internal val rcuSerialState = MutableStateFlow<UpgradeInfo?>(null)
    val imageUpgradeInfo: StateFlow<UpgradeInfo?> = rcuSerialState.asStateFlow()

    // Update-check results for the same three.
    internal val updateAvailableState = MutableStateFlow(UpdateAvailable.UN_KNOW)
    val rcuUpdateAvailable: StateFlow<UpdateAvailable> = updateAvailableState.asStateFlow()
    internal val flyUpdateState = MutableStateFlow(UpdateAvailable.UN_KNOW)
    val skyEndUpdateAvailable: StateFlow<UpdateAvailable> = flyUpdateState.asStateFlow()
    internal val rcuUpdateState = MutableStateFlow(UpdateAvailable.UN_KNOW)
    val itUpdateAvailable: StateFlow<UpdateAvailable> = rcuUpdateState.asStateFlow()

    /** True while the upgrade info of a found update is shown. */
    internal val busyState = MutableStateFlow(false)
    val upgradeInfoVisible: StateFlow<Boolean> = busyState.asStateFlow()

    // Whether the bootloaders allow an MCU upgrade from the app (ground: RCU, fly: sky end).
    internal val groundConnectedState = MutableStateFlow(false)
    val groundConnectedFlow: StateFlow<Boolean> = groundConnectedState.asStateFlow()
    internal val flyConnectedState = MutableStateFlow(false)
    val flyConnectedFlow: StateFlow<Boolean> = flyConnectedState.asStateFlow()

    // Hardware prefixes of the ground and sky image transmitters (version text before '_').
    internal val groundDeviceIdState = MutableStateFlow<String?>(null)
    val groundDeviceIdFlow: StateFlow<String?> = groundDeviceIdState.asStateFlow()
    internal val flyDeviceIdState = MutableStateFlow<String?>(null)
    val flyDeviceIdFlow: StateFlow<String?> = flyDeviceIdState.asStateFlow()

    internal val imageTransIpState = MutableStateFlow<ImageTransIP?>(null)

    /** Firmware download progress, 0..1. */
    @JvmField
    val downloadProgress = MutableStateFlow(0f)

    /** The firmware file saved by the last successful download. */
    val downloadedFile = AtomicReference<File?>(null)

    // Transfer progress: MCU file over the serial link, image files to the ground and sky ends.
    @JvmField
    internal val rcuProgressState = MutableStateFlow(TransFileProgress(TransFileStatus.PREPARING, 0))
    val rcuProgressFlow: StateFlow<TransFileProgress> = rcuProgressState.asStateFlow()
    val groundProgressState = MutableStateFlow(TransFileProgress(TransFileStatus.PREPARING, 0))
    val flyProgressState = MutableStateFlow(TransFileProgress(TransFileStatus.PREPARING, 0))

    // Results of an image upgrade: transfer, upgrade, and whether the unit is in upgrade mode.
    val transferResult = MutableStateFlow<Boolean?>(null)
    val upgradeResult = MutableStateFlow<Boolean?>(null)
    val upgradeMode = MutableStateFlow<Boolean?>(false)

    // Upgrade flags read back from the transmitters after a transfer.
    internal val groundVersionState = MutableStateFlow<Boolean?>(null)
    internal val rcuVersionState = MutableStateFlow<Boolean?>(null)
    internal val flyVersionState = MutableStateFlow(false)

    internal val mutableJointImageState = MutableStateFlow(false)
    internal val mutableLinkFlag = MutableStateFlow(false)

    // File picker for a local firmware file.
    val storageDirectory: File = Environment.getExternalStorageDirectory()
    val storageDirectoryState = MutableStateFlow(storageDirectory)
    val storageDirectoryFlow: StateFlow<File> = storageDirectoryState.asStateFlow()
    internal val networkState = MutableStateFlow<List<File>>(emptyList())

    companion object {
        private const val TAG = "DeviceInfoViewModel"

        // Static entries of the suspending steps, as the first commit's Java continuations call them.
        @JvmStatic
        suspend fun connectGroundTransfer(viewModel: DeviceInfoViewModel) = viewModel.connectGroundTransfer()

        @JvmStatic
        suspend fun connectFlyTransfer(viewModel: DeviceInfoViewModel) = viewModel.connectFlyTransfer()

        @JvmStatic
        suspend fun pollFlyAndRefresh(viewModel: DeviceInfoViewModel) = viewModel.pollFlyAndRefresh()

        @JvmStatic
        suspend fun pollRcuAndRefresh(viewModel: DeviceInfoViewModel) = viewModel.pollRcuAndRefresh()
    }

    /** Reads the device info once and runs the automatic update checks (the screen's entry). */
    fun queryDeviceInfo() {
        viewModelScope.launch {
            DeviceInfoFirmwareCheck(this@DeviceInfoViewModel).run()
        }
        viewModelScope.launch {
            loadImageTransInfo()
        }
    }

    /** Resets the controller's parameters; a toast tells the result. */
    suspend fun doRestore() {
        settingResultToast()
    }

    fun markBusy() {
        busyState.value = true
    }

    fun markNotBusy() {
        busyState.value = false
    }

    /** A manual update check of one device. */
    fun checkUpdate(type: UpgradeType) {
        viewModelScope.launch {
            when (type) {
                UpgradeType.GROUND_MCU -> FirmwareUpdateCheck(this@DeviceInfoViewModel, true).check()
                UpgradeType.SKY_MCU -> CheckFirmwareUpdateSuspend(true)
                else -> FirmwareUpdateChecker(this@DeviceInfoViewModel, true).run()
            }
        }
    }

    /**
     * The sky end's manual update check; unless [onlyUpgradeMcu], the image transmitter is checked
     * as well.
     */
    suspend fun checkFirmwareUpdate(onlyUpgradeMcu: Boolean) {
        CheckFirmwareUpdateSuspend(true)
        if (!onlyUpgradeMcu) {
            FirmwareUpdateChecker(this, true).run()
        }
    }

    /** Downloads the firmware of [upgradeInfo]; on success it is the file that [upgrade] sends. */
    fun saveFirmware(context: Context, upgradeInfo: UpgradeInfo) {
        val url = upgradeInfo.url
        val name = if (url.contains("?filename=")) {
            url.substringAfter("?filename=").substringAfterLast('/').substringAfterLast('\\')
        } else {
            url.substring(url.lastIndexOf("/") + 1)
        }
        val file = CameraDatabase.getUpgradeFile(context, name)
        downloadProgress.value = 0f
        transferJob = viewModelScope.launch(Dispatchers.IO) {
            fileDownload(file.path, url, { success: Boolean ->
                if (success) downloadedFile.set(file)
            }, this@DeviceInfoViewModel)
        }
    }

    fun cancelDownload() {
        transferJob?.cancel()
    }

    /** Selects the downloaded firmware for the upgrade of [type] and resets the progress states. */
    fun prepareUpgrade(context: Context, type: UpgradeType, deviceInfo: DeviceInfo) {
        downloadedFile.get()?.let { storageDirectoryState.value = it }
        when (type) {
            UpgradeType.GROUND_MCU, UpgradeType.SKY_MCU ->
                rcuProgressState.value = TransFileProgress(TransFileStatus.PREPARING, 0)
            else -> {
                groundProgressState.value = TransFileProgress(TransFileStatus.PREPARING, 0)
                flyProgressState.value = TransFileProgress(TransFileStatus.PREPARING, 0)
            }
        }
    }

    /** Sends the selected firmware file to the device of [type]. */
    fun upgrade(type: UpgradeType) {
        when (type) {
            UpgradeType.GROUND_MCU -> beginFileTransfer(false)
            UpgradeType.SKY_MCU -> beginFileTransfer(true)
            else -> {
                val isSky = type == UpgradeType.SKY_IMAGE
                transferResult.value = null
                upgradeResult.value = null
                upgradeMode.value = false
                groundProgressState.value = TransFileProgress(TransFileStatus.PREPARING, 0)
                flyProgressState.value = TransFileProgress(TransFileStatus.PREPARING, 0)
                viewModelScope.launch { transferImageFile(isSky) }
            }
        }
    }

    /** After an upgrade the app is closed; the devices restart. */
    fun exitApplication() {
        (context.applicationContext as? MainApplication)?.exitApp()
    }

    /** MCU upgrade: the selected file goes over the controller's serial link (sky end if [isSky]). */
    fun beginFileTransfer(isSky: Boolean) {
        transferJob = viewModelScope.launch {
            DeviceInfoFileSendJob(this@DeviceInfoViewModel, isSky)
        }
    }

    suspend fun observeFileTransferProgress(status: TransFileProgress) {
        rcuProgressState.emit(status)
    }

    /** Image-transmitter upgrade: connects the chosen side and sends the selected file. */
    suspend fun transferImageFile(isSky: Boolean) {
        connectImageTransCoroutine(viewModelScope, isSky)
    }

    /** Stops a running upgrade: its jobs, the transmitters' transfers and the RC service. */
    suspend fun deviceInfoStop() {
        cancelJobs()
        (groundController as? UdpFileTransferController)?.stopFlag = true
        (flyController as? UdpFileTransferController)?.stopFlag = true
        stopDeviceInfoService()
    }

    fun cancelJobs() {
        groundJob?.cancel()
        flyJob?.cancel()
        transferJob?.cancel()
    }

    fun setPolling(enabled: Boolean) {
        localMode = enabled
    }

    /** Replaces the running refresh with [block]; null only stops it. */
    fun requestRefresh(block: (suspend () -> Unit)?) {
        refreshJob?.cancel()
        refreshJob = block?.let { viewModelScope.launch { it() } }
    }

    internal suspend fun refreshLoop() = coroutineScope {
        DeviceInfoPollingLoop(this@DeviceInfoViewModel).poll(this)
    }

    /** Selects [file] (a directory or a firmware file) and lists the directory it stands in. */
    fun setStorageDirectory(file: File) {
        storageDirectoryState.value = file
        val directory = if (file.isDirectory) file else file.parentFile ?: return
        viewModelScope.launch { listVisibleFiles(directory) }
    }

    /** The file picker left the screen: back to the storage root, nothing listed. */
    fun clear() {
        storageDirectoryState.value = storageDirectory
        networkState.value = emptyList()
    }

    internal fun parseVersionCode(version: String): Int =
        version.substringAfter("V").substringBefore("-").replace(".", "").toIntOrNull() ?: 0

    internal fun buildGroundConfig(): TransferSession {
        val config = TransferSession(Manufacturer.SIYI, TransportType.UDP)
        config.name = imageTransIpState.value?.groundIp ?: "192.168.144.12"
        config.index = 37250
        config.offset = 300
        config.attempts = 200
        config.config = TransFileConfig(FileTransType.FTP)
        return config
    }

    internal fun buildFlyConfig(): TransferSession {
        val config = TransferSession(Manufacturer.SIYI, TransportType.UDP)
        config.name = imageTransIpState.value?.skyIp ?: "192.168.144.11"
        config.index = 37250
        config.offset = 500
        config.attempts = 40
        config.config = TransFileConfig(FileTransType.FTP)
        return config
    }

    /** Reads the hardware prefixes of both image transmitters. */
    internal suspend fun loadImageTransInfo() {
        connectGroundTransfer()
        connectFlyTransfer()
    }

    /** Connects the ground transmitter once to read its hardware prefix (up to 3 tries of 1 s). */
    suspend fun connectGroundTransfer() {
        val repository = groundTransRepository as? SIYIGroundUdpTransConnRepository ?: return
        repository.createConnection(buildGroundConfig())
        try {
            groundController = repository.transController
            var version: String? = null
            for (i in 1..3) {
                version = withTimeoutOrNull(1000) { fetchGroundVersion() }
                if (version != null) break
            }
            version?.let { groundDeviceIdState.value = it.substringBefore("_") }
        } finally {
            repository.destroyConnection()
            groundController = null
        }
    }

    /** Connects the sky transmitter once to read its hardware prefix (up to 5 tries of 1 s). */
    suspend fun connectFlyTransfer() {
        val repository = flyTransRepository as? SIYISkyUdpTransConnRepository ?: return
        repository.createConnection(buildFlyConfig())
        try {
            flyController = repository.transController
            var version: String? = null
            for (i in 1..5) {
                version = withTimeoutOrNull(1000) { DeviceInfoFetcher2(this@DeviceInfoViewModel).fetch() }
                if (version != null) break
            }
            version?.let { flyDeviceIdState.value = it.substringBefore("_") }
        } finally {
            repository.destroyConnection()
            flyController = null
        }
    }

    /** During a transfer: reads the sky transmitter's prefix again (up to 3 tries of 1 s). */
    suspend fun pollFlyAndRefresh() {
        if (flyController == null) return
        for (i in 1..3) {
            val version = withTimeoutOrNull(1000) { DeviceInfoFetcher2(this@DeviceInfoViewModel).fetch() }
            if (version != null) {
                flyDeviceIdState.value = version.substringBefore("_")
                return
            }
            delay(1000)
        }
    }

    /** Reads the controller's device info again (up to 3 tries of 1 s) and publishes it. */
    suspend fun pollRcuAndRefresh() {
        for (i in 1..3) {
            val info = withTimeoutOrNull(1000) { DeviceInfoFetcher3(this@DeviceInfoViewModel).invoke(this) }
            if (info != null) {
                deviceInfoState.emit(info)
                return
            }
            delay(1000)
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelJobs()
        refreshJob?.cancel()
        localMode = false
    }
}
