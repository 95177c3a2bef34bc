package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * Requires a MavFlyControlRepository, or the cast throws; collect suspends indefinitely.
 */
internal suspend fun AdvancedTuningViewModel.collectSettingsFlow() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow
        .collect { status ->
            _settingsFlow.value = status.isConnected
        }
}
