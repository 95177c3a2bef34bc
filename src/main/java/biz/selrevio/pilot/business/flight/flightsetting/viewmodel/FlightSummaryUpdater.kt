package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightSummaryViewModel.FlightSummaryUpdater() {
    // Without a controller, summaryValueFlow keeps its previous value.
    val controller = parameterController ?: return
    val vehicleInfo = controller.getVehicleInfo()
    summaryValueFlow.update {
        vehicleInfo
    }
}
