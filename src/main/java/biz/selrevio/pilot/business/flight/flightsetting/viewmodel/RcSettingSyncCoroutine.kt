/*
 * Copies the controller's vehicle type into vehicleTypeFlow only when non-null, so a missing
 * controller keeps the previous value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun RcInSettingViewModel.RcSettingSyncCoroutine() {
        val remoteVehicleType =
            parameterController?.vehicleType
        if (remoteVehicleType != null) {
            vehicleTypeFlow.update {
                remoteVehicleType
            }
        }
    }
