/*
 * Copies the cached MC_YAWRATE_I parameter value into the _yawRateIntegral state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

suspend fun AdvancedTuningViewModel.yawRateLoadCoroutine() {
    val p = parameterService ?: return
    val paramName = p.getParamName(ParamKey.MC_YAWRATE_I)
    val number = paramName?.let { p.params[it]?.paramValue }
    // If the service, the parameter name or the cached value is missing, it returns early and the
    // previous state stays as it was.
    val value = number?.toFloat() ?: return
    _yawRateIntegral.update { value }
}
