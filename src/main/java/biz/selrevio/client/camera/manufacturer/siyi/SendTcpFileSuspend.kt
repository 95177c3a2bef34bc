/*
 * Runs the upgrade with the first flag true, reporting states to resultFlow.
 */
package biz.selrevio.client.camera.manufacturer.siyi

import upgrade.UpgradeState
import kotlinx.coroutines.launch

suspend fun FileTransferClient.sendTcpFileSuspend(filePath: String, model: Int?) {
    protocol?.runUpgrade(true, filePath, model) { s, p ->
        scope.launch {
            // Emitting suspends, so each state is launched on scope.
            resultFlow?.emit(UpgradeState(s, p, null))
        }
    }
}
