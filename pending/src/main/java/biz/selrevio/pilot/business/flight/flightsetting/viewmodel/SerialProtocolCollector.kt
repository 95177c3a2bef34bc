package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * Runs as long as the flow emits; each status also refreshes the model string.
 */
suspend fun SerialProtocolViewModel.SerialProtocolCollector() {
    (repository as MavFlyControlRepository).connectionStatusFlow.collect {
        dispatch(
            it.modifyUiState(
                connect = ConnectionStatus.isConnectedStatus(it),
                modelStr = repository.planModelStr
            )
        )
    }
}
