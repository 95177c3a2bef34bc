/*
 * Suspends collecting statusFlow into a FlyControlFlowCollector created with 7.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

/**
 * 订阅 statusFlow 的数据更新
 */
internal suspend fun FlyControlViewModel.CollectStatusFlow() {
    userPreferencesRepository.statusFlow.collect(FlyControlFlowCollector(this, 7))
}
