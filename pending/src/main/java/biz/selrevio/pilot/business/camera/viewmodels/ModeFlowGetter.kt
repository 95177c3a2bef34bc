package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ModeFlowGetter(
    private val viewModel: CameraViewModel
) : Function0<StateFlow<*>> {
    /**
     * Returns a read-only view, so callers cannot set modeFlow's value.
     */
    override fun invoke(): StateFlow<*> {
        return viewModel.modeFlow.asStateFlow()
    }
}
