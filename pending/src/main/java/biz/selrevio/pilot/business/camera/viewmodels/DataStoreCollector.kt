/*
 * Suspends while collecting the camera context's data flow into a ViewModelFlowCollector for this
 * view model.
 */
package biz.selrevio.pilot.business.camera.viewmodels

internal class DataStoreCollector(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        CameraViewModel.getCameraContext(viewModel.context).dataFlow.collect(ViewModelFlowCollector(viewModel, 3))
    }
}
