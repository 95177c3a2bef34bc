// Written for the rebuild (missing from the first commit): the flight-settings job FlyControlViewModel
// launches at construction. Inferred from the unreferenced DeviceInfoCollector, which watches the flight
// setting repository's OSDInfoSetting table with FlyControlFlowCollector kind 9 (the list kept in channelsState).
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserveFlightSettings(
    private val viewModel: FlyControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeviceInfoCollector(viewModel).invoke()
    }
}
