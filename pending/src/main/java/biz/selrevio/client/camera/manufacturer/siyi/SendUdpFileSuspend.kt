package biz.selrevio.client.camera.manufacturer.siyi

import model.UpgradeState
import kotlinx.coroutines.launch

suspend fun SiyiUploadClient.sendUdpFileSuspend(filePath: String) {
    protocol?.startUpgrade(filePath) { s, p ->
        scope.launch {
            // The progress callback is not suspending, so each emit is launched in scope.
            progressFlow?.emit(UpgradeState(s, p, null))
        }
    }
}
