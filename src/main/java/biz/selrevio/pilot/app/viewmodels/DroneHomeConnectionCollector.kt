/*
 * Passes each state of the camera connection to one DroneHomeStateCollector2 built with the
 * connection, the view model and 0; run suspends while collecting.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.camera.CameraConnection

/**
 * 持续收集连接状态流，交给 `DroneHomeStateCollector2(connection, viewModel, 0)` 处理；不会正常返回。
 */
internal class DroneHomeConnectionCollector(
    private val connection: CameraConnection,
    private val viewModel: DroneHomeViewModel,
) {
    suspend fun run() {
        connection.connectionStateFlow.collect(
            DroneHomeStateCollector2(connection, viewModel, 0),
        )
    }
}
