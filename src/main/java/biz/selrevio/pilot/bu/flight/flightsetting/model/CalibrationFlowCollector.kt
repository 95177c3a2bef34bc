package biz.selrevio.pilot.bu.flight.flightsetting.model

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * Runs until the calling coroutine is cancelled. The cast throws if the repository is another
 * implementation.
 */
internal suspend fun FlightCalibrationViewModel.collectCalibrationFlow() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect { it ->
            // Only a connect resolves the parameter service and pushes the vehicle type; a disconnect
            // keeps what was resolved earlier.
            if (it) {
                parameterController = ((flyControlRepository as MavFlyControlRepository).getFlyController() as biz.selrevio.core.flycontrol.controller.FlyController?)?.getParameter()
                parameterController?.let { controller -> vehicleTypeState.value = controller.vehicleType }
            }
        }
}
