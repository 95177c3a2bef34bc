/*
 * Exposes the view model's authFlow as a read-only StateFlow through a no-argument function
 * object, so callers can read the state but not write it.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 返回 CameraSettingViewModel.authFlow 的只读 StateFlow
 */
class CameraSettingFlowProvider(private val viewModel: CameraSettingViewModel) : () -> StateFlow<*> {
    override fun invoke(): StateFlow<*> {
        return viewModel.authFlow.asStateFlow()
    }
}
