/*
 * Returns the camera view model's invertFlag as a read-only StateFlow on each call.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.asStateFlow

class ResolutionFlowProvider(private val viewModel: CameraViewModel) {
    operator fun invoke() = viewModel.invertFlag.asStateFlow()
}
