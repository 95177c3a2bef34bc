/*
 * Publishes the cached MC_ROLLRATE_K value, looked up by its resolved name, as a Float to
 * rollRateState; any missing step leaves it unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

internal suspend fun AdvancedTuningViewModel.loadRollRateJob() {
    val service = parameterService ?: return
    val key = service.resolveParamName(ParamKey.MC_ROLLRATE_K)
    val paramValue = key?.let { service.paramCache[it]?.value }
    paramValue?.toFloat()?.let { value ->
        rollRateState.update { value }
    }
}
