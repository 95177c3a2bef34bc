package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import autopilot.AutopilotType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.flightControlReadPercentCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.loadParamSnapshotJob
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.refreshSettingStatesCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.throttleReadCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.updateProgressFlowJob
import kotlinx.coroutines.launch

/**
 * Starts the setting reads: four separate reads for PX4, a single one for any other autopilot.
 */
suspend fun FlightControlSettingLoader(viewModel: FlightControlSettingViewModel) {
    // Each launch is independent, so for PX4 the four reads run concurrently. This function
    // returns without waiting for any of them, and viewModelScope cancels them all when the view
    // model is cleared.
    if (viewModel.autopilotType == AutopilotType.PX4) {
        viewModel.viewModelScope.launch { loadParamSnapshotJob(viewModel) }
        viewModel.viewModelScope.launch { updateProgressFlowJob(viewModel) }
        viewModel.viewModelScope.launch { flightControlReadPercentCoroutine(viewModel) }
        viewModel.viewModelScope.launch { throttleReadCoroutine(viewModel) }
    } else {
        viewModel.viewModelScope.launch { refreshSettingStatesCoroutine(viewModel) }
    }
}
