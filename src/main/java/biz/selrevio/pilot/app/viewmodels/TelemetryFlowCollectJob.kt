package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * The cast throws if the repository is another type; collect suspends until cancelled.
 */
private suspend fun TelemetryFlowCollectJob(
    viewModel: TelemetryLibViewModel
) {
    (viewModel.flyControlRepository as MavFlyControlRepository)
        .connectionStatusFlow
        .collect(ConnectionStateCollector(viewModel))
}

/**
 * Written for the rebuild: the launch form TelemetryLibViewModel starts (`new TelemetryFlowCollectJob(this, null)`);
 * it runs the function above (the continuation argument is not used).
 */
class TelemetryFlowCollectJob(
    private val viewModel: TelemetryLibViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        TelemetryFlowCollectJob(viewModel)
    }
}
