package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import app.logfile.SpeedUnit
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Written for the rebuild (missing from the first commit): builds speedUnitFlow on first access,
 * a read-only view of the view model's speed unit.
 */
internal class SpeedUnitFlowInitializer(
    private val viewModel: FlightControlSettingViewModel,
) : () -> StateFlow<SpeedUnit> {
    override fun invoke(): StateFlow<SpeedUnit> = viewModel._speedUnit.asStateFlow()
}
