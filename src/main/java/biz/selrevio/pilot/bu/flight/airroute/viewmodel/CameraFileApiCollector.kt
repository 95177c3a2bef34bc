/*
 * Keeps the view model's cameraFileApi in step with the file manager of one named camera
 * connection.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.camera.CameraConnection
import biz.selrevio.pilot.camera.model.CameraName
import kotlinx.coroutines.flow.FlowCollector

internal class CameraFileApiCollector(
    private val viewModel: BevelRouteViewModel,
    private val connection: CameraName
) : FlowCollector<Map<CameraName, CameraConnection>> {

    override suspend fun emit(map: Map<CameraName, CameraConnection>) {
        // A map that lacks this camera sets the field to null.
        viewModel.cameraFileApi = map[connection]?.fileManager
    }

}
