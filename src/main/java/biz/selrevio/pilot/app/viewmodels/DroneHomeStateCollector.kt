package biz.selrevio.pilot.app.viewmodels

suspend fun DroneHomeViewModel.DroneHomeStateCollector() {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flightConnectionFlow.collect(DroneHomeFlowCollector(this, 0))
}

/**
 * Written for the rebuild: the coroutine body DroneHomeViewModel launches under this name (its
 * constructor passes the view model and a continuation that is not used); it runs the collection above.
 */
class DroneHomeStateCollector(
    private val viewModel: DroneHomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.DroneHomeStateCollector()
    }
}
