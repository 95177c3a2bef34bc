// Written for the rebuild (missing from the first commit): the job releaseRcu launches after cancelling
// rcuJob. Inferred from RcuServiceController: observeRcuServiceFlow starts the service's channel-value reports
// with acquire(), and stopMonitoring() is their counterpart, so releasing the RCU stops them.
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CancelRcuJob(
    private val viewModel: FlyControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Does nothing when no RCU service controller is set. */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.rcuRepository.rcuServiceController?.stopMonitoring()
    }
}
