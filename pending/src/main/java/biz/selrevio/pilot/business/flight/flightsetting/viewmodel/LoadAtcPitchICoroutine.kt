/*
 * Reads the cached ATC_RAT_PIT_I value into _tuningState19 as a Float, resolving the parameter
 * name first. The state stays unchanged when there is no service, the name does not resolve, or
 * the cache holds no value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

fun AdvancedTuningViewModel.loadAtcPitchI(
){
    
    parameterService?.let { service ->
        
        val paramName = service.resolveParamName(ParamKey.ATC_RAT_PIT_I)
        
        val paramValueData = if (paramName != null) {
            service.paramCache[paramName]
        } else {
            null
        }
        
        paramValueData?.paramValue?.let { initValue ->
            _tuningState19.update { initValue.toFloat() }
        }
    }
}
