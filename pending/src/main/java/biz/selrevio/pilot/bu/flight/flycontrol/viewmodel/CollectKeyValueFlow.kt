package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

/**
 * 订阅 keyValueFlow 的数据更新
 */
private suspend fun FlyControlViewModel.CollectKeyValueFlow()
{
    // Each Collect function passes its own number to FlyControlFlowCollector: 5 here, 6–8
    // elsewhere.
    userPreferencesRepository.keyValueFlow.a(FlyControlFlowCollector(this, 5))
}
