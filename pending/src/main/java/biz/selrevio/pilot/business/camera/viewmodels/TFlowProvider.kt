/*
 * Exposes tFlow as a read-only SharedFlow, so collectors cannot emit into it.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

private class TFlowProvider(private val viewModel: CameraViewModel) : () -> SharedFlow<Float?> {
    override fun invoke(): SharedFlow<Float?> {
        return viewModel.tFlow.asSharedFlow()
    }
}
