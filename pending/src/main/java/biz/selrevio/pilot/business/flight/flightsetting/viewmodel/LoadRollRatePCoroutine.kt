/*
 * Copies the cached roll rate P parameter into tuningState4 as a Float. A missing service,
 * unresolved name, cache miss or null value leaves the state unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import kotlinx.coroutines.flow.update
import params.ParamValue

internal suspend fun AdvancedTuningViewModel.loadRollRateP() {
    parameterService?.run {
        val paramValue: ParamValue? = resolveParamName(ParamKey.Q_A_RAT_RLL_P)
            ?.let(paramCache::get)
        paramValue?.value?.toFloat()?.let { rate: Float ->
            tuningState4.update { rate }
        }
    }
}
