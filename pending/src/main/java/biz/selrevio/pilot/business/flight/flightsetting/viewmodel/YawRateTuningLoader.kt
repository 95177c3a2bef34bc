/*
 * Loads the cached MC_YAWRATE_K parameter value into yawRateKState as a Float.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

internal fun YawRateTuningLoader(vm: AdvancedTuningViewModel) {
    vm.parameterService?.let { svc ->
        val paramName = svc.resolveParamName(ParamKey.MC_YAWRATE_K)
        // An unresolved parameter name or a missing cache entry leaves the state unchanged.
        val value = paramName?.let { svc.paramCache[it]?.value }
        if (value != null) vm.yawRateKState.update { value.toFloat() }
    }
}
