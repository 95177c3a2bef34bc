package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.camera.CameraConnection
import kotlinx.coroutines.flow.update

class DroneHomeConnectionObserver(
    private val connectionB: CameraConnection,
    private val viewModel: DroneHomeViewModel
) {
    suspend fun observe() {
        connectionB.statusFlow.collect { status ->
            if (status.connected) {
                // The controller may be null while connected; a null firmware is still passed to
                // cameraItem.
                val firmware = connectionB.controller?.currentFirmware
                viewModel.secondCameraState.update { viewModel.cameraItem(firmware) }
            } else {
                viewModel.secondCameraState.update { viewModel.cameraItem(null) }
            }
        }
    }
}
