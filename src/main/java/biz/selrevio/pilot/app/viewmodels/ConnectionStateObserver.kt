/*
 * Collects the camera connection's status flow, handing each status to DroneHomeCameraCollector,
 * which also gets the connection and view model.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.camera.CameraConnection

private suspend fun ConnectionStateObserver(cameraConnection: CameraConnection, viewModel: DroneHomeViewModel) {
    cameraConnection.statusFlow.collect(DroneHomeCameraCollector(cameraConnection, viewModel))
}
