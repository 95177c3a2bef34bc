/*
 * Runs the upgrade with the first flag false, reporting states to resultFlow.
 */
package biz.selrevio.client.camera.manufacturer.siyi

import upgrade.UpgradeState
import kotlinx.coroutines.launch

suspend fun FileTransferClient.sendTcpFileNoAckSuspend(filePath: String, model: Int?) {
    protocol?.runUpgrade(false, filePath, model) { s, p ->
        scope.launch {
            // Emitting suspends, so each state is launched on scope.
            resultFlow?.emit(UpgradeState(s, p, null))
        }
    }
}
