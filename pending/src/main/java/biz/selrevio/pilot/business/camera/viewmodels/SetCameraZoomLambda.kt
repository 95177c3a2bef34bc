/*
 * Sends a zoom command to the camera through the flight controller reached from the view model's
 * repository. It stops silently if the repository, flight controller or camera is missing, and
 * logs an error and stops if no version info is known.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.ZoomType
import app.log.Log2
import app.mavlink.targetSystemId
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import com.divpundir.mavlink.api.MavEnumValue

class SetCameraZoomLambda(
    private val viewModel: MavlinkCameraViewModel,
    private val zoomType: ZoomType
) {
    suspend operator fun invoke() {
        val repository = viewModel.flyControlRepository ?: return
        val flyController = (repository as MavFlyControlRepository).flyController ?: return
        val cameraController = (flyController as FlyController).camera ?: return

        // The zoom type constant is fixed here; the caller's ZoomType only contributes its value.
        val zoomTypeValue = x5.e2_2.ZOOM_TYPE_CONTINUOUS.value
        // The version info is only checked for presence; its contents are not used.
        val device = cameraController.versionInfoState.value
        if (device == null) {
            Log2.error("Gimbal/Camera device not found", "CameraController")
            return
        }

        Log2.debug("setCameraZoom enter zoomType: $zoomTypeValue,value:${zoomType.value}", "CameraController")
        // Both trailing float arguments are always zero.
        val command = x5.m3_2().apply {
            a = targetSystemId()
            b = d6.g_2.MAV_COMP_ID_CAMERA.value.toByte()
            c = MavEnumValue.of(x5.ub_2.SET_CAMERA_ZOOM)
            d = zoomTypeValue
            e = zoomType.value
            f = 0f
            g = 0f
        }.a()

        cameraController.sendMessage(command)
    }
}
