/*
 * Callable object returning a read-only StateFlow view of the view model's screenState, wrapped
 * anew on each invocation.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ScreenStateFlowProvider(private val viewModel: CameraViewModel) : () -> StateFlow<Any?> {
    override fun invoke(): StateFlow<Any?> = viewModel.run { screenState }.asStateFlow()
}
