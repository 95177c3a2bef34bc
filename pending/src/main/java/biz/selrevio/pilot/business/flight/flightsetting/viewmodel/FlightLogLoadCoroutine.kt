package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

suspend fun FlightLogViewModel.flightLogLoad() {
    
    val controller = logController ?: return
    
    controller.logEntries.clear()
    
    // Launched separately so the debounced collection below can start without waiting for the
    // request.
    controller.scope.launch {
        controller.sendLogListRequestCoroutine()
    }
    
    controller.entriesState?.let { flowItem ->
        
        flowItem
            .debounce(500L)
            .collect(FlightLogCollector(this, 2))
    }
}
