package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.settingsFlow

internal suspend fun ObstacleAvoidanceViewModel.obstacleAvoidanceSettingCoroutine() {
    // Suspends until the flow completes, so cancel the caller's job to stop it.
    userPreferencesRepository.settingsFlow.collect(ObstacleAvoidanceCollector2(this, 2))
}

/** The stored warning-distance collection (obstacleAvoidanceSettingCoroutine) as the view model's init starts it. */
internal class ObstacleAvoidanceSettingCoroutine(private val viewModel: ObstacleAvoidanceViewModel) {
    suspend fun run() = viewModel.obstacleAvoidanceSettingCoroutine()
}
