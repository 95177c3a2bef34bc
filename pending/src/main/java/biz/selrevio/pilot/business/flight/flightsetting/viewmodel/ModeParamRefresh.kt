/*
 * Checks a throttle failsafe mode through the parameter service and, only when that check passes,
 * stores the service's failsafe action in the view model's state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ThrottleFailSafeMode
import kotlinx.coroutines.flow.update

class ModeParamRefresh(
    private val model: FlightControlSettingViewModel,
    private val mode: ThrottleFailSafeMode
) {

    suspend fun run() {
        val parameterService = model.parameterService ?: return
        val checkThrottleFailsafeResult = parameterService.checkThrottleFailsafe(mode)
        if (!checkThrottleFailsafeResult) {
            return
        }

        // The action is read again from the current service on every update attempt
        model.throttleFailSafeModeState.update {
            // If the service has been cleared since the check, the state is set to null.
            model.parameterService?.getThrottleFailsafeAction()
        }
    }
}
