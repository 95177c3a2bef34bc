/*
 * Waits 200 ms, then launches several independent jobs in viewModelScope. Which jobs run depends
 * on the autopilot type and, for non-PX4 autopilots, also on the vehicle type. The jobs run
 * concurrently, so nothing here fixes the order in which they finish.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import messages.VehicleType

private suspend fun AdvancedTuningViewModel.AdvancedTuningInitCoroutine() {
    delay(200)
    if (autopilotType == AutopilotType.PX4) {
        viewModelScope.launch { PX4RollRateAndReadDReturnJob() }
        viewModelScope.launch { CalibrationStateCollector() }
        viewModelScope.launch { RollRateDReader() }
        viewModelScope.launch { LoadRollPTuningJob() }
    } else {
        viewModelScope.launch { LoadRollPTuningJob2() }
        viewModelScope.launch { LoadRollRateDCoroutine() }
        viewModelScope.launch { JobSyncService() }
        viewModelScope.launch { RollRateSync() }
        // The vehicle type is read once at this point, so a later change to VTOL does not start
        // these four jobs.
        if (vehicleTypeStateFlow.stateFlow.value == VehicleType.VTOL) {
            viewModelScope.launch { LoadRollPidCoroutine() }
            viewModelScope.launch { ParameterRepositoryAdjust() }
            viewModelScope.launch { RateClamp() }
            viewModelScope.launch { RollPRefresh() }
        }
    }
}
