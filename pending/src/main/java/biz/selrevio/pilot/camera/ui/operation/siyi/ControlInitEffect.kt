/*
 * Suspend effect body that calls initControl on the view model each time it runs. The
 * CoroutineScope argument it receives is not used.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.CoroutineScope

class ControlInitEffect(
    private val controlViewModel: CameraViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        controlViewModel.initControl()
    }
}
