/*
 * Starts the gimbal stage of a two-stage upgrade by passing each state from client.downloadFile,
 * for the gimbal file path and model, to UpgradeStateCollector2. That collector copies each state
 * into gimbalFlow and, after a successful transfer, stores the camera address in serverAddress and
 * starts the camera stage.
 */
package biz.selrevio.camera.upgrade

import biz.selrevio.client.camera.manufacturer.siyi.SiyiFileClient
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.log.Log2
import upgrade.UpgradeState

internal class GimbalUpgradeStarter(
    private val client: SiyiFileClient,
    private val gimbalConfig: CameraCommonUpgradeConfig,
    private val gimbalFlow: MutableStateFlow<UpgradeState>,
    private val serverAddress: Ref.ObjectRef<String>,
    private val cameraConfig: CameraCommonUpgradeConfig,
    private val cameraFlow: MutableStateFlow<UpgradeState>,
    private val manager: UpgradeSession,
){
    suspend fun CoroutineScope.run(){
        Log2.debug("start upgrade gimbal", "CameraCommonUpgrade")
        // Suspends until the transfer flow completes.
        client.downloadFile(
            sourcePath = gimbalConfig.filePath,
            deviceModel = gimbalConfig.model
        ).collect(
            UpgradeStateCollector2(gimbalFlow, serverAddress, cameraConfig, cameraFlow, manager)
        )

    }

}
