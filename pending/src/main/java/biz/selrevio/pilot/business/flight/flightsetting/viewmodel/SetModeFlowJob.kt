/*
 * Writes a parameter value and, only when the write succeeds, reloads the RC failsafe action into
 * _rtlAltitudeLevelFlow; with no service nothing happens.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamValue
import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.setModeFlowJob(mode: ParamValue) {
    val local = parameterService ?: return
    if (!local.writeParamValue(mode)) return
    _rtlAltitudeLevelFlow.update {
        parameterService?.readRcFailsafeAction()
    }
}
