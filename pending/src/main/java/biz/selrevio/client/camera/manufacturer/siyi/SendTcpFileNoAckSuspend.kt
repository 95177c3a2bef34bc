package biz.selrevio.client.camera.manufacturer.siyi

import model.UpgradeState
import kotlinx.coroutines.launch

suspend fun SiyiFileClient.sendTcpFileNoAckSuspend(filePath: String, model: Int?) {
    // Same as sendTcpFileSuspend but passes false, reporting into the same resultFlow.
    protocol?.runUpgrade(false, filePath, model) { s, p ->
        scope.launch {
            resultFlow?.emit(UpgradeState(s, p, null))
        }
    }
}
