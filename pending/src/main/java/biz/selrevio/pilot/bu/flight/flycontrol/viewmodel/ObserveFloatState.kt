package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

/**
 * Suspends until floatState completes or the calling coroutine is cancelled.
 */
internal suspend fun FlyControlViewModel.observeFloatState() {
    // the second argument selects which handler of the collector runs
    floatState.collect(FlyControlCollector(this, 0))
}
