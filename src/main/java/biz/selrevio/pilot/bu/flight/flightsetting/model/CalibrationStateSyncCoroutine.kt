/*
 * Copies the controller's vehicle type into state; without a controller nothing changes.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model

import kotlinx.coroutines.flow.update

internal fun FlightCalibrationViewModel.syncVehicleType() {
    val newType = parameterController?.vehicleType ?: return
    vehicleTypeState.update { newType }
}
