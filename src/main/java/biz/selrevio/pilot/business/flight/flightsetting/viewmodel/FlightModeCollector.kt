package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.flow.update
import biz.selrevio.core.flycontrol.controller.FlyController

/** 订阅飞控仓库的连接状态流。 */
internal suspend fun FlightModeViewModel.collectConnectionStatus() {
    (flyControlRepository as MavFlyControlRepository)
        .connectionStatusFlow
        .collect { status ->
            // Only a connect resolves the parameter service; a disconnect keeps the one resolved earlier.
            if (status) {
                parameterController = ((flyControlRepository as MavFlyControlRepository).getFlyController() as FlyController?)?.getParameter()
            }
        }
}
