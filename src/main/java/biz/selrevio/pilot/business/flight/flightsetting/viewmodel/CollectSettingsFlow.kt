/*
 * Watches the repository's connection status and, on each connect, refreshes parameterService and
 * vehicleState from the current flight controller. The collect suspends for as long as the status
 * flow keeps running.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.core.flycontrol.controller.FlyController

internal suspend fun AdvancedTuningViewModel.collectSettingsFlow() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow
        .collect { status ->
            // Only a connect resolves the services; a disconnect keeps the ones resolved earlier.
            if (status) {
                // A null controller sets both parameterService and vehicleState to null, and the
                // casts throw if the repository is another implementation.
                val controller = (flyControlRepository as MavFlyControlRepository).getFlyController() as FlyController?
                parameterService = controller?.getParameter()
                vehicleState = controller?.getHeartbeat()
            }
        }
}
