/*
 * Disconnects the flight control repository and clears the view model's nullState.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

suspend fun ResetFlightControlAction(model: FlightControlSettingViewModel) {
    //清空状态
    (model.flyControlRepository as MavFlyControlRepository).disConnect()
    model.nullState.value = null
}
