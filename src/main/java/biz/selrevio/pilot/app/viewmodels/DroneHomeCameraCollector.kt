/*
 * Mirrors camera connection changes into DroneHomeViewModel: a disconnect clears the home state,
 * while a connect rebuilds it from the camera's current firmware.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.camera.CameraConnection
import biz.selrevio.camera.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector that tracks camera connection state changes
 */
internal class DroneHomeCameraCollector(
    private val camera: CameraConnection,
    private val droneHomeViewModel: DroneHomeViewModel,
) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        updateHomeState(value)
    }

    private suspend fun updateHomeState(state: ConnectionState) {
        if (!state.connected) {
            droneHomeViewModel.clearHomeState()
            return
        }

        // Firmware is read at each emission and is null when the camera has no controller;
        // createHomeInfo receives it as is.
        val firmware = camera.controller?.cameraFirmware
        droneHomeViewModel.homeState.update {
            droneHomeViewModel.createHomeInfo(firmware)
        }
    }
}
