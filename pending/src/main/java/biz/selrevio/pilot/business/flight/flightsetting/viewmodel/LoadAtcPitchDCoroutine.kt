/*
 * Reads the cached ATC_RAT_PIT_D value into _tuningState20 as a Float, resolving the parameter
 * name first. The state stays unchanged when there is no service, the name does not resolve, or
 * the cache holds no value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

fun AdvancedTuningViewModel.loadAtcPitchD(
){
    
    parameterService?.let { service ->
        
        val paramName = service.resolveParamName(ParamKey.ATC_RAT_PIT_D)
        
        val paramValueData = if (paramName != null) {
            service.paramCache[paramName]
        } else {
            null
        }
        
        paramValueData?.paramValue?.let { initValue ->
            _tuningState20.update { initValue.toFloat() }
        }
    }
}
