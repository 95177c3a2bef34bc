/*
 * Pushes the controller's vehicle type into vehicleTypeFlow; a null controller or type changes
 * nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal fun MotorCalibrationRefresher(vm: MotorCalibrationViewModel) {
    vm.parameterController?.vehicleType?.let { vehicleType -> vm.vehicleTypeFlow.update { vehicleType } }
}
