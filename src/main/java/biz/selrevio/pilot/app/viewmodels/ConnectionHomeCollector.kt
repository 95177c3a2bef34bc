/*
 * Collects the camera connection's state flow through one DroneHomeStateCollector2 built from the
 * connection, the view model and 1.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.camera.CameraConnection

class ConnectionHomeCollector(
    private val connection: CameraConnection,
    private val viewModel: DroneHomeViewModel
) {

    suspend operator fun invoke() {

        connection.connectionStateFlow.collect(
            DroneHomeStateCollector2(connection, viewModel, 1)
        )

    }

}
