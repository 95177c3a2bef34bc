/*
 * Hands out the camera view model's connection state as a read-only StateFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.asStateFlow

class ConnectionFlowProvider2(private val viewModel: CameraViewModel) {
    operator fun invoke() = viewModel.connectionStateFlow.asStateFlow()

}
