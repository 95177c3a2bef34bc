package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * Runs as long as the flow emits; every status also refreshes model and satellites.
 */
suspend fun FlightSummaryViewModel.FlightSummaryCollector() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect { status ->
        if (ConnectionStatus.isConnectedStatus(status)) {
            // linkStatus is 3 when connected, otherwise 1.
            modifyUiState { copy(linkStatus = 3) }
        } else {
            modifyUiState { copy(linkStatus = 1) }
        }
        modifyUiState { copy(modelStr = flyControlRepository.planModelStr) }
        modifyUiState { copy(satNumber = ""+ flyControlRepository.getSatellite()) }
    }
}
