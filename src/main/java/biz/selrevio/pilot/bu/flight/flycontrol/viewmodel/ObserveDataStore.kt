package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlinx.coroutines.flow.map

/**
 * Suspends until the speed unit flow completes or the calling coroutine is cancelled.
 */
internal suspend fun FlyControlViewModel.observeDataStore() {
    // the second argument selects which handler of the collector runs
    userPreferencesRepository.speedUnit.map { it.ordinal }.collect(FlyControlFlowCollector(this, 4))
}
