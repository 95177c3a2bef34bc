/*
 * Builds a failsafe-action callback that launches setFlightControlMode in the view model's scope
 * and then reports a parameter-set event carrying the mode name and plane info.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.setFlightControlMode
import kotlinx.coroutines.launch

internal fun FlightControlModeHandler(viewModel: FlightControlSettingViewModel): (FailsafeAction) -> Unit = { mode ->
    viewModel.viewModelScope.launch { viewModel.setFlightControlMode(mode) }
    val type = FlyEvent.EvenType.PARAM_SET.value
    viewModel.eventReportHandle.reportEvent(FlyEvent.FlyParamSet("CrtVoltFailSafeMode", mode.name, viewModel.planeBasicInfo), type)
}
