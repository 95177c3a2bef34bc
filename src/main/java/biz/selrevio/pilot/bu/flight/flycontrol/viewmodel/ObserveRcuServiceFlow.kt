package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

internal suspend fun FlyControlViewModel.observeRcuServiceFlow() {
    // Returns without collecting when no controller or no flow is available.
    val controller = rcuRepository.rcuServiceController ?: return
    val flow = controller.acquire() ?: return
    // the second argument selects which handler of the collector runs
    flow.collect(FlyControlFlowCollector(this, 2))
}
