package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction
import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.setFlightControlMode(mode: FailsafeAction) {
    val success = parameterService?.applyFailsafeAction(mode)
    // A null service or failed apply leaves the critical action untouched.
    if (success == true) {
        _batteryFailsafeAction.update {
            readBatteryFailsafeAction()
        }
    }
}
