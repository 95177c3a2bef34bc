/*
 * Starts a firmware upgrade of the file at filePath through the protocol, cast to
 * SIYICameraControl, and republishes each reported state and progress to stateFlow from a new
 * coroutine in the client's scope.
 */
package biz.selrevio.client.camera.manufacturer.siyi

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.launch
import app.log.Log2
import upgrade.UpgradeState

/**
 * 相机上传固件文件, 并发出升级状态
 */
internal suspend fun StreamControlClient.uploadFileCoroutine(filePath: String) {
    (protocolWrer as SIYICameraControl).upgradeFirmware(filePath){state, progress ->
        scope.launch {
            stateFlow?.emit(UpgradeState(state, progress, null))
            Log2.debug("base upgradeState: $state, progress: $progress", "FirmwareUpgrade")
        }
    }
}
