/*
 * Acts as a no-argument function that returns tempUnitState as a read-only StateFlow, so receivers
 * cannot set its value through it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class FlightControlStateFlowSupplier(
    private val viewModel: FlightControlSettingViewModel,
) : () -> StateFlow<*> {
    override fun invoke(): StateFlow<*> = viewModel.tempUnitState.asStateFlow()
}
