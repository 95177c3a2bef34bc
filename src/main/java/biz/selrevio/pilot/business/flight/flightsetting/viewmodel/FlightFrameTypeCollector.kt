/*
 * Watches the repository's connection status and, on each connect, refreshes frameController,
 * commandController and calibrationController from the current FlyController.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.flow.update
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameConfigController

internal suspend fun FlightFrameTypeViewModel.flightFrameTypeCollector() {
    // Requires flyControlRepository to be a MavFlyControlRepository, or the cast throws.
    val f = (flyControlRepository as MavFlyControlRepository).connectionStatusFlow

    // Suspends until the flow completes or the caller is cancelled.
    f.collect { status ->
        // Only a connect resolves the services; a disconnect keeps the ones resolved earlier.
        if (status) {
            // A null FlyController sets all three fields to null.
            val controller = (flyControlRepository as MavFlyControlRepository).getFlyController() as FlyController?
            frameController = controller?.frameService?.value as FrameConfigController?
            commandController = controller?.getCommand()
            calibrationController = controller?.getHeartbeat()
        }
    }
}
