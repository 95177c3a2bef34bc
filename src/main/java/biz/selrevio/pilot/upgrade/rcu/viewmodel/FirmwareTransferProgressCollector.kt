/*
 * Logs a file transfer progress report and copies it into the ground upgrade state.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import kotlinx.coroutines.flow.update
import app.log.Log2

suspend fun FirmwareMismatchViewModel.collectTransferProgress(progress: TransFileProgress) {
    Log2.debug(
        "[Ground IMAGE] File transfer progress: ${progress.progress}%, code=${progress.code}",
        "FirmwareMismatchViewModel"
    )
    groundState.update {
        // Progress is turned from a percent into a fraction, so a progress of 45 is stored as
        // 0.45.
        MismatchUpgradeState.copy(it, null, null, progress.progress / 100f, false, null, null, null, false, false, null, 0x3FB)
    }
}
