/*
 * Suspends while collecting the connection's connectionState flow, and sends each state to a
 * ConnectionStateCollector built from the controller, the device group and 0.
 */
package biz.selrevio.pilot.camera.model

import biz.selrevio.camera.CameraConnection
import kotlinx.coroutines.CoroutineScope

class ConnectionDataSender(
    private val connection: CameraConnection,
    private val controller: BaseCameraController,
    private val data: CameraDeviceGroup
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connection.connectionState.collect(ConnectionStateCollector(controller, data, 0))
    }
}
