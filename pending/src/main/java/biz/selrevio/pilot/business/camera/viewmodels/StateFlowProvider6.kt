/*
 * Each call returns the cameraRepository.stateFlow of the given view model, as a no-argument
 * function.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow

/**
 * StateFlow 提供者：提供 cameraRepository.stateFlow
 */
internal class StateFlowProvider6(
    private val viewModel: CameraSettingViewModel
) : Function0<StateFlow<*>> {
    override fun invoke(): StateFlow<*> {
        return viewModel.cameraRepository.stateFlow
    }
}
