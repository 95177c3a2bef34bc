package biz.selrevio.client.camera.manufacturer.siyi

import model.UpgradeState
import kotlinx.coroutines.launch

suspend fun SiyiFileClient.sendTcpFileSuspend(filePath: String, model: Int?) {
    // true selects the acknowledged run; sendTcpFileNoAckSuspend passes false.
    protocol?.runUpgrade(true, filePath, model) { s, p ->
        scope.launch {
            resultFlow?.emit(UpgradeState(s, p, null))
        }
    }
}
