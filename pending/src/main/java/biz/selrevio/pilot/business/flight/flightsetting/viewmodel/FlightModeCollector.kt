package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.flow.update

/** 订阅飞控仓库的连接状态流。 */
internal suspend fun FlightModeViewModel.collectConnectionStatus() {
    (flyControlRepository as MavFlyControlRepository)
        .connectionStatusFlow
        .collect { status ->
            _state.update {
                // The mode is kept from the previous state, and the name falls back to Position
                // when no mode is known.
                it.copy(
                    connected = status == ConnectionStatus.CONNECTED,
                    flightModeName = stringResource((it.flightModeType ?: FlightActionPlaneMode.Position).nameResId)
                )
            }
            if (status == ConnectionStatus.CONNECTED) {
                // The mode is queried only on connect. A null result clears flightModeType, and
                // the name then shows Position.
                val mode = commandService?.getFlightMode()
                _state.update {
                    it.copy(
                        flightModeType = mode,
                        flightModeName = stringResource((mode ?: FlightActionPlaneMode.Position).nameResId)
                    )
                }
            }
        }
}
