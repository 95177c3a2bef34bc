// Written for the rebuild (missing from the first commit): a job FlyControlViewModel launches at construction.
// Nothing in the first commit shows what it observes: every FlyControlFlowCollector kind already has its
// collection (see ObserveRcuSettings), and the vehicle's own state reaches the view model through the
// listeners that the kind-3 connect handling registers (HeartbeatListener, TelemetryListener, ...). It ends at
// once.
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveVehicleState(
    @Suppress("UNUSED_PARAMETER") viewModel: FlyControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
