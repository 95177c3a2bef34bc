package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadController
import biz.selrevio.core.flycontrol.controller.microservices.log.sendLogListRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

suspend fun FlightLogViewModel.flightLogLoad() {
    
    val controller = logController ?: return
    
    controller.entryList.clear()
    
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

/** The log list request (LOG_REQUEST_LIST to the autopilot) under the name the load above calls. */
private fun LogDownloadController.sendLogListRequestCoroutine() = sendLogListRequest()

/** The controller's log entries (the LOG_ENTRY records received, sorted by id) under the name the load above reads. */
private val LogDownloadController.entriesState get() = logEntries

/** flightLogLoad as FlightLogViewModel.refreshLogs launches it (the continuation argument is not used). */
internal class FlightLogLoadCoroutine(
    private val viewModel: FlightLogViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.flightLogLoad()
}
