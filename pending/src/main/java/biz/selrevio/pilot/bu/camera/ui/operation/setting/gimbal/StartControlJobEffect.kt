/*
 * Suspend effect that ignores its own scope. It launches StatusPollingCoroutine in the view
 * model's viewModelScope, so polling outlives the effect, and stores the Job in statusPollingJob
 * over its previous value.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.StatusPollingCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartControlJobEffect(
    private val controlViewModel: CameraControlViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controlViewModel.statusPollingJob = controlViewModel.viewModelScope.launch(
            block = StatusPollingCoroutine(controlViewModel)
        )
    }
}
