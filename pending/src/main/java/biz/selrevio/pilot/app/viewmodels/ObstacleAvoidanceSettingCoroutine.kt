package biz.selrevio.pilot.app.viewmodels

internal suspend fun ObstacleAvoidanceViewModel.obstacleAvoidanceSettingCoroutine() {
    // Suspends until the flow completes, so cancel the caller's job to stop it.
    settingsRepository.obstacleAvoidanceFlow.collect(ObstacleAvoidanceCollector(this, 2))
}
