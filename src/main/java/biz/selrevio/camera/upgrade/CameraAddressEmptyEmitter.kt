/*
 * Emits a fixed failure state, with progress 0 and a camera-address-is-empty error, into whichever
 * FlowCollector the extension is called on.
 */
package biz.selrevio.camera.upgrade

import kotlinx.coroutines.flow.FlowCollector
import upgrade.UpgradeState
import upgrade.UpgradeStatus

class CameraAddressEmptyEmitter {

    private val state = UpgradeState(
        status = UpgradeStatus.FAILED_TIMEOUT,
        progress = 0,
        error = "camera address is empty",
    )

   suspend fun FlowCollector<UpgradeState>.emit() {
       emit(state)

   }


}
