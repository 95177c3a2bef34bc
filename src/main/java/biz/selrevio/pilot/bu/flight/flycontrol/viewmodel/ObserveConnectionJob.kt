// Written for the rebuild (missing from the first commit): the job FlyControlViewModel launches first at
// construction. Inferred from FlyControlFlowCollector (kinds 1 and 3 take the connection state; kind 3 is
// observeModelFlow's full connect handling, kind 1 only refreshes the obstacle alert sound) and from the
// unreferenced observeEntryState, which collects with kind 1: this job is that collection.
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveConnectionJob(
    private val viewModel: FlyControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Collects the connection state until the view model's scope ends. */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.observeEntryState()
    }
}
