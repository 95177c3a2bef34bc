/*
 * Supplies a read-only StateFlow view of the view model's statusFlow, so callers can observe the
 * status but not set it.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StatusFlowProvider(private val viewModel: CameraViewModel) : () -> StateFlow<Int?> {
    override fun invoke(): StateFlow<Int?> {
        return viewModel.statusFlow.asStateFlow()
    }
}
