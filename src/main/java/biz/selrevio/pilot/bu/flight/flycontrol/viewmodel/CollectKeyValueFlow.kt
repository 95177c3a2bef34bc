/*
 * Suspends collecting keyValueFlow into a FlyControlFlowCollector created with 5.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

/**
 * 订阅 keyValueFlow 的数据更新
 */
internal suspend fun FlyControlViewModel.CollectKeyValueFlow()
{
    userPreferencesRepository.keyValueFlow.collect(FlyControlFlowCollector(this, 5))
}
