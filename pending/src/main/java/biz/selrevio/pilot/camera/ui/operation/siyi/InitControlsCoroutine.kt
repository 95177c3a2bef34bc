/*
 * Suspending callback that calls initControls on the view model each time it runs; the
 * CoroutineScope argument is not used.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.CoroutineScope

class InitControlsCoroutine(
    private val controlViewModel : CameraViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controlViewModel.initControls()
    }
}
