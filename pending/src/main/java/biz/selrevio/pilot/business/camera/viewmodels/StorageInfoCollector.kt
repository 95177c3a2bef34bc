/*
 * Collects tagFlow from the camera context of the view model's context and hands each value to a
 * CameraFlowCollector. The call suspends for as long as collection runs.
 */
package biz.selrevio.pilot.business.camera.viewmodels

/**
 * 收集相机上下文的 tagFlow，并交给 CameraViewModel 处理
 */
class StorageInfoCollector(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        CameraViewModel.getCameraContext(viewModel.context).tagFlow.collect(CameraFlowCollector(viewModel, 2))
    }
}
