package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Returns the view model's viewState exposed as a read-only StateFlow.
 *
 * Side effects: none.
 * Exceptions: none thrown.
 */
internal class StateFlowProvider4(
    private val viewModel: CameraControlViewModel
) : () -> StateFlow<*> {
    /**
     * asStateFlow gives a read-only view, so callers cannot emit into viewState through it.
     */
    override fun invoke(): StateFlow<*> = viewModel.viewState.asStateFlow()
}
