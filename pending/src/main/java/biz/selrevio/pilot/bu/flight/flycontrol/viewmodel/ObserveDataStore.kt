package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

/**
 * Suspends until speechConfigFlow completes or the calling coroutine is cancelled.
 */
internal suspend fun FlyControlViewModel.observeDataStore() {
    // the second argument selects which handler of the collector runs
    userPreferencesRepository.speechConfigFlow.collect(FlyControlCollector(this, 4))
}
