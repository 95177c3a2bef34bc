// Written for the rebuild (missing from the first commit): the RCU connection job FlyControlViewModel launches
// at construction (uav flavor). Inferred from rcuJob, which releaseRcu cancels but nothing in the first commit
// sets, and from observeRcuServiceFlow, which returns at once while the RCU service is not connected
// (acquire() gives null): each time the RCU reports online, the channel observation is (re)started as rcuJob.
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserveRcuConnection(
    private val viewModel: FlyControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Returns at once when no RCU service controller is set. */
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.rcuRepository.rcuServiceController ?: return
        controller.rcuOnline.collect { online ->
            if (online) {
                // Only the newest observation is kept, as releaseRcu expects.
                viewModel.rcuJob?.cancel(null)
                viewModel.rcuJob = viewModel.viewModelScope.launch { viewModel.observeRcuServiceFlow() }
            }
        }
    }
}
