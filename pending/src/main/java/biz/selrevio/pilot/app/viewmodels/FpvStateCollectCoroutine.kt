/*
 * Mirrors the flight status flow into the flightStatusMap of the FPV UI state. An Updated emission
 * replaces the map only when its content differs from the current one. An Initializing emission
 * resets all ten listed status types to Invalid. Any other status leaves the state untouched. The
 * collect call suspends for as long as the flow keeps emitting.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.flow.update

private suspend fun FpvViewModel.collectFpvState() {
    flightStatusFlow.collect {
        when (it) {
            is FlightStatus.Updated -> {
                // This uses map equality against the current state, so an emission with equal
                // content causes no update.
                if (it.statusMap != _uiState.value.flightStatusMap) {
                    _uiState.update { state ->
                        state.copy(flightStatusMap = it.statusMap)
                    }
                }
            }
            is FlightStatus.Initializing -> {
                // A fresh map with every type set to Invalid keeps readings from an earlier
                // Updated emission from surviving into the initializing phase.
                val infoMap = mapOf(
                    FlightStatusInfo.Type.Altitude to FlightStatusInfo.Invalid,
                    FlightStatusInfo.Type.Compass to FlightStatusInfo.Invalid,
                    FlightStatusInfo.Type.GPS to FlightStatusInfo.Invalid,
                    FlightStatusInfo.Type.Battery to FlightStatusInfo.Invalid,
                    FlightStatusInfo.Type.DataLinkQualityLevel to FlightStatusInfo.Invalid,
                    FlightStatusInfo.Type.DataLinkStrength to FlightStatusInfo.Invalid,
                    FlightStatusInfo.Type.RCQualityLevel to FlightStatusInfo.Invalid,
                    FlightStatusInfo.Type.RCUplinkStrength to FlightStatusInfo.Invalid,
                    FlightStatusInfo.Type.RCRSSIValue to FlightStatusInfo.Invalid,
                    FlightStatusInfo.Type.RCDownlinkStrength to FlightStatusInfo.Invalid
                )
                _uiState.update { state ->
                    state.copy(
                        flightStatusMap = infoMap
                    )
                }
            }
            else -> {}
        }
    }

}
