package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import app.logfile.StatusEnum
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Written for the rebuild (missing from the first commit): builds temperatureUnitFlow on first
 * access, a read-only view of the view model's temperature unit.
 */
internal class TemperatureUnitFlowInitializer(
    private val viewModel: FlightControlSettingViewModel,
) : () -> StateFlow<StatusEnum> {
    override fun invoke(): StateFlow<StatusEnum> = viewModel._temperatureUnit.asStateFlow()
}
