package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope

class DroneHomeCollector(
    private val viewModel: DroneHomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** Written for the rebuild: the form its Java caller launches it in (the continuation argument is not used). */
    constructor(viewModel: DroneHomeViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while connectionsFlow emits, and the scope is handed to the collector.
        viewModel.connectionsFlow.collect(DroneHomeConnectionsCollector(scope, viewModel))
    }
}
