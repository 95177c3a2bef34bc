/*
 * Exposes the view model's valueFlow as a read-only StateFlow through a no-argument function
 * object.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 返回 CameraViewModel.valueFlow 的只读 StateFlow
 */
class ValueFlowProvider(private val viewModel: CameraViewModel) : () -> StateFlow<*> {
    override fun invoke(): StateFlow<*>{
        return viewModel.valueFlow.asStateFlow()
    }
}
