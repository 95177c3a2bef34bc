/*
 * Sets the waypoint yaw behavior through the parameter service and, on success, refreshes
 * yawBehaviorState by reading the value back.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.YawBehavior
import kotlinx.coroutines.flow.update

class ParameterBehaviorUpdate(
    private val viewModel: FlightControlSettingViewModel,
    private val behavior: YawBehavior
) : suspend () -> Unit {

    override suspend fun invoke() {
        val parameterService = viewModel.parameterService
        if (parameterService == null) return
        val success = parameterService.setWpYawBehavior(behavior)
        if (!success) return
        viewModel.yawBehaviorState.update {
            // The service is read again here, so if it has become null the state is set to null.
            viewModel.parameterService?.getWpYawBehavior()
        }
    }
}
