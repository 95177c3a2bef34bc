// Written for the rebuild (missing from the first commit): the units job FlyControlViewModel launches at
// construction. Inferred from FlyControlFlowCollector's kinds 5 (temperature unit, statusEnumFlow) and 6
// (coordinate unit, coordinateUnitFlow) and the unreferenced CollectKeyValueFlow / CollectUserInfoValueFlow
// that collect with them (the speed unit, kind 4, is observeDataStore's own launch).
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserveUnitsJob(
    private val viewModel: FlyControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Both collections run until the view model's scope ends, so each gets its own child coroutine. */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { viewModel.CollectKeyValueFlow() }
        scope.launch { viewModel.CollectUserInfoValueFlow() }
    }
}
