/*
 * Wraps the view model's status flow as a read-only StateFlow, returned on each invocation.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StatusFlowSupplier2(private val viewModel: CameraViewModel): () -> StateFlow<*>
{
    override fun invoke() = viewModel.statusFlow.asStateFlow()
}
