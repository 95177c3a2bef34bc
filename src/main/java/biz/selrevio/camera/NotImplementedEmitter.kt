/*
 * Emits a single FAILED_TIMEOUT upgrade state with progress 0 and a "not implement" error, then
 * returns.
 */
package biz.selrevio.camera

import kotlinx.coroutines.flow.FlowCollector
import upgrade.UpgradeState
import upgrade.UpgradeStatus

private suspend fun FlowCollector<UpgradeState>.emitNotImplemented() {
    emit(
        UpgradeState(
            status = UpgradeStatus.FAILED_TIMEOUT,
            progress = 0,
            error = "not implement"
        )
    )
}
