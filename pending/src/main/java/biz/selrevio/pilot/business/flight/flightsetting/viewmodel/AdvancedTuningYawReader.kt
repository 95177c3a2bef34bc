package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

/**
 * Reads the cached value of [ParamKey.ATC_RAT_YAW_P] under its resolved
 * parameter name and updates the yaw state.
 */
internal suspend fun AdvancedTuningViewModel.readYawP() {
    val ctrl = parameterService ?: return
    val effectiveName = ctrl.resolveParamName(ParamKey.ATC_RAT_YAW_P)
    // Only the local cache is read. An unresolved name or uncached value leaves yawState as it
    // was.
    val value = effectiveName
        ?.let { ctrl.paramCache[it] }
        ?.value
    if (value != null) {
        yawState.update { value.toFloat() }
    }
}
