/*
 * Emits a failure state, with progress 0 and a gimbal-address-is-empty error, into the receiving
 * collector; each call builds a fresh state.
 */
package biz.selrevio.camera.upgrade

import kotlinx.coroutines.flow.FlowCollector
import upgrade.UpgradeState
import upgrade.UpgradeStatus

internal class GimbalAddressEmptyEmitter() {
    suspend fun FlowCollector<UpgradeState>.emit() {
        val state = UpgradeState(
            status = UpgradeStatus.FAILED_TIMEOUT,
            progress = 0,
            error = "gimbal address is empty",
        )
        emit(state)
    }
}
