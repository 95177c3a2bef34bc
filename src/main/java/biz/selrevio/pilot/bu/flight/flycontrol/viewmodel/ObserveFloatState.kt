package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

/**
 * Suspends until distanceSamplesFlow completes or the calling coroutine is cancelled.
 */
internal suspend fun FlyControlViewModel.observeFloatState() {
    // the second argument selects which handler of the collector runs
    distanceSamplesFlow.collect(FlyControlFlowCollector(this, 0))
}
