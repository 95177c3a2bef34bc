/*
 * Copies the cached Q_A_RAT_YAW_I parameter, as a Float, into _tuningState16; a missing service,
 * parameter name or cache entry leaves the state untouched.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

private fun AdvancedTuningViewModel.loadRatYawI() {

    val service = parameterService ?: return

    val paramName = service.resolveParamName(ParamKey.Q_A_RAT_YAW_I)

    val number = paramName?.let { service.paramCache[it] }?.value

    val value = number?.toFloat() ?: return

    _tuningState16.update { value }

}
