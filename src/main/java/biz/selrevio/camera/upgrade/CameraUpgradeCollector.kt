/*
 * Streams the camera upload: run collects the states from client.uploadFile for the configured
 * file path and model. It copies each state into flow, logs its status, and logs completion when
 * TRANSFERRED_SUCCEED arrives.
 */
package biz.selrevio.camera.upgrade

import biz.selrevio.client.camera.manufacturer.siyi.FileTransferClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.log.Log2
import upgrade.UpgradeState
import upgrade.UpgradeStatus

internal class CameraUpgradeCollector(
    private val client: FileTransferClient,
    private val config: CameraCommonUpgradeConfig,
    private val flow: MutableStateFlow<UpgradeState>,
    private val session: UpgradeSession,
) {

    suspend fun CoroutineScope.run() {
        client.uploadFile(
            config.filePath,
            config.model,
        ).collect { state ->
            flow.update { state }
            Log2.debug("camera upgrade state:${state.status}")
            if (state.status == UpgradeStatus.TRANSFERRED_SUCCEED) {
                Log2.debug("camera upgrade complete", "CameraCommonUpgrade")
            }
        }
    }

}
