/*
 * Exposes the view model's status flow as a read-only StateFlow through a no-argument function
 * object.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class StatusFlowGetter(
    private val viewModel: CameraViewModel
) : Function0<StateFlow<*>> {
    override fun invoke(): StateFlow<*> {
        return viewModel.statusFlow.asStateFlow()
    }
}
