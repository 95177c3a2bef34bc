/*
 * Exposes the view model's totalFlight2 as a read-only StateFlow each time the provider is
 * invoked.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class StateFlowProvider3(
    private val viewModel: CameraViewModel
) : () -> StateFlow<*> {
    override fun invoke(): StateFlow<*> = viewModel.totalFlight2.asStateFlow()
}
