/*
 * Feeds each status emission of the camera connection into a ConnectionStateCollector2 for this
 * camera and settings view model, suspending until the flow ends or is cancelled.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.pilot.camera.model.CameraName
import biz.selrevio.camera.CameraConnection

internal class CameraConnectionCollector(
    private val connection: CameraConnection,
    private val cameraName: CameraName,
    private val model: CameraSettingViewModel
) {
    suspend operator fun invoke() {
        val stateModel = ConnectionStateCollector2(this.cameraName, connection, model);
        connection.status.collect(stateModel)
    }
}
