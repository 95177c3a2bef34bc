/*
 * Starts a file upgrade and forwards each state and progress to progressFlow.
 */
package biz.selrevio.client.camera.manufacturer.siyi

import upgrade.UpgradeState
import kotlinx.coroutines.launch

suspend fun CameraUploadClient.sendUdpFileSuspend(filePath: String) {
    protocol?.startUpgrade(filePath) { s, p ->
        scope.launch {
            // The suspending emit runs in a coroutine on scope.
            progressFlow?.emit(UpgradeState(s, p, null))
        }
    }
}
