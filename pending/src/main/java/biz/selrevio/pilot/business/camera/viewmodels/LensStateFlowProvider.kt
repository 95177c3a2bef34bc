/*
 * Exposes the view model's lens state as a read-only StateFlow through a function type.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LensStateFlowProvider(private val viewModel: CameraViewModel) : ()->StateFlow<Any> {

    override fun invoke() = viewModel.lensStateFlow.asStateFlow()
}
