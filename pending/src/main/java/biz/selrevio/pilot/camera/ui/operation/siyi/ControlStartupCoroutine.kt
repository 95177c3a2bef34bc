/*
 * Adapts CameraViewModel.start to a suspend (CoroutineScope) -> Unit, so it can be passed wherever
 * such a coroutine block is expected.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.CoroutineScope

class ControlStartupCoroutine(private val controlViewModel: CameraViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        controlViewModel.start()
    }
}
