/*
 * Copies the cached ATC_ANG_RLL_P parameter, as a Float, into tuningState1.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update

internal suspend fun AdvancedTuningViewModel.advancedTuningRollPLoader() {
    // 横滚角P
    parameterService?.let { p ->
        val key = p.resolveParamName(ParamKey.ATC_ANG_RLL_P)
        val value = if (key != null) {
            p.paramCache[key]?.value
        } else {
            null
        }
        // Nothing is written when the key is unresolved or the cache lacks it, so tuningState1
        // keeps its previous value.
        value?.let {
            val floatValue = it.toFloat()
            tuningState1.update { floatValue }
        }
    }
}
