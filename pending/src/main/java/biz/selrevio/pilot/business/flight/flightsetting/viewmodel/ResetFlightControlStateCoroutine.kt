package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem
import kotlinx.coroutines.flow.update

class ResetFlightControlStateCoroutine(private val viewModel: FlightControlSettingViewModel) {
    suspend fun invoke() {
        viewModel.armedState.update { false }
        viewModel.rtlSpeedState.update { CompassItem(progress = 0.0f) }
        viewModel.busyState.update {false}
        viewModel.progressState.update { null }
        // Each reset stores a new empty list.
        viewModel.errorListState.update { mutableListOf() }
    }
}
