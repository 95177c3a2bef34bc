/*
 * Puts the compass-calibration screen state back to its idle values: not calibrating, not busy, no
 * progress and an empty error list.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem
import kotlinx.coroutines.flow.update

class ResetFlightControlStateCoroutine(private val viewModel: FlightControlSettingViewModel) {
    suspend fun invoke() {
        viewModel._compassCalibrating.update { false }
        // The first compass entry gets a value of 0.0f and the number 1.
        viewModel._compass1.update { CompassItem(0.0f, 1) }
        viewModel.busyState.update {false}
        viewModel.progressState.update { null }
        viewModel.errorListState.update { mutableListOf() }
    }
}
