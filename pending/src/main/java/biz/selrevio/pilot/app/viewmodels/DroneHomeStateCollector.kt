package biz.selrevio.pilot.app.viewmodels

suspend fun DroneHomeViewModel.DroneHomeStateCollector() {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flightConnectionFlow.collect(DroneHomeFlowCollector(this, 0))
}
