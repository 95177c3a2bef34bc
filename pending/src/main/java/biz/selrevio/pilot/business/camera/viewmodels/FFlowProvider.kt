/*
 * Exposes the view model's fFlow as a read-only SharedFlow, so callers can collect from it but
 * cannot emit.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

private class FFlowProvider(private val viewModel: CameraViewModel) : () -> SharedFlow<Float?> {
    override fun invoke(): SharedFlow<Float?> {
        return viewModel.fFlow.asSharedFlow()
    }
}
