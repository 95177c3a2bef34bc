/*
 * Returns a read-only StateFlow view of the view model's valueFlow, so callers can observe values
 * without being able to set them.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ValueFlowProvider(private val viewModel: CameraViewModel) : () -> StateFlow<Int?> {
    override fun invoke(): StateFlow<Int?> {
        return viewModel.valueFlow.asStateFlow()
    }
}
