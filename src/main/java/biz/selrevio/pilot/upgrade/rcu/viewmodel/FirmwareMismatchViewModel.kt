/*
 * Runs firmware upgrades for the RCU, the sky end and the two image transmitters. It asks the
 * upgrade API, one device at a time, whether newer firmware exists. It then downloads every needed
 * file and installs the files one by one. Progress and outcome go into one ground state flow that
 * moves through DOWNLOADING, UPGRADING, ERROR, IDLE and DONE_SUCCESS. MCU files go through the RCU
 * service controller's progress flow. Image transmitter files go over a UDP file transfer
 * connection that is opened for each install and destroyed after it. The ground and sky controller
 * fields are only set while such a connection is open, so cancelUpgrades and onCleared can stop a
 * running transfer through them.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.transmission.controller.manufacture.siyi.UdpFileTransferController
import biz.selrevio.core.transmission.controller.manufacture.siyi.modeAckCoroutine
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.pilot.app.viewmodels.CallbackAdapter
import biz.selrevio.pilot.business.common.intent.http.UpgradeApi
import biz.selrevio.pilot.bu.common.intent.http.model.DeviceType
import biz.selrevio.pilot.bu.common.intent.http.model.HardwareDeviceInfo
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.pilot.bu.rcu.model.SIYIGroundUdpTransConnRepository
import biz.selrevio.pilot.bu.rcu.model.SIYISerialRcuConnRepository
import biz.selrevio.pilot.bu.rcu.model.SIYISkyUdpTransConnRepository
import biz.selrevio.pilot.bu.rcu.model.TransRepository
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import controller.DeviceInfoProvider
import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Log2
import errors.ErrorCode
import app.transfer.FileTransType
import app.transfer.TransFileConfig
import app.transfer.TransferSession
import app.transfer.TransportType
import app.util.MathUtil
import vendor.Manufacturer

/**
 * The serial connection repository is not kept as a field; only its deviceInfo flow is collected,
 * in init.
 */
class FirmwareMismatchViewModel(
    internal val rcuRepository: RcuRepository,
    internal val groundTransRepository: TransRepository,
    internal val flyTransRepository: TransRepository,
    internal val context: Context,
    private val upgradeApi: UpgradeApi,
    rcuConnRepository: SIYISerialRcuConnRepository,
    internal val userPreferencesRepository: AppPreferences,
) : ViewModel() {

    /**
     * One state shared by the download phase, the install phase and cancellation; resetGroundState
     * and cancelUpgrades put it back to IDLE.
     */
    private val _groundState = MutableStateFlow(MismatchUpgradeState(UpgradeStage.IDLE, 0x240))
    val groundStateFlow: StateFlow<MismatchUpgradeState> = _groundState.asStateFlow()
    /**
     * Mutable view of the same flow, so code in the module can write the state that
     * groundStateFlow exposes read-only.
     */
    internal val groundState: MutableStateFlow<MismatchUpgradeState> get() = _groundState

    /**
     * Latest device info from the serial connection; isBootloaderCompatible reads its bootloader
     * versions.
     */
    private val _deviceInfo = MutableStateFlow(DeviceInfo())
    val deviceInfoFlow: StateFlow<DeviceInfo> = _deviceInfo.asStateFlow()

    /**
     * Mismatch kinds still outstanding. updatePendingMismatches removes them group by group and
     * clearPendingMismatches removes them all; once the set is empty, the busy flag is cleared.
     */
    internal val firmwareMismatchTypes = MutableStateFlow<Set<FirmwareMismatchType>>(emptySet())

    // Whether the LED-reported firmware mismatch has been handled (see LedStatusCollector).
    internal val firmwareCheck = FirmwareCheck()

    private val _groundBusy = MutableStateFlow(false)
    val groundBusyFlow: StateFlow<Boolean> = _groundBusy.asStateFlow()

    private val _upgradeInProgress = MutableStateFlow(false)
    val upgradeInProgressFlow: StateFlow<Boolean> = _upgradeInProgress.asStateFlow()

    /**
     * The running check-and-upgrade coroutine. startUpgradeCheck cancels it before starting a new
     * one, so only one pipeline writes the ground state at a time.
     */
    private var checkJob: Job? = null

    /**
     * In this class the job is only cancelled, in onCleared; nothing here assigns it.
     */
    @JvmField var upgradeJob: Job? = null

    /**
     * Non-null only between createConnection and destroyConnection of the sky transfer repository.
     */
    private var skyController: DeviceInfoProvider? = null
    /**
     * Non-null only between createConnection and destroyConnection of the ground transfer
     * repository; cancelUpgrades raises stopFlag through it.
     */
    internal var groundController: DeviceInfoProvider? = null
    /**
     * Last addresses reported by the RCU service. A failed lookup keeps the previous value, and
     * while it is null the connection builders use fixed fallback hosts.
     */
    private var imageTransIp: ImageTransIP? = null

    /**
     * Text before the first underscore of the sky transmitter version. It stays null until a fetch
     * succeeds, and a later failed fetch keeps the old value.
     */
    private var skyImgHardwarePrefix: String? = null

    /**
     * Same as the sky prefix, for the ground transmitter.
     */
    private var groundImgHardwarePrefix: String? = null

    // The names checkFirmwareVersions uses for the device info and the image prefixes.
    @get:JvmName("getDeviceInfo")
    internal val deviceInfo: MutableStateFlow<DeviceInfo> get() = _deviceInfo
    /**
     * These accessors forward to the private prefix fields and fetchers; each fetch opens and
     * closes its own connection.
     */
    internal val skyImagePrefix: String? get() = skyImgHardwarePrefix
    internal val groundImagePrefix: String? get() = groundImgHardwarePrefix
    internal suspend fun fetchSkyImagePrefix() = fetchSkyImgHardwarePrefix()
    internal suspend fun fetchGroundImagePrefix() = fetchGroundImgHardwarePrefix()
    
    companion object {
        private const val TAG = "FirmwareMismatchViewModel"
        // A mismatch kind is cleared only when none of its modules reports UPDATE_AVAILABLE. For
        // example, MCU_MISMATCH stays while either RCU or SKY_END still has an update.
        private val mismatchGroupMembers = mapOf(
            FirmwareMismatchType.MCU_MISMATCH to listOf(DeviceModule.RCU, DeviceModule.SKY_END),
            FirmwareMismatchType.SKY_IMG_MISMATCH to listOf(DeviceModule.IMAGE_TRANSMITTER, DeviceModule.GROUND_IMAGE_TRANSMITTER),
        )
    }

    init {
        // Collected on the IO dispatcher for as long as viewModelScope lives.
        viewModelScope.launch(Dispatchers.IO) {
            rcuConnRepository.deviceInfo.collect { data ->
                _deviceInfo.value = data
                // An empty map has no module with UPDATE_AVAILABLE, so every device info emission
                // clears both mismatch groups and then the busy flag.
                updatePendingMismatches(emptyMap())
            }
        }
    }

    fun resetGroundState() {
        _groundState.value = MismatchUpgradeState(UpgradeStage.IDLE, 0x240)
    }

    /**
     * Builds the task list from the check results, downloads every file first, then installs them
     * in list order. The first failed download or install ends the run in ERROR and skips the
     * remaining tasks.
     */
    fun startUpgradeCheck(checkResults: Map<DeviceModule, FirmwareCheckResult>) {
        checkJob?.cancel()
        checkJob = viewModelScope.launch {
            // Also counts results that are later dropped for missing upgrade info or a failed
            // bootloader check; it only decides whether the IP is refreshed.
            val totalMismatches = checkResults.count { it.value.status == CheckStatus.UPDATE_AVAILABLE }
            
            val tasks = mutableListOf<Pair<FirmwareTarget, UpgradeInfo>>()
            
            // Adds a task only when the module reports UPDATE_AVAILABLE, carries upgrade info, and
            // preCheck (if given) accepts the current device info.
            fun MutableList<Pair<FirmwareTarget, UpgradeInfo>>.addIfUpdateAvailable(
                module: DeviceModule,
                target: FirmwareTarget,
                preCheck: ((DeviceInfo) -> Boolean)? = null,
            ) {
                val result = checkResults[module]
                if (result?.status != CheckStatus.UPDATE_AVAILABLE) return
                val info = result.upgradeInfo ?: return
                if (preCheck == null || preCheck(_deviceInfo.value)) {
                    add(target to info)
                }
            }
            
            // The order of these calls sets the install order: sky image, ground image, ground
            // MCU, sky MCU. The lambdas ignore their DeviceInfo argument, because
            // isBootloaderCompatible reads the device info itself. The ground image has no
            // precheck.
            tasks.addIfUpdateAvailable(DeviceModule.IMAGE_TRANSMITTER, FirmwareTarget.SKY_IMAGE) {
                isBootloaderCompatible(DeviceModule.IMAGE_TRANSMITTER)
            }
            tasks.addIfUpdateAvailable(DeviceModule.GROUND_IMAGE_TRANSMITTER, FirmwareTarget.GROUND_IMAGE)
            tasks.addIfUpdateAvailable(DeviceModule.RCU, FirmwareTarget.GROUND_MCU) {
                isBootloaderCompatible(DeviceModule.RCU)
            }
            tasks.addIfUpdateAvailable(DeviceModule.SKY_END, FirmwareTarget.SKY_MCU) {
                isBootloaderCompatible(DeviceModule.SKY_END)
            }
            
            // Nothing to do, so the run ends at once in DONE_SUCCESS without touching the busy
            // flag.
            if (tasks.isEmpty()) {
                _groundState.value = MismatchUpgradeState(UpgradeStage.DONE_SUCCESS, 0x240)
                return@launch
            }
            
            setUpgradeBusy(true)

            // 下载所有固件
            for (i in tasks.indices) {
                // Every file is fetched before any install, so a failed download ends the run
                // before any device has been written to.
                val (target, upgradeInfo) = tasks[i]
                // Each download starts at DOWNLOADING, naming its target, with progress 0.
                _groundState.value = MismatchUpgradeState.copy(MismatchUpgradeState(UpgradeStage.DOWNLOADING, 0x240), null, target, 0f, false, null, null, null, false, false, null, 0x3FD)
                val filePath = downloadFirmware(upgradeInfo) { progress ->
                    _groundState.update { MismatchUpgradeState.copy(it, null, null, progress, false, null, null, null, false, false, null, 0x3FB) }
                }
                // A null file means the download failed; the busy flag is cleared and later tasks
                // are not downloaded.
                if (filePath == null) {
                    setUpgradeBusy(false)
                    _groundState.value = MismatchUpgradeState(UpgradeStage.ERROR, 0x240)
                    return@launch
                }
                // Sets progress to 1 after each successful download, whatever the last callback
                // reported.
                _groundState.update { MismatchUpgradeState.copy(it, null, null, 1f, false, null, null, null, false, false, null, 0x3FB) }
            }
            
            if (totalMismatches > 0) {
                // Refreshed after downloading so that the image connection builders use the
                // current addresses instead of the fallbacks.
                refreshImageTransIp()
            }
            
            // If the state no longer shows a finished download, for example because another writer
            // replaced it, the run ends in ERROR instead of installing.
            if (_groundState.value.progress < 1f) {
                setUpgradeBusy(false)
                _groundState.value = MismatchUpgradeState(UpgradeStage.ERROR, 0x240)
                return@launch
            }

            // 逐个升级
            for (i in tasks.indices) {
                val (target, upgradeInfo) = tasks[i]
                // Runs downloadFirmware again, without progress, to get the local file for this
                // task; a failure here also ends in ERROR.
                val filePath = downloadFirmware(upgradeInfo) {}
                if (filePath == null) {
                    setUpgradeBusy(false)
                    _groundState.value = MismatchUpgradeState(UpgradeStage.ERROR, 0x240)
                    return@launch
                }
                _groundState.value = MismatchUpgradeState.copy(_groundState.value, UpgradeStage.UPGRADING, target, 0f, false, null, null, null, false, false, null, 0x3F8)

                // Installs the file through upgradeFile. A failure here ends the run in ERROR, and
                // later targets keep their current firmware.
                val success = upgradeFile(target, filePath)
                if (!success) {
                    setUpgradeBusy(false)
                    _groundState.value = MismatchUpgradeState.copy(_groundState.value, UpgradeStage.ERROR, null, 0f, false, null, null, null, false, false, null, 0x3FA)
                    return@launch
                }
                // Between tasks the state returns to IDLE with progress 1 until the next task sets
                // UPGRADING.
                _groundState.value = MismatchUpgradeState.copy(_groundState.value, UpgradeStage.IDLE, null, 1f, false, null, null, null, false, false, null, 0x3FA)
            }
            
            setUpgradeBusy(false)
            // Reached only after every task installed successfully.
            _groundState.value = MismatchUpgradeState.copy(MismatchUpgradeState(UpgradeStage.DONE_SUCCESS, 0x240), null, null, 1f, false, null, null, null, false, false, null, 0x3FB)
        }
    }

    /**
     * Cancelling checkJob stops the pipeline at its next suspension point, and stopFlag asks an
     * active transfer to stop. The two remote calls run in their own coroutines with errors
     * swallowed. The state is reset to IDLE at once, without waiting for them, and upgradeJob is
     * not touched.
     */
    fun cancelUpgrades() {
        checkJob?.cancel()
        (groundController as? UdpFileTransferController)?.stopFlag = true
        (skyController as? UdpFileTransferController)?.stopFlag = true
        viewModelScope.launch {
            try {
                // Leaves the upgrade mode that upgradeSkyImage enters with updateStatus(true).
                rcuRepository.rcuServiceController?.updateStatus(false)
            } catch (e: Exception) {
            }
        }
        viewModelScope.launch {
            try {
                (groundTransRepository as? SIYIGroundUdpTransConnRepository)?.destroyConnection()
                (flyTransRepository as? SIYISkyUdpTransConnRepository)?.destroyConnection()
            } catch (e: Exception) {
            }
        }
        _groundState.value = MismatchUpgradeState(UpgradeStage.IDLE, 0x240)
    }

    fun clearPendingMismatches() {
        firmwareMismatchTypes.value = emptySet()
        _groundBusy.value = false
    }

    /**
     * Removes each mismatch group whose modules all lack UPDATE_AVAILABLE. For example, results
     * with RCU at LATEST and SKY_END absent clear MCU_MISMATCH, while SKY_IMG_MISMATCH stays if
     * GROUND_IMAGE_TRANSMITTER still has an update.
     */
    fun updatePendingMismatches(checkResults: Map<DeviceModule, FirmwareCheckResult>) {
        val groupsToClear = mismatchGroupMembers.filter { (_, members) ->
            members.all { module ->
                checkResults[module]?.status != CheckStatus.UPDATE_AVAILABLE
            }
        }.keys
        // No group cleared, so the busy flag is left as it is.
        if (groupsToClear.isEmpty()) return
        firmwareMismatchTypes.update { it - groupsToClear }
        if (firmwareMismatchTypes.value.isEmpty()) {
            _groundBusy.value = false
        }
    }

    /**
     * Starting a run turns off the patrol report skip; ending a run asks the RCU for a reset
     * result. Both remote calls run in their own coroutines, and their errors are swallowed so
     * they cannot abort the pipeline.
     */
    internal fun setUpgradeBusy(busy: Boolean) {
        if (busy) {
            viewModelScope.launch {
                try {
                    userPreferencesRepository.updateSkipPatrolReport(false)
                } catch (e: Exception) {
                }
            }
        }
        _groundBusy.value = false
        if (!busy) {
            viewModelScope.launch {
                try {
                    rcuRepository.rcuStatus.fetchRcuResultSuspend(isReset = true, method = 2)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Asks the RCU service to leave upgrade mode, waits a fixed 12 seconds, then polls the status.
     * The outcome is only logged, and callers continue whatever it is.
     */
    private suspend fun exitUpgradeModeAndWait() {
        Log2.debug("exitUpgradeModeAndWait: setting upgrade mode status to false", TAG)
        var setUpgradeResult: Boolean? = null
        for (attempt in 1..3) {
            setUpgradeResult = rcuRepository.rcuServiceController?.setUpgradeMode(false)
            Log2.debug("exitUpgradeModeAndWait: attempt $attempt, result=$setUpgradeResult", TAG)
            // A null result means no answer; any non-null answer, true or false, stops the
            // retries. There are at most 3 tries, 1 second apart.
            if (setUpgradeResult != null) break
            delay(1000)
        }
        Log2.debug("exitUpgradeModeAndWait: waiting 12s...", TAG)
        delay(12000)
        var upgradeState: Boolean? = null
        for (attempt in 1..3) {
            // Each poll gets 1 second. Polling stops at the first false and otherwise gives up
            // after 3 tries.
            upgradeState = withTimeoutOrNull(1000) {
                rcuRepository.rcuStatus.fetchRcuResultSuspend(isReset = false, method = 2)
            }
            Log2.debug("exitUpgradeModeAndWait: verify attempt $attempt, status=$upgradeState", TAG)
            if (upgradeState == false) break
        }
    }

    /**
     * Keeps the previous addresses when there is no service controller or it returns none.
     */
    internal suspend fun refreshImageTransIp() {
        val controller = rcuRepository.rcuServiceController ?: return
        val imageTransIp = controller.getImageTransIp() ?: return
        this.imageTransIp = imageTransIp
    }

    /**
     * Session for the ground transmitter. config.index is what the upgrade logs print as the port.
     */
    private fun buildGroundConnectionConfig(): TransferSession {
        val ip = imageTransIp?.groundIp
        // With no reported ground address, a fixed host is used.
        val host = ip ?: "192.168.144.12"
        val config = TransferSession(Manufacturer.SIYI, TransportType.UDP)
        config.name = host
        config.index = 37250
        config.offset = 300
        config.attempts = 200
        config.config = TransFileConfig(FileTransType.FTP)
        return config
    }

    /**
     * Differs from the ground builder only in the address source, the fallback host, and the
     * offset and attempts values.
     */
    private fun buildSkyConnectionConfig(): TransferSession {
        val ip = imageTransIp?.skyIp
        val host = ip ?: "192.168.144.11"
        val config = TransferSession(Manufacturer.SIYI, TransportType.UDP)
        config.name = host
        config.index = 37250
        config.offset = 500
        config.attempts = 40
        config.config = TransFileConfig(FileTransType.FTP)
        return config
    }

    /**
     * Opens a ground connection, reads the version, stores its prefix, and always destroys the
     * connection again.
     */
    private suspend fun fetchGroundImgHardwarePrefix() {
        refreshImageTransIp()
        val config = buildGroundConnectionConfig()
        if (groundTransRepository is SIYIGroundUdpTransConnRepository) {
            groundTransRepository.createConnection(config)
            groundController = groundTransRepository.transController
        }
        var version: String? = null
        // Up to 3 tries of 1 second each. If the repository is not the UDP ground type, the
        // controller stays unset and every try yields null.
        for (i in 1..3) {
            version = withTimeoutOrNull(1000) {
                (groundController as? UdpFileTransferController)?.fetchVersion()
            }
            if (version != null) break
        }
        if (version != null) {
            // For example, a version of "X12_3.4" gives the prefix "X12"; a version without an
            // underscore is kept whole.
            groundImgHardwarePrefix = version.substringBefore("_")
            Log2.debug("fetchGroundImgHardwarePrefix: version=$version, prefix=$groundImgHardwarePrefix", TAG)
        }
        (groundTransRepository as? SIYIGroundUdpTransConnRepository)?.destroyConnection()
        groundController = null
        Log2.debug("fetchGroundImgHardwarePrefix: result=$groundImgHardwarePrefix", TAG)
    }

    private suspend fun fetchSkyImgHardwarePrefix() {
        refreshImageTransIp()
        val config = buildSkyConnectionConfig()
        if (flyTransRepository is SIYISkyUdpTransConnRepository) {
            flyTransRepository.createConnection(config)
            skyController = flyTransRepository.transController
        }
        var version: String? = null
        // The sky transmitter gets 5 tries instead of 3.
        for (i in 1..5) {
            version = withTimeoutOrNull(1000) {
                (skyController as? UdpFileTransferController)?.fetchVersion()
            }
            if (version != null) break
        }
        if (version != null) {
            skyImgHardwarePrefix = version.substringBefore("_")
            Log2.debug("fetchSkyImgHardwarePrefix: version=$version, prefix=$skyImgHardwarePrefix", TAG)
        }
        (flyTransRepository as? SIYISkyUdpTransConnRepository)?.destroyConnection()
        skyController = null
        Log2.debug("fetchSkyImgHardwarePrefix: result=$skyImgHardwarePrefix", TAG)
    }

    /**
     * Saves the file named by upgradeInfo.url into the upgrade file location and returns it, or
     * null on a bad name or a failed download.
     */
    internal suspend fun downloadFirmware(
        upgradeInfo: UpgradeInfo,
        onProgress: (Float) -> Unit,
    ): File? {
        Log2.debug("downloadFirmware: ${upgradeInfo.url}", TAG)
        // A url containing ?filename=dir/b.bin asks for "dir/b.bin"; without that query, the part
        // after the last slash is used.
        val qi = upgradeInfo.url.indexOf("?filename=")
        val requestedName = if (qi >= 0) {
            upgradeInfo.url.substringAfter("?filename=")
        } else {
            upgradeInfo.url.substring(upgradeInfo.url.lastIndexOf("/") + 1)
        }
        // Drops any directory part, with either separator. For example, "a/b\\c.bin" becomes
        // "c.bin", so the file stays inside the upgrade location.
        val filename = requestedName.substringAfterLast('/').substringAfterLast('\\')
        // These names cannot name a file, so the download is refused.
        if (filename.isEmpty() || filename == "." || filename == "..") {
            Log2.debug("downloadFirmware: invalid file name: $requestedName", TAG)
            return null
        }
        val localFile = CameraDatabase.getUpgradeFile(context, filename)
        val localPath = localFile.path
        val downloadUrl = upgradeInfo.url

        var downloadSuccess = false
        val onDownloadProgress: (Double) -> Unit = { progress -> onProgress(progress.toFloat()) }
        // Written by the result callback; the return value below reads it once getInputStream
        // returns.
        val onDownloadResult: (Boolean) -> Unit = { success -> downloadSuccess = success }

        Log2.debug("Start Network Download Firmware, LocalPath: $localPath", "LocalPath")
        val client = HttpClientWrapper("")
        client.getInputStream(localPath, downloadUrl, CallbackAdapter(onDownloadResult, onDownloadProgress, 3), null)
        // The file is returned only if success was reported by the time getInputStream returned;
        // otherwise null, which callers treat as a failed download.
        return if (downloadSuccess) localFile else null
    }

    /**
     * MCU targets go to upgradeMcu with the sky flag. Image targets use a UDP connection that the
     * finally blocks destroy on every outcome, including exceptions and cancellation. The
     * controller fields are then cleared so that later stop requests do not reach a closed
     * connection.
     */
    internal suspend fun upgradeFile(target: FirmwareTarget, file: File): Boolean {
        return when (target) {
            FirmwareTarget.GROUND_MCU -> upgradeMcu(file, false)
            FirmwareTarget.SKY_MCU -> upgradeMcu(file, true)
            FirmwareTarget.GROUND_IMAGE -> try {
                upgradeGroundImage(file)
            } finally {
                (groundTransRepository as? SIYIGroundUdpTransConnRepository)?.destroyConnection()
                groundController = null
            }
            FirmwareTarget.SKY_IMAGE -> try {
                upgradeSkyImage(file)
            } finally {
                (flyTransRepository as? SIYISkyUdpTransConnRepository)?.destroyConnection()
                skyController = null
            }
        }
    }

    /**
     * Hands the file to the RCU service and waits on its transfer progress flow until a terminal
     * status arrives. Each emission is copied into the ground state. Only COMPLETE counts as
     * success.
     */
    private suspend fun upgradeMcu(file: File, isSkyEnd: Boolean): Boolean {
        val label = if (isSkyEnd) "Sky MCU" else "Ground MCU"
        Log2.debug("[$label] Start upgrade, file=${file.path}, exists=${file.isFile}", TAG)
        // Both checks fail fast before anything is sent to the device.
        if (!file.isFile) {
            Log2.debug("[$label] Firmware file does not exist", TAG)
            return false
        }

        val controller = rcuRepository.rcuServiceController
        if (controller == null) {
            Log2.debug("[$label] RemoteController is null, cannot upgrade", TAG)
            return false
        }

        Log2.debug("[$label] Calling startRcuUpgrade...", TAG)
        // Passes the file path and the ground-or-sky choice to the controller's service; if the
        // service is null, nothing is passed.
        controller.service?.setNamedFlag(file.path, isSkyEnd)
        val flow = controller.transFileProgress
        Log2.debug("[$label] startRcuUpgrade returned flow, waiting for completion...", TAG)
        return try {
            // first suspends until a terminal emission; if the flow ends without one, it throws
            // and the catch below returns false.
            val progress = flow
                .onEach { transferProgress ->
                    _groundState.update { MismatchUpgradeState.copy(it, null, null, transferProgress.progress.toFloat(), false, null, null, null, false, false, null, 0x3FB) }
                }
                .first { progress ->
                    val code = progress.code
                    val p = progress.progress
                    // A progress value of -1 also ends the wait, but success still depends only on
                    // the code.
                    code == TransFileStatus.COMPLETE ||
                        code == TransFileStatus.FAILED ||
                        code == TransFileStatus.TIMEOUT ||
                        code == TransFileStatus.CRC_ERROR ||
                        code == TransFileStatus.STORAGE_ERROR ||
                        code == TransFileStatus.INCORRECT_PATH ||
                        code == TransFileStatus.INSUFFICIENT_BAD_BY ||
                        code == TransFileStatus.FATAL ||
                        p == -1
                }
            val success = progress.code == TransFileStatus.COMPLETE
            Log2.debug("[$label] Upgrade finished, code=${progress.code}, success=$success", TAG)
            success
        } catch (e: Exception) {
            Log2.debug("[$label] Upgrade exception: ${e.message}", TAG)
            false
        }
    }

    /**
     * Transfers the file over a new ground connection, runs the exit-upgrade-mode step, sends the
     * upgrade command, then returns the result of checkVersion. Exceptions from any of these steps
     * give false.
     */
    private suspend fun upgradeGroundImage(file: File): Boolean {
        Log2.debug("[Ground IMAGE] Start upgrade, file=${file.path}, exists=${file.isFile}", TAG)
        if (!file.isFile) {
            Log2.debug("[Ground IMAGE] Firmware file does not exist", TAG)
            return false
        }

        val config = buildGroundConnectionConfig()
        Log2.debug("[Ground IMAGE] Creating connection, host=${config.name}, port=${config.index}", TAG)
        // If the repository is not the UDP ground type, no connection is made and the cast below
        // decides whether the upgrade can go on.
        if (groundTransRepository is SIYIGroundUdpTransConnRepository) {
            groundTransRepository.createConnection(config)
            groundController = groundTransRepository.transController
        }
        val controller = groundController as? UdpFileTransferController
        if (controller == null) {
            Log2.debug("[Ground IMAGE] TransController is null after createConnection", TAG)
            return false
        }
        Log2.debug("[Ground IMAGE] TransController obtained successfully", TAG)

        return try {
            val canonicalPath = file.canonicalPath
            val flow = controller.prepareTransfer(canonicalPath)
            // Waits for the first terminal transfer status while copying each reported progress
            // into the ground state.
            val progress = flow
                .onEach { transferProgress ->
                    _groundState.update { MismatchUpgradeState.copy(it, null, null, transferProgress.progress.toFloat(), false, null, null, null, false, false, null, 0x3FB) }
                }
                .first { progress ->
                    progress.code == TransFileStatus.COMPLETE ||
                        progress.code == TransFileStatus.FAILED ||
                        progress.code == TransFileStatus.TIMEOUT ||
                        progress.code == TransFileStatus.CRC_ERROR ||
                        progress.code == TransFileStatus.STORAGE_ERROR ||
                        progress.code == TransFileStatus.INCORRECT_PATH ||
                        progress.code == TransFileStatus.INSUFFICIENT_BAD_BY ||
                        progress.code == TransFileStatus.FATAL
                }
            if (progress.code != TransFileStatus.COMPLETE) {
                Log2.debug("[Ground IMAGE] File transfer failed, code=${progress.code}", TAG)
                return false
            }
            Log2.debug("[Ground IMAGE] File transfer complete, sending upgrade cmd...", TAG)
            // The ground path never enters upgrade mode first, but it still runs the exit step and
            // its 12 second wait before sending the command.
            exitUpgradeModeAndWait()

            var accepted = false
            // A null ack means no reply within 1 second, and the loop tries again after another
            // second. The first real reply, true or false, ends the loop, so a false reply fails
            // at once. The loop takes at most about 6 seconds.
            for (attempt in 1..3) {
                val ack = withTimeoutOrNull(1000) {
                    controller.modeAckCoroutine()
                }
                Log2.debug("[Ground IMAGE] justUpgradeCmd attempt $attempt, result=$ack", TAG)
                if (ack != null) {
                    accepted = ack
                    break
                }
                delay(1000)
            }

            if (!accepted) {
                Log2.debug("[Ground IMAGE] Upgrade cmd not accepted", TAG)
                return false
            }

            Log2.debug("[Ground IMAGE] Upgrade cmd accepted, calling startUpgrade...", TAG)
            // Resets progress to 0, with the fifth argument set to true, before the final step.
            _groundState.update { MismatchUpgradeState.copy(it, null, null, 0f, true, null, null, null, false, false, null, 0x3F7) }
            // The value of checkVersion decides the result of this upgrade.
            val result = controller.checkVersion()
            Log2.debug("[Ground IMAGE] startUpgrade returned: $result", TAG)
            result
        } catch (e: Exception) {
            Log2.debug("[Ground IMAGE] Upgrade exception: ${e.message}", TAG)
            false
        }
    }

    /**
     * Connects to the sky transmitter and puts the RCU service into upgrade mode, then transfers
     * the file. On success it leaves upgrade mode, sends the upgrade command and returns the
     * result of checkVersion. A failed transfer leaves upgrade mode before returning false.
     */
    private suspend fun upgradeSkyImage(file: File): Boolean {
        Log2.debug("[Sky IMAGE] Start upgrade, file=${file.path}, exists=${file.isFile}", TAG)
        if (!file.isFile) {
            Log2.debug("[Sky IMAGE] Firmware file does not exist", TAG)
            return false
        }

        val config = buildSkyConnectionConfig()
        Log2.debug("[Sky IMAGE] Creating connection, host=${config.name}, port=${config.index}", TAG)
        if (flyTransRepository is SIYISkyUdpTransConnRepository) {
            flyTransRepository.createConnection(config)
            skyController = flyTransRepository.transController
        }
        val controller = skyController as? UdpFileTransferController
        if (controller == null) {
            Log2.debug("[Sky IMAGE] TransController is null after createConnection", TAG)
            return false
        }
        Log2.debug("[Sky IMAGE] TransController obtained successfully", TAG)

        // Upgrade mode for the sky transmitter is set through the RCU service, so the service
        // controller must exist before anything is changed.
        val remoteController = rcuRepository.rcuServiceController
        if (remoteController == null) {
            Log2.debug("[Sky IMAGE] RemoteController is null, cannot enter upgrade mode", TAG)
            return false
        }

        Log2.debug("[Sky IMAGE] Setting imageTrans upgrade mode to true...", TAG)
        // Enters upgrade mode, then waits a fixed 12 seconds before checking it.
        remoteController.updateStatus(true)
        Log2.debug("[Sky IMAGE] Waiting 12s for upgrade mode to take effect...", TAG)
        delay(12000)

        var upgradeModeOk = false
        // Needs a true status within 1 second on one of 3 tries, with no pause between tries; null
        // or false counts as not yet in upgrade mode.
        for (attempt in 1..3) {
            val status = withTimeoutOrNull(1000) {
                remoteController.fetchRcuResultSuspend(isReset = true, method = 2)
            }
            Log2.debug("[Sky IMAGE] Upgrade mode check attempt $attempt: status=$status", TAG)
            if (status == true) {
                upgradeModeOk = true
                break
            }
        }
        if (!upgradeModeOk) {
            Log2.debug("[Sky IMAGE] Failed to enter upgrade mode after 3 attempts", TAG)
            return false
        }
        Log2.debug("[Sky IMAGE] Upgrade mode entered successfully", TAG)

        // Resolving the path here may throw outside the transfer error handling
        Log2.debug("[Sky IMAGE] Starting file transfer: ${file.canonicalPath}", TAG)
        val progress = try {
            val canonicalPath = file.canonicalPath
            val flow = controller.prepareTransfer(canonicalPath)
            flow
                .onEach { transferProgress ->
                    _groundState.update { MismatchUpgradeState.copy(it, null, null, transferProgress.progress.toFloat(), false, null, null, null, false, false, null, 0x3FB) }
                }
                .first { progress ->
                    progress.code == TransFileStatus.COMPLETE ||
                        progress.code == TransFileStatus.FAILED ||
                        progress.code == TransFileStatus.TIMEOUT ||
                        progress.code == TransFileStatus.CRC_ERROR ||
                        progress.code == TransFileStatus.STORAGE_ERROR ||
                        progress.code == TransFileStatus.INCORRECT_PATH ||
                        progress.code == TransFileStatus.INSUFFICIENT_BAD_BY ||
                        progress.code == TransFileStatus.FATAL
                }
        } catch (e: Exception) {
            Log2.debug("[Sky IMAGE] Transfer exception: ${e.message}", TAG)
            // Leaves upgrade mode before giving up so that the device is not left in it.
            remoteController.updateStatus(false)
            return false
        }
        Log2.debug("[Sky IMAGE] Transfer finished, code=${progress.code}", TAG)
        if (progress.code != TransFileStatus.COMPLETE) {
            Log2.debug("[Sky IMAGE] Transfer failed with code=${progress.code}", TAG)
            remoteController.updateStatus(false)
            return false
        }

        Log2.debug("[Sky IMAGE] Exiting upgrade mode...", TAG)
        // The transfer completed, so upgrade mode is left before the command is sent.
        exitUpgradeModeAndWait()
        Log2.debug("[Sky IMAGE] Upgrade mode exited", TAG)

        Log2.debug("[Sky IMAGE] Sending upgrade command (up to 10 retries)...", TAG)
        var accepted = false
        // Same ack rule as the ground path, but with up to 10 tries, about 20 seconds in the worst
        // case.
        for (attempt in 1..10) {
            val ack = withTimeoutOrNull(1000) {
                controller.modeAckCoroutine()
            }
            Log2.debug("[Sky IMAGE] Upgrade cmd attempt $attempt: result=$ack", TAG)
            if (ack != null) {
                accepted = ack
                break
            }
            delay(1000)
        }

        if (!accepted) {
            Log2.debug("[Sky IMAGE] All upgrade cmd attempts failed or returned false", TAG)
            return false
        }

        Log2.debug("[Sky IMAGE] Upgrade cmd accepted, calling startUpgrade...", TAG)
        _groundState.update { MismatchUpgradeState.copy(it, null, null, 0f, true, null, null, null, false, false, null, 0x3F7) }
        // Unlike the ground path, this call is not wrapped in a try, so its exceptions reach
        // upgradeFile, whose finally block still destroys the connection.
        val result = controller.checkVersion()
        Log2.debug("[Sky IMAGE] startUpgrade returned: $result", TAG)
        return result
    }

    /**
     * Turns the display version into an integer, asks the upgrade API about this device, and maps
     * the reply to UPDATE_AVAILABLE, LATEST or ERROR.
     */
    internal suspend fun queryDeviceFirmware(
        deviceType: DeviceType,
        productId: Int,
        skuCode: String?,
        displayVersion: String?,
    ): FirmwareCheckResult {
        // Stays 0 when the version is missing or cannot be parsed.
        var versionInt = 0
        try {
            if (!displayVersion.isNullOrEmpty()) {
                var version: String = displayVersion
                val vi = displayVersion.indexOf("V")
                if (vi >= 0) {
                    version = displayVersion.substring(vi + 1)
                }
                // The dash position is taken from the version after the V prefix
                val di = version.indexOf("-")
                if (di > 0) {
                    version = version.substring(0, di)
                }
                // For example, "V1.2.3-beta" becomes "1.2.3-beta" after the V, then "1.2.3" before
                // the dash, then 123 once the dots are removed.
                versionInt = version.replace(".", "").toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // The language code of the device's default locale is sent with the query.
        val language = Locale.getDefault().language
        val deviceInfo = HardwareDeviceInfo(
            deviceType = deviceType,
            versionCode = versionInt,
            locale = language,
            model = productId,
            subModel = skuCode ?: "",
        )
        Log2.debug("queryDeviceFirmware: deviceType=$deviceType, model=$productId, version=$displayVersion, versionInt=$versionInt", TAG)
        return try {
            val response = upgradeApi.getDeviceUpgradeInfo(deviceInfo)
            val data = response.data
            // An update counts only with the success code, data present and a non-empty url. A
            // success reply without a url falls through to ERROR.
            if (response.code == ErrorCode.SUCCESS.code && data != null && !data.url.isNullOrEmpty()) {
                Log2.debug("queryDeviceFirmware: $deviceType has update, version=${data.versionName}", TAG)
                return FirmwareCheckResult(CheckStatus.UPDATE_AVAILABLE, data)
            } else if (response.code == ErrorCode.CURRENT_VERSION_ALREADY_LATEST.code) {
                Log2.debug("queryDeviceFirmware: $deviceType already latest", TAG)
                return FirmwareCheckResult(CheckStatus.LATEST, null)
            } else {
                Log2.debug("queryDeviceFirmware: $deviceType query error, code=${response.code}", TAG)
                return FirmwareCheckResult(CheckStatus.ERROR, null)
            }
        } catch (e: Exception) {
            Log2.debug("queryDeviceFirmware: $deviceType exception: ${e.message}", TAG)
            return FirmwareCheckResult(CheckStatus.ERROR, null)
        }
    }

    /**
     * Returns false when the model needs a minimum bootloader and the reported one is missing or
     * not newer than it. RCU and SKY_END each have their own thresholds for the two model checks;
     * other models and other modules always pass.
     */
    internal fun isBootloaderCompatible(deviceType: DeviceModule): Boolean {
        val deviceInfo = _deviceInfo.value
        return when {
            deviceType == DeviceModule.RCU -> {
                if (isStandard94OrPro94Model()) {
                    // For example, on a model where isStandard94OrPro94Model is true, an RCU with
                    // no bootloader reported gets false and is left out of the task list.
                    deviceInfo.rcuBootloader?.let { MathUtil.isVersionNewer(it, "0.2.0") } ?: false
                } else if (isStandard10InchA2Model()) {
                    deviceInfo.rcuBootloader?.let { MathUtil.isVersionNewer(it, "0.2.3") } ?: false
                } else {
                    true
                }
            }
            deviceType == DeviceModule.SKY_END -> {
                if (isStandard94OrPro94Model()) {
                    deviceInfo.skyEndBootloader?.let { MathUtil.isVersionNewer(it, "0.2.1") } ?: false
                } else if (isStandard10InchA2Model()) {
                    deviceInfo.skyEndBootloader?.let { MathUtil.isVersionNewer(it, "0.4.2") } ?: false
                } else {
                    true
                }
            }
            else -> true
        }
    }

    /**
     * Stops the pipeline and any transfer, then tears down both transfer connections.
     */
    override fun onCleared() {
        super.onCleared()
        checkJob?.cancel()
        upgradeJob?.cancel()
        (groundController as? UdpFileTransferController)?.stopFlag = true
        (skyController as? UdpFileTransferController)?.stopFlag = true
        // viewModelScope is cancelled when the ViewModel is cleared, so the teardown runs in a new
        // scope on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                (groundTransRepository as? SIYIGroundUdpTransConnRepository)?.destroyConnection()
                (flyTransRepository as? SIYISkyUdpTransConnRepository)?.destroyConnection()
            } catch (e: Exception) {
            }
        }
    }
}
