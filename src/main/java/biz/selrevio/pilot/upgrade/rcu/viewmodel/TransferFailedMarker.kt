/*
 * Replaces the fly transfer progress with a failed status at zero progress.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import kotlinx.coroutines.flow.update

suspend fun DeviceInfoViewModel.markTransferFailed() {
    flyProgressState.update {
        TransFileProgress(TransFileStatus.FAILED, 0)
    }
}
