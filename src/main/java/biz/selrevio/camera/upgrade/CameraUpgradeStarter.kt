/*
 * Starts the camera upload with a null model and hands each state from client.uploadFile to
 * UpgradeStateCollector, together with cameraFlow, the session and the constant 1. run suspends
 * until that flow completes.
 */
package biz.selrevio.camera.upgrade

import biz.selrevio.client.camera.manufacturer.siyi.SiyiFileClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.log.Log2
import upgrade.UpgradeState

internal class CameraUpgradeStarter(
    private val client: SiyiFileClient,
    private val cameraConfig: CameraCommonUpgradeConfig,
    private val cameraFlow: MutableStateFlow<UpgradeState>,
    private val session: UpgradeSession,
){

    suspend fun CoroutineScope.run(){
        Log2.debug("start upgrade camera", "CameraCommonUpgrade")
        client.uploadFile(cameraConfig.filePath, null).collect(
            UpgradeStateCollector(cameraFlow, session, 1)
        )
    }
}
