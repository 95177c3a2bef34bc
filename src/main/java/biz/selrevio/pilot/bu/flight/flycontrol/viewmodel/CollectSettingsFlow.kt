/*
 * Suspends collecting settingsFlow into a FlyControlFlowCollector created with 8.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

/**
 * 订阅 settingsFlow 的数据更新
 */
internal suspend fun FlyControlViewModel.CollectSettingsFlow() {
    userPreferencesRepository.settingsFlow.collect(FlyControlFlowCollector(this, 8))
}
