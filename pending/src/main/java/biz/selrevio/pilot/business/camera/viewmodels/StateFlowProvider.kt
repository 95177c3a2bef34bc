/*
 * Gives collectors a read-only view of enabledFlow, whose values may be true, false or null.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateFlowProvider(val viewModel: CameraControlViewModel) {
    operator fun invoke(): StateFlow<Boolean?> {
        return viewModel.enabledFlow.asStateFlow()
    }
}
