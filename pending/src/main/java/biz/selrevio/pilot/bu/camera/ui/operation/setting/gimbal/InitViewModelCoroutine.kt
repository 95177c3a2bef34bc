/*
 * Suspending block for a launch or LaunchedEffect. Invoking it starts two jobs in the view model's
 * scope, a heartbeat loop and a status poller, and stores both Job handles on the view model. It
 * returns as soon as both are launched, because launch does not suspend.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.HeartbeatPollingLoop
import biz.selrevio.pilot.business.camera.viewmodels.StatusPollingCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the view model's polling jobs in its own scope, not in the effect's scope.
internal class InitViewModelCoroutine(private val controlViewModel: CameraControlViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The handles are kept in view model fields so other code can cancel these jobs later; the
        // coroutineScope parameter is not used.
        controlViewModel.heartbeatPollingJob = controlViewModel.viewModelScope.launch(block = HeartbeatPollingLoop(controlViewModel))
        controlViewModel.statusPollingJob = controlViewModel.viewModelScope.launch(block = StatusPollingCoroutine(controlViewModel))
    }
}
