/*
 * Each time it is invoked, hands out the view model's brightness state as a read-only StateFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class StateFlowSupplier(
    private val viewModel: CameraViewModel
) : Function0<StateFlow<Int>> {
    override fun invoke(): StateFlow<Int> {
        return viewModel.brightnessState.asStateFlow()
    }
}
