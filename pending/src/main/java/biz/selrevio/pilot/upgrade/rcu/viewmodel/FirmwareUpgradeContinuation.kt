/*
 * Runs a firmware upgrade across several device modules as a coroutine: it picks targets from the
 * check results, downloads each target's firmware, then flashes the targets one at a time. All
 * progress and outcome goes into the view model's groundState flow, so the UI reads everything
 * from that one state. Targets are taken in a fixed order: sky image, ground image, sky MCU,
 * ground MCU. Cancellation resets the state to IDLE, while a failed download, a failed flash or
 * any other exception ends in FAILED with retry allowed.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import app.log.Log2
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

/**
 * 固件升级核心流程。
 */
internal suspend fun CoroutineScope.runFirmwareUpgrade(
    vm: FirmwareMismatchViewModel,
    checkResults: Map<DeviceModule, FirmwareCheckResult>
) {
    try {
        val upgradeTargets = mutableListOf<FirmwareTarget>()
        // A target can be in upgradeTargets without an entry here when its result has no
        // upgradeInfo; such a target gets no download and is skipped later.
        val upgradeInfos = mutableMapOf<FirmwareTarget, UpgradeInfo>()

        // Collect devices that need upgrade
        val imgResult = checkResults[DeviceModule.IMAGE_TRANSMITTER]
        // A module missing from checkResults gives null here, which never equals UPDATE_AVAILABLE,
        // so that module is left out.
        if (imgResult?.status == CheckStatus.UPDATE_AVAILABLE) {
            upgradeTargets.add(FirmwareTarget.SKY_IMAGE)
            imgResult.upgradeInfo?.let { upgradeInfos[FirmwareTarget.SKY_IMAGE] = it }
        }

        val groundImgResult = checkResults[DeviceModule.GROUND_IMAGE_TRANSMITTER]
        if (groundImgResult?.status == CheckStatus.UPDATE_AVAILABLE) {
            upgradeTargets.add(FirmwareTarget.GROUND_IMAGE)
            groundImgResult.upgradeInfo?.let { upgradeInfos[FirmwareTarget.GROUND_IMAGE] = it }
        }

        val skyResult = checkResults[DeviceModule.SKY_END]
        if (skyResult?.status == CheckStatus.UPDATE_AVAILABLE) {
            // MCU targets also need a compatible bootloader; otherwise the module is dropped even
            // though an update is available.
            if (!vm.isBootloaderCompatible(DeviceModule.SKY_END)) {
                Log2.debug("SKY_END bootloader not supported for OTA upgrade, skip SKY_MCU", "FirmwareMismatchViewModel")
            } else {
                upgradeTargets.add(FirmwareTarget.SKY_MCU)
                skyResult.upgradeInfo?.let { upgradeInfos[FirmwareTarget.SKY_MCU] = it }
            }
        }

        val rcuResult = checkResults[DeviceModule.RCU]
        if (rcuResult?.status == CheckStatus.UPDATE_AVAILABLE) {
            if (!vm.isBootloaderCompatible(DeviceModule.RCU)) {
                Log2.debug("RCU bootloader not supported for OTA upgrade, skip GROUND_MCU", "FirmwareMismatchViewModel")
            } else {
                upgradeTargets.add(FirmwareTarget.GROUND_MCU)
                rcuResult.upgradeInfo?.let { upgradeInfos[FirmwareTarget.GROUND_MCU] = it }
            }
        }

        if (upgradeTargets.isEmpty()) {
            Log2.debug("No devices to upgrade", "FirmwareMismatchViewModel")
            // This replaces the whole state rather than copying it, so earlier errors, results and
            // completion lists are cleared.
            vm.groundState.update { MismatchUpgradeState(step = UpgradeStage.IDLE) }
            return
        }

        Log2.debug("Devices to upgrade: $upgradeTargets", "FirmwareMismatchViewModel")

        // Step 1: Download all firmware files
        vm.groundState.update { it.copy(step = UpgradeStage.DOWNLOADING, progress = 0f) }

        // Only progress is forwarded; start, end and error callbacks are ignored. This one
        // instance serves every download, and progress is reset to 0 per target before each
        // download.
        val sliderUpdater = object : BaseProgressUpdate {
            override fun onStart() {}
            override fun onProgress(progress: Float) {
                vm.groundState.update { it.copy(progress = progress) }
            }
            override fun onEnd() {}
            override fun onError(action: Int, sub_action: Int, code: Int) {}
        }

        // Download firmware files. Cache by URL so that targets sharing a URL reuse the same File.
        val firmwareFiles = mutableMapOf<FirmwareTarget, File>()
        val urlToFile = mutableMapOf<String, File>()
        // mutableMapOf keeps insertion order, so downloads follow the same order as
        // upgradeTargets.
        for ((target, upgradeInfo) in upgradeInfos) {
            ensureActive()
            vm.groundState.update { it.copy(currentDevice = target, progress = 0f) }
            // For example, if SKY_IMAGE and GROUND_IMAGE use the same URL, only the first is
            // downloaded and the second reuses its File.
            val cached = urlToFile[upgradeInfo.url]
            if (cached != null) {
                firmwareFiles[target] = cached
                continue
            }
            val file = vm.downloadFirmware(upgradeInfo, sliderUpdater)
            // One failed download stops the run before any flashing, even when other files were
            // already fetched.
            if (file == null) {
                vm.groundState.update {
                    it.copy(step = UpgradeStage.FAILED, errorMessage = "Firmware download failed", canRetry = true)
                }
                return
            }
            urlToFile[upgradeInfo.url] = file
            firmwareFiles[target] = file
        }

        // Extra step before upgrading image transmitters
        if (upgradeTargets.contains(FirmwareTarget.GROUND_IMAGE) ||
            upgradeTargets.contains(FirmwareTarget.SKY_IMAGE)) {
            // This refresh runs once, after all downloads and only when at least one image
            // transmitter is a target.
            vm.refreshImageTransIp()
        }

        // Step 2: Upgrade sequentially
        val completed = mutableSetOf<FirmwareTarget>()

        for (target in upgradeTargets) {
            ensureActive()
            val filePath = firmwareFiles[target]
            if (filePath == null) {
                Log2.debug("No firmware file for $target, skipping", "FirmwareMismatchViewModel")
                // A target without a file is counted as completed, so it appears in
                // completedDevices without being flashed.
                completed.add(target)
                continue
            }

            // completed.toList() stores a snapshot, so later additions to the set do not change
            // the published state.
            vm.groundState.update {
                it.copy(
                    step = UpgradeStage.UPGRADING,
                    currentDevice = target,
                    progress = 0f,
                    isRebooting = false,
                    completedDevices = completed.toList()
                )
            }

            val success = vm.upgradeFile(target, filePath)

            if (!success) {
                // canSkip is false only for the last target. With three targets, a failure at
                // index 1 gives 1 < 2, so skip is allowed; at index 2 it gives 2 < 2, so it is
                // not.
                vm.groundState.update {
                    it.copy(
                        step = UpgradeStage.FAILED,
                        failedDevice = target,
                        canRetry = true,
                        canSkip = upgradeTargets.indexOf(target) < upgradeTargets.size - 1
                    )
                }
                return
            }

            completed.add(target)

            // Update check result to LATEST
            val device = when (target) {
                // The when has no else branch, so a new target value needs a mapping here before
                // this compiles.
                FirmwareTarget.GROUND_MCU -> DeviceModule.RCU
                FirmwareTarget.SKY_MCU -> DeviceModule.SKY_END
                FirmwareTarget.GROUND_IMAGE -> DeviceModule.GROUND_IMAGE_TRANSMITTER
                FirmwareTarget.SKY_IMAGE -> DeviceModule.IMAGE_TRANSMITTER
            }
            // The map is copied before the change, so the flow receives a new map rather than an
            // edited one.
            vm.groundState.update {
                it.copy(
                    checkResults = it.checkResults.toMutableMap().apply {
                        put(device, FirmwareCheckResult(CheckStatus.LATEST))
                    }.toMap()
                )
            }
        }

        // Step 3: Done
        vm.groundState.update {
            // progress is forced to 1 and currentDevice to null whatever the last flash reported.
            it.copy(
                step = UpgradeStage.COMPLETE,
                currentDevice = null,
                progress = 1f,
                completedDevices = completed.toList()
            )
        }

    } catch (e: kotlinx.coroutines.CancellationException) {
        // This catch must come before the Exception catch, because CancellationException is itself
        // an Exception and would otherwise be reported as FAILED.
        Log2.debug("Upgrade cancelled", "FirmwareMismatchViewModel")
        vm.groundState.update { MismatchUpgradeState(step = UpgradeStage.IDLE) }
    } catch (e: Exception) {
        // e.message can be null, and then errorMessage is null too.
        Log2.debug("Upgrade failed: ${e.message}", "FirmwareMismatchViewModel")
        vm.groundState.update {
            it.copy(
                step = UpgradeStage.FAILED,
                errorMessage = e.message,
                canRetry = true
            )
        }
    }
}
