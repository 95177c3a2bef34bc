/*
 * Reads the cached ATC_ANG_YAW_P value through the parameter service and pushes it into
 * angleYawPState as a float.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

private fun AdvancedTuningViewModel.atcYawPSync() {
    val service = parameterService ?: return
    val key = service.resolveParamName(ParamKey.ATC_ANG_YAW_P)
    // A null key or a missing cache entry leaves the state unchanged.
    val valueF: Number? = key?.let { service.paramCache[it] }?.value
    valueF?.toFloat()?.let { floatValue -> angleYawPState.update { floatValue } }
}
