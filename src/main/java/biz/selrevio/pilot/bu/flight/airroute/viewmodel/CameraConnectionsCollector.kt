/*
 * Each new map of camera connections points the view model at the first connection's controller.
 * That controller gets the view model as its take-picture listener, and the laser listener moves
 * onto it. An empty map only detaches the laser listener and keeps the stored controller
 * reference.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import biz.selrevio.camera.CameraConnection
import biz.selrevio.camera.controller.SiyiCameraController
import biz.selrevio.pilot.camera.model.CameraName
import kotlinx.coroutines.flow.FlowCollector

internal class CameraConnectionsCollector(private val viewModel: BevelRouteViewModel) :
    FlowCollector<Map<CameraName, CameraConnection>> {
    override suspend fun emit(map: Map<CameraName, CameraConnection>) {
        val entries = map.entries
        Log2.debug("init, connections: $entries", "BevelRouteViewModel")
        if (entries.isNotEmpty()) {
            // Only the first entry is used, so with several cameras the chosen one depends on the
            // map's iteration order.
            val value = entries.first().value
            value.controller?.takePictureListener = viewModel
            Log2.debug("init, first controller: ${value.controller}", "BevelRouteViewModel")
            (viewModel.cameraController as? SiyiCameraController)?.removeLaserListener(viewModel.laserListener)
            viewModel.cameraController = value.controller
            (viewModel.cameraController as SiyiCameraController?)?.addLaserListener(viewModel.laserListener)
        } else {
            Log2.info("camera disconnect, clear listeners", "BevelRouteViewModel")
            (viewModel.cameraController as SiyiCameraController?)?.removeLaserListener(viewModel.laserListener)
        }
    }

}
