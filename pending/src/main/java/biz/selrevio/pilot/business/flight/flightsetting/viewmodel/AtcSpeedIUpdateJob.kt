/*
 * Publishes the cached ATC_SPEED_I value, looked up by its resolved name, as a Float; a missing
 * service, name or cache entry leaves the state unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

fun AdvancedTuningViewModel.atcSpeedIUpdateJob() {
    val num = parameterService?.let { service ->
        service.resolveParamName(ParamKey.ATC_SPEED_I)?.let { name -> service.paramCache[name]?.value }
    }
    if (num != null) {
        val floatValue = num.toFloat()
        _atcSpeedIState.update { floatValue }
    }
}
