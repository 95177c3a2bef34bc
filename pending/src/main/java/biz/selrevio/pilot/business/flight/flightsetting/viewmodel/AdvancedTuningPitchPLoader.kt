/*
 * Copies the cached MC_PITCH_P parameter, as a Float, into tuningState41.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

internal suspend fun AdvancedTuningViewModel.advancedTuningPitchPLoader() {
    // 俯仰角P
    parameterService?.let { p ->
        val key = p.resolveParamName(ParamKey.MC_PITCH_P)
        val value = if (key != null) {
            p.paramCache[key]?.value
        } else {
            null
        }
        // An unresolved key, a missing cache entry or a null parameterService leaves tuningState41
        // unchanged.
        value?.let {
            val floatValue = it.toFloat()
            tuningState41.update { floatValue }
        }
    }
}
