/*
 * Replaces gimbalModeState with the result of the view model's fetchLoiterRadius.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

class UpdateFlightControlValueCoroutine(private val viewModel: FlightControlSettingViewModel) {

    suspend fun invoke() {
        // MutableStateFlow.update may run its lambda more than once under contention, so
        // fetchLoiterRadius can be called repeatedly.
        viewModel.gimbalModeState.update {
            viewModel.fetchLoiterRadius()
        }
    }
}
