package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

fun AdvancedTuningViewModel.rollRateIUpdateJob() {
    val num = parameterService?.let { service ->
        service.resolveParamName(ParamKey.MC_ROLLRATE_I)?.let { name -> service.paramCache[name]?.value }
    }
    // A missing service, an unresolved name or an uncached entry leaves the previous value.
    if (num != null) {
        val floatValue = num.toFloat()
        _rollRateIState.update { floatValue }
    }
}
