/*
 * Logs each transfer progress update and copies it into groundState as a fraction, so progress 45
 * becomes 0.45f.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import kotlinx.coroutines.flow.update
import app.log.Log2

private suspend fun FirmwareMismatchViewModel.firmwareTransferProgressCollector2(it: TransFileProgress) {
    Log2.debug("[Sky IMAGE] Transfer progress: ${it.progress}%, code=${it.code}", "FirmwareMismatchViewModel")
    // update applies the copy to the latest state.
    groundState.update { previousState ->
        MismatchUpgradeState.copy(previousState, null, null, it.progress / 100f, false, null, null, null, false, false, null, 0x3FB)
    }
}
