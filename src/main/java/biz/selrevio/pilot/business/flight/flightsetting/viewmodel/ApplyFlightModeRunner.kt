/*
 * Submits the fail-safe mode through getLowBatteryAction and, only on a true result, launches
 * LoadParamSnapshotJob in the view model scope; a null service or a null or false result does
 * nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailSafeMode
import kotlinx.coroutines.launch

suspend fun FlightControlSettingViewModel.HandleFlightModeChange(mode: FailSafeMode) {
    parameterService?.getLowBatteryAction(mode)?.let { success ->
        if (success == true) {
            viewModelScope.launch {
                LoadParamSnapshotJob(this@HandleFlightModeChange)()
            }
        }
    }
}
