/*
 * Exposes the view model's mutable activeFlow to callers as a read-only StateFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ActiveFlowProvider(
    private val viewModel: CameraViewModel,
) : () -> StateFlow<Boolean?> {
    override fun invoke(): StateFlow<Boolean?> = viewModel.activeFlow.asStateFlow()
}
