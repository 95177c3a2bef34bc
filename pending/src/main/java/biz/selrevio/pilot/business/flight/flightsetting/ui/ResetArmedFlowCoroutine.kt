/*
 * Clears the view model's busy flag by setting its isBusy state flow to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.flow.update

suspend fun ResetArmedFlowCoroutine(viewModel: FlightControlSettingViewModel) {
    viewModel.isBusy.update { false }
}
