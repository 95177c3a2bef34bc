/*
 * Copies each value of observeCameraState into cameraState; suspends while that flow keeps
 * emitting.
 */
package biz.selrevio.pilot.business.camera.viewmodels

class CollectFlowJob(val viewModel: CameraControlViewModel) {
    suspend operator fun invoke() {
        viewModel.observeCameraState().collect {
            viewModel.cameraState = it
        }
    }
}
