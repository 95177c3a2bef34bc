/*
 * Unpacks a downloaded camera firmware zip into the firmware unzip directory, then checks for
 * config.json before loading its configuration. Both progress flows are reset to INIT first. Any
 * failure while opening, validating or extracting is reported through firmwareFailedUpdater, and
 * the function returns.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import app.camera.CameraFirmware
import fileutil.firmwareUnzipDir
import java.io.File
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import upgrade.CameraUpgradeState
import upgrade.UpgradeProgress
import ziparchive.ZipArchive
import ziperror.ArchiveException
import zipmodel.EntryHeader

internal suspend fun CameraSettingViewModel.unpackFirmware(
    filePath: String,
    firmware: CameraFirmware
) {
    upgradeState.update { UpgradeProgress(CameraUpgradeState.INIT, 0, null) }
    upgradeStatus.update { UpgradeProgress(CameraUpgradeState.INIT, 0, null) }

    var file: ZipArchive? = null
    try {
        val unzipDir = context.firmwareUnzipDir()
        file = ZipArchive(filePath)
        // Entry names are first read as UTF-8. The loop below may switch the archive to GBK.
        file.charset = StandardCharsets.UTF_8 ?: throw IllegalArgumentException("charset cannot be null")
        file.readInfo()
        val centralDirectory = file.model?.centralDirectory
        val zipHeaders = if (centralDirectory != null) centralDirectory.b as List<*> else emptyList<Any?>()
        // Reopen the archive with GBK if an entry name read as UTF-8 is not encodable in GBK.
        for (header in zipHeaders) {
            if (Charset.forName("GBK").newEncoder().canEncode((header as EntryHeader).fileName)) {
                continue
            }
            // The archive is reopened rather than having its charset changed in place, so that
            // names are read again under GBK.
            file.close()
            file = ZipArchive(filePath)
            file.charset = Charset.forName("GBK") ?: throw IllegalArgumentException("charset cannot be null")
            break
        }

        // The archive counts as valid only if its file exists and readInfo succeeds. For split
        // archives, every part file must also exist. Any exception in this check counts as
        // invalid.
        if (file.archiveFile.exists() && (try {
                file.readInfo()
                if (file.model.splitArchive) {
                    file.splitFiles().all { it.exists() }
                } else {
                    true
                }
            } catch (e: Exception) {
                false
            })) {
            val unzipDestPath = File(unzipDir)
            if (unzipDestPath.parentFile?.exists() != true) {
                unzipDestPath.mkdir()
            }
            file.extractTo(unzipDir)
        } else {
            // The ArchiveException is caught just below and reported like any other failure.
            throw ArchiveException("压缩文件不合法,可能被损坏.")
        }
    } catch (ex: Exception) {
        // A null exception message is reported as an empty string.
        ex.printStackTrace()
        firmwareFailedUpdater(ex.message ?: "")
        return
    } finally {
        // Closes whichever archive instance is current, including a GBK reopen.
        file?.close()
    }

    // Runs only if unpacking succeeded; then the presence of config.json decides.
    val unzipDir = context.firmwareUnzipDir()
    if (!File(unzipDir + "/config.json").exists()) {
        upgradeState.update { UpgradeProgress(CameraUpgradeState.FAILED_FIRMWARE_INVALID, 0, null) }
    } else {
        // Loading runs in viewModelScope on the IO dispatcher, so unpackFirmware returns without
        // waiting for it.
        viewModelScope.launch(Dispatchers.IO) {
            loadFirmwareConfig(unzipDir, firmware)
        }
    }
}
