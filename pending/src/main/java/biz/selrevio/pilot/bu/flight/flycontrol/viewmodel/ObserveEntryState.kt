package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

/**
 * Suspends until entryState completes or the calling coroutine is cancelled.
 */
internal suspend fun FlyControlViewModel.observeEntryState() {
    // the second argument selects which handler of the collector runs
    entryState.collect(FlyControlCollector(this, 1))
}
