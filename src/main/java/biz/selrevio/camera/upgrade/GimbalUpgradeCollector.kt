/*
 * Streams the gimbal transfer: run collects the states from client.downloadFile for the configured
 * file path, with a null model. It hands them to UpgradeStateCollector together with flow, the
 * session and the constant 0, and suspends until the flow ends.
 */
package biz.selrevio.camera.upgrade

import biz.selrevio.client.camera.manufacturer.siyi.FileTransferClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import upgrade.UpgradeState

internal class GimbalUpgradeCollector(
    private val client: FileTransferClient,
    private val config: CameraCommonUpgradeConfig,
    private val flow: MutableStateFlow<UpgradeState>,
    private val session: UpgradeSession,


    ) {

    suspend fun CoroutineScope.run() {
        client.downloadFile(
            config.filePath,
            null
        ).collect(
            UpgradeStateCollector(flow, session, 0)
        )
    }
}
