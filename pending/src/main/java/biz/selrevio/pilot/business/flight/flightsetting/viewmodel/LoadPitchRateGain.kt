/*
 * Looks up the parameter name for Q_A_RAT_PIT_I, reads that entry's value from the service's
 * params map, and writes it into pitchRateI as a Float.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

suspend fun AdvancedTuningViewModel.LoadPitchRateGain() {
    val service = parameterService ?: return
    val paramName = service.getParamName(ParamKey.Q_A_RAT_PIT_I)
    val value = paramName?.let { service.params[it]?.value }
    // A missing service, name or entry leaves pitchRateI unchanged.
    if (value != null) {
        val floatValue = value.toFloat()
        pitchRateI.update { floatValue }
    }
}
