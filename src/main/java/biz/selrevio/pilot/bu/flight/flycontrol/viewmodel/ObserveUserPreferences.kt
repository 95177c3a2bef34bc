// Written for the rebuild (missing from the first commit): the preference job FlyControlViewModel launches at
// construction. Inferred from FlyControlFlowCollector's float kinds 7 and 8 and the unreferenced
// CollectStatusFlow / CollectSettingsFlow that collect user preferences with them.
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserveUserPreferences(
    private val viewModel: FlyControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Both collections run until the view model's scope ends, so each gets its own child coroutine. */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { viewModel.CollectStatusFlow() }
        scope.launch { viewModel.CollectSettingsFlow() }
    }
}
