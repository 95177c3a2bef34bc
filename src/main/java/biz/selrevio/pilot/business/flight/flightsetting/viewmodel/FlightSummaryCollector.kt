package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameConfigController

/**
 * Runs as long as the flow emits.
 */
suspend fun FlightSummaryViewModel.FlightSummaryCollector() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect { status ->
        // Only a connect resolves the services; a disconnect keeps the ones resolved earlier.
        if (status) {
            val controller = (flyControlRepository as MavFlyControlRepository).getFlyController() as FlyController?
            parameterController = controller?.getParameter()
            frameController = controller?.frameService?.value as FrameConfigController?
        }
    }
}
