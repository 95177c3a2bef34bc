/*
 * Collects the camera controller's record-mode flow, drops values equal to the one just before,
 * and passes each remaining value to a CameraFlowCollector built with the view model.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 监听相机控制器的录像模式流
 */
class ObserveControllerFlowCoroutine(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        // Returns at once when no controller is set. A null recordModeFlow also ends the call
        // without collecting anything.
        val baseesource = viewModel.cameraController ?: return
        // 去重后交给 CameraViewModel 处理
        baseesource.recordModeFlow?.distinctUntilChanged()?.collect(CameraFlowCollector(viewModel, 6))
    }
}
