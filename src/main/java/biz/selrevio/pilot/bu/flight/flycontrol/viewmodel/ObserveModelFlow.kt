package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

internal suspend fun FlyControlViewModel.observeModelFlow() {
    // The repository must be a MavFlyControlRepository, or this cast throws.
    val repo = flyControlRepository as MavFlyControlRepository
    // the second argument selects which handler of the collector runs
    repo.connectionStatusFlow.collect(FlyControlFlowCollector(this, 3))
}
