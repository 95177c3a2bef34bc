/*
 * Suspends collecting userInfoValueFlow into a FlyControlFlowCollector created with 6.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

/**
 * 订阅 userInfoValueFlow 的数据更新
 */
internal suspend fun FlyControlViewModel.CollectUserInfoValueFlow() {
    userPreferencesRepository.userInfoValueFlow.collect(FlyControlFlowCollector(this, 6))
}
