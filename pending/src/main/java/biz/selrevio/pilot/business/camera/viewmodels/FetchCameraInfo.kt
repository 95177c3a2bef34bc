/*
 * Requests car plate statistics from the controller and discards the result; does nothing without
 * a controller.
 */
package biz.selrevio.pilot.business.camera.viewmodels

class FetchCameraInfo(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        viewModel.cameraController?.let {
            it.getCarPlateStatisticsAsync()
        }
    }
}
