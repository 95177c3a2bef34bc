/*
 * Runs night vision setup as a suspending block, calling initNightVision first and then
 * refreshNightVision.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.CoroutineScope

class ViewModelInitLambda(
    private val controlViewModel: CameraViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        controlViewModel.initNightVision()
        controlViewModel.refreshNightVision()
    }
}
