/*
 * Runs one camera firmware upgrade, publishing progress through _upgradeState and choosing among
 * four paths by two flags: isSiyi decides whether an upgrade config is built, and isGimbal decides
 * between the retrying and single-shot start.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraFirmware
import kotlinx.coroutines.flow.update
import upgradestate.UpgradeState
import upgradestate.UpgradeStatus
import java.io.File

/**
 * 固件升级协程
 *
 * 核心逻辑：
 *   1. 设置 upgradeState 为 INIT
 *   2. 固件文件不存在时重置升级状态并返回
 *   3. releaseConnection()
 *   4. 非 SIYI 机型：buildUpgradeConfig()，失败则置为 FAILED_TIMEOUT 并重置
 *   5. 云台：startUpgradeWithRetry()；否则：startUpgrade()
 */
internal suspend fun CameraSettingViewModel.firmwareUpgrade(
    firmware: CameraFirmware,
    filePath: String,
    isGimbal: Boolean,
) {
    val isSiyi = isSiyiCameraModel(firmware)
    _upgradeState.update { UpgradeState(UpgradeStatus.INIT, 0, null) }

    val f = File(filePath)
    if (!f.exists()) {
        resetUpgradeState()
        return
    }
    // Runs before the config is built, so even the FAILED_TIMEOUT branch leaves the connection
    // released.
    connectionRepository.releaseConnection()
    val config = if (isSiyi) null else buildUpgradeConfig(filePath, firmware)
    if (!isSiyi && config == null) {
        _upgradeState.update { UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, null) }
        resetUpgradeState()
    } else if (isGimbal) {
        if (isSiyi) {
            startUpgradeWithRetry(filePath, firmware, null)
        } else {
            // config!! cannot throw here, because a null config for a non-SIYI model was already
            // handled by the first branch.
            startUpgradeWithRetry(filePath, firmware, config!!)
        }
    } else {
        if (isSiyi) {
            startUpgrade(filePath, firmware, null)
        } else {
            startUpgrade(filePath, firmware, config!!)
        }
    }
}
