package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.core.flycontrol.controller.FlyController

/**
 * Runs as long as the flow emits.
 */
suspend fun SerialProtocolViewModel.SerialProtocolCollector() {
    (repository as MavFlyControlRepository).connectionStatusFlow.collect {
        // Only a connect resolves the services; a disconnect keeps the ones resolved earlier.
        if (it) {
            parameterService = ((repository as MavFlyControlRepository).getFlyController() as FlyController?)?.getParameter()
        }
    }
}
