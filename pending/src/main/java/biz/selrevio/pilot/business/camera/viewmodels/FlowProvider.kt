/*
 * Hands out exposedStateFlow read-only, typed as a StateFlow of unknown element, so callers cannot
 * write it.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FlowProvider(private val viewModel: CameraControlViewModel) {
    operator fun invoke(): StateFlow<*> {
        return viewModel.exposedStateFlow.asStateFlow()
    }
}
