/*
 * Exposes the view model's connection flow as a read-only StateFlow that callers cannot set.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.asStateFlow

internal class ConnectionFlowProvider(private val viewModel: CameraViewModel) {
    operator fun invoke() = this.viewModel.connectionFlow.asStateFlow()
}
