// Written for the rebuild (missing from the first commit): the second RCU job FlyControlViewModel launches at
// construction (uav flavor). Nothing in the first commit shows what it observes: every FlyControlFlowCollector
// kind already has its collection (0 ObserveTelemetry, 1 ObserveConnectionJob, 2 observeRcuServiceFlow,
// 3 observeModelFlow, 4 observeDataStore, 5/6 ObserveUnitsJob, 7/8 ObserveUserPreferences,
// 9 ObserveFlightSettings) and no view-model field is left that RCU settings would fill. It ends at once.
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveRcuSettings(
    @Suppress("UNUSED_PARAMETER") viewModel: FlyControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
