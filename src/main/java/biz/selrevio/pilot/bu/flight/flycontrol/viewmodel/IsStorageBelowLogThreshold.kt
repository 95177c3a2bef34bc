/*
 * Decides whether ready storage reported in a StorageInformation message has dropped under a
 * megabyte threshold, logging the reason for each outcome; any check that cannot reach a decision
 * returns false.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import com.reebot.unigcs.BuildConfig
import app.log.Log2
import com.divpundir.mavlink.definitions.common.StorageInformation as ControlModeState
import com.divpundir.mavlink.definitions.common.StorageStatus

/**
 * 检查存储空间是否不足以记录日志。
 *
 * @return true 如果存储空间不足, 否则返回 false.
 */
internal fun FlyControlViewModel.isStorageBelowLogThreshold(
    info: ControlModeState?,
    thresholdMb: Float?
): Boolean {
    // Builds of any flavor other than uav always report enough storage.
    if (BuildConfig.FLAVOR != "uav") return false
    if (info == null || thresholdMb == null) {
        Log2.debug("isStorageBelowLogThreshold: info or thresholdMb is null. info=$info, thresholdMb=$thresholdMb", "FlyControlViewModel")
        return false
    }
    // A status value with no matching StorageStatus entry becomes null and is treated like any
    // other not-ready state.
    val storageStatus = StorageStatus.getEntryFromValueOrNull(info.status.value)
    if (storageStatus != StorageStatus.READY) {
        Log2.debug("isStorageBelowLogThreshold: Storage is not ready. Current status: $storageStatus", "FlyControlViewModel")
        return false
    }
    // Convert MiB to MB for accurate comparison
    val availableMb = info.availableCapacity * 1.048576f
    // The comparison is strict: 1000 MiB is about 1048.58 MB, which counts as low against a 1050
    // threshold but not against 1048.
    val isLow = availableMb < thresholdMb

    if (isLow) {
        Log2.debug("isStorageBelowLogThreshold: Storage is LOW! Available: ${availableMb}MB, Threshold: ${thresholdMb}MB", "FlyControlViewModel")
    } else {
        Log2.debug("isStorageBelowLogThreshold: Storage is sufficient. Available: ${availableMb}MB, Threshold: ${thresholdMb}MB", "FlyControlViewModel")
    }
    return isLow
}
