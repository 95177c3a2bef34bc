package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Each fetch finishes before the next state is updated, in the order shown.
 */
internal suspend fun FlightControlSettingViewModel.refreshSettingStates() {
    // flycontroller system params refresh
    wpSpeedState.update { fetchWpSpeed() }
    wpRadiusState.update { fetchWpRadius() }
    loiterSpeedState.update { fetchLoiterSpeed() }
    failSafeModeState.update { fetchFailSafeMode() }
    yawModeState.update { fetchRtlAction() }
}
