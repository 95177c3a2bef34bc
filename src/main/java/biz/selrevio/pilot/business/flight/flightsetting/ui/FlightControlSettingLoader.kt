/*
 * Starts the reads for the flight control setting screen by launching work in the view model's
 * scope, so this function returns without waiting and the work lasts as long as the view model,
 * not the caller.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlReadPercentCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.LoadParamSnapshotJob
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.refreshSettingStates
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ThrottleReadCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.updateProgressFlowJob
import kotlinx.coroutines.launch

/**
 * Starts the setting reads: four separate reads for PX4, a single one for any other autopilot.
 */
suspend fun FlightControlSettingLoader(viewModel: FlightControlSettingViewModel) {
    // Only the exact PX4 value takes this branch; every other autopilot type falls through to the
    // single refresh.
    if (viewModel.autopilotType == MavAutopilot.PX4) {
        // These four launches run concurrently with no ordering between them; LoadParamSnapshotJob
        // is constructed and then invoked.
        viewModel.viewModelScope.launch { LoadParamSnapshotJob(viewModel)() }
        viewModel.viewModelScope.launch { viewModel.updateProgressFlowJob() }
        viewModel.viewModelScope.launch { FlightControlReadPercentCoroutine(viewModel).run() }
        viewModel.viewModelScope.launch { ThrottleReadCoroutine(viewModel) }
    } else {
        viewModel.viewModelScope.launch { viewModel.refreshSettingStates() }
    }
}
