package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeSwitchCoroutine
import kotlinx.coroutines.launch

/**
 * Written for the rebuild (missing from the first commit): the low-voltage failsafe picker of the
 * battery failsafe screen (the hub's c0). The chosen action is written through
 * FlightModeSwitchCoroutine, which re-reads the stored action into lowVoltFailSafe once the write
 * is confirmed.
 */
class LowVoltFailSafeModeHandler(private val viewModel: FlightControlSettingViewModel) : (ControlMode) -> Unit {
    override fun invoke(mode: ControlMode) {
        viewModel.viewModelScope.launch { FlightModeSwitchCoroutine(viewModel, mode) }
    }
}
