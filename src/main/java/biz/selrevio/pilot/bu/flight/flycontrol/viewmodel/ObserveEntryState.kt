package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

/**
 * Suspends until connectionFlow completes or the calling coroutine is cancelled.
 */
internal suspend fun FlyControlViewModel.observeEntryState() {
    // the second argument selects which handler of the collector runs
    connectionFlow.collect(FlyControlFlowCollector(this, 1))
}
