/*
 * Fetches vehicle info from the parameter service and publishes it to _vehicleFlow; without a
 * service nothing changes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.updateStatusFlowJob() {
    val local = parameterService ?: return
    val info = local.getVehicleInfo()
    _vehicleFlow.update {
        info
    }
}
