// Written for the rebuild (missing from the first commit): the last job FlyControlViewModel launches at
// construction. Inferred from FlyControlFlowCollector's kind 0 (obstacle samples: refreshes the alert sound)
// and the unreferenced observeFloatState, which collects with kind 0: this job is that collection of the
// obstacle distance samples (distanceSamplesFlow).
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveTelemetry(
    private val viewModel: FlyControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.observeFloatState()
    }
}
