/*
 * Emits the same fixed camera-address-empty failure state into the receiving collector.
 */
package biz.selrevio.camera.upgrade

import kotlinx.coroutines.flow.FlowCollector
import upgrade.UpgradeState
import upgrade.UpgradeStatus

internal class CameraAddressEmptyNotifier(


) {
    private val state = UpgradeState(
        status = UpgradeStatus.FAILED_TIMEOUT,
        progress = 0,
        error = "camera address is empty",
    )

    suspend fun FlowCollector<UpgradeState>.emit() {
        // The qualified reference reads this instance's field, so every call emits the same state
        // object.
        emit(this@CameraAddressEmptyNotifier.state)

    }
}
