/*
 * Hands out a read-only view of the view model's stream state flow each time it is invoked.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateFlowProvider5(private val viewModel: CameraControlViewModel) : () -> StateFlow<Any?> {
    override fun invoke(): StateFlow<Any?> = viewModel.streamStateFlow.asStateFlow()
}
