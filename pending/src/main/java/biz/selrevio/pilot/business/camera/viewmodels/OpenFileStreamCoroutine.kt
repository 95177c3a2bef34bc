/*
 * Prepares an upgrade upload to a SIYI camera. For a SIYI connection with a control URL, it
 * derives the camera host, shuts down any previous upload client and installs a new one. The new
 * client's result handler reports into a state flow that is returned to the caller. Every other
 * connection gets a flow that emits a single null.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.camera.CameraConnection
import biz.selrevio.camera.ConnectionResultHandler
import biz.selrevio.client.camera.manufacturer.siyi.SiyiUploadClient
import app.camera.Manufacturer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import network.parseEndpoint
import upgrade.UpgradeState
import upgrade.UpgradeStatus

internal class OpenFileStreamCoroutine(private val filePath: String) : suspend (CameraConnection) -> Flow<UpgradeState?> {
  override suspend fun invoke(connection: CameraConnection): Flow<UpgradeState?> {
    // The endpoint stays null for other manufacturers or an empty control URL, which selects the
    // null flow at the end.
    val endpoint =
        if (connection.manufacturer == Manufacturer.SIYI && connection.controlUrl.isNotEmpty()) {
            connection.controlUrl.parseEndpoint()
        } else {
          null
        }

    if (endpoint != null) {
        val uploadUrl = "${endpoint.host}:37261"
        // The flow starts with status INIT, so collectors have a value before the handler reports
        // anything.
        val responseFlow = MutableStateFlow(UpgradeState(UpgradeStatus.INIT, 0, null))
        // Shut down the previous upload client before replacing it
        connection.cameraModel?.let { model ->
            model.upgradeProtocol?.apply {
                fileReader?.close()
                progressCallback = null
            }
            model.job?.cancel()
            connection.cameraModel!!.release()
        }
        // The handler receives the same flow that is returned, so its updates reach the caller.
        connection.cameraModel = SiyiUploadClient(uploadUrl, ConnectionResultHandler(connection, uploadUrl, filePath, responseFlow))
        return responseFlow
    }
    return flow { emit(null) }
  }
}
