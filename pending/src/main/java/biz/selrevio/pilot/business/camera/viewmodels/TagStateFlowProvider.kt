/*
 * Supplies the view model's tagFlow as a read-only StateFlow each time this function object is
 * invoked.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class TagStateFlowProvider(
    private val viewModel: CameraViewModel,
) : () -> StateFlow<Any?> {

    override fun invoke(): StateFlow<Any?> {
        return viewModel.tagFlow.asStateFlow()
    }
}
